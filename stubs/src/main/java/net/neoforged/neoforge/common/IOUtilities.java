// Stand-in for NeoForge's IOUtilities: the IO worker, gzip tag writing.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;
import net.minecraft.nbt.CompoundTag;
public final class IOUtilities {
    private static final ExecutorService IO_WORKER = Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "IO-Worker"); t.setDaemon(true); return t; });
    public static void withIOWorker(Runnable task) { IO_WORKER.execute(task); }
    public static void waitUntilIOWorkerComplete() throws Exception { IO_WORKER.submit(() -> {}).get(); }
    public static void writeNbtCompressed(CompoundTag tag, Path path) throws IOException {
        // Writes the tag's text form gzipped, not binary NBT as NeoForge does.
        try (OutputStream out = new GZIPOutputStream(Files.newOutputStream(path))) { out.write(tag.toString().getBytes(StandardCharsets.UTF_8)); }
    }
}
