// Stand-in for NeoForge's IPayloadContext: what a payload handler gets besides the payload.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
    java.util.concurrent.CompletableFuture<Void> enqueueWork(Runnable task);
}
