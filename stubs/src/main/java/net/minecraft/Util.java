// Stand-in for Minecraft's Util: opened links and the safe file swap.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
public class Util {
    private static final OS PLATFORM = new OS();
    public static OS getPlatform() { return PLATFORM; }
    public static void safeReplaceFile(Path current, Path newFile, Path backup) throws IOException {
        if (Files.exists(current)) Files.move(current, backup, StandardCopyOption.REPLACE_EXISTING);
        Files.move(newFile, current, StandardCopyOption.REPLACE_EXISTING);
    }
    public static class OS {
        public final List<String> openedUris = new ArrayList<>();
        /**
         * Only records the link; Minecraft's OS.openUri opens it in the system browser.
         */
        public void openUri(String uri) { openedUris.add(uri); }
    }
}
