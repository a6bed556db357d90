// Stand-in for FML's FMLCommonSetupEvent: mod bus setup; work queued with enqueueWork runs on the main thread afterwards.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
    private final List<Runnable> queue = new ArrayList<>();

    public synchronized CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        queue.add(() -> { work.run(); done.complete(null); });
        return done;
    }

    public synchronized void runQueuedWork() { queue.forEach(Runnable::run); queue.clear(); }
}
