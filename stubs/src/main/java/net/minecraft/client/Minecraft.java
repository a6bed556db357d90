// Stand-in for the Minecraft client: the one instance, its player, language and main thread.
package net.minecraft.client;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.language.LanguageManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final LanguageManager languageManager = new LanguageManager();
    public LocalPlayer player;
    public GameRenderer gameRenderer = new GameRenderer();
    public final Options options = new Options();
    private final ExecutorService mainThread = Executors.newSingleThreadExecutor(r -> { Thread t = new Thread(r, "Render thread"); t.setDaemon(true); return t; });

    public static Minecraft getInstance() { return INSTANCE; }

    public LanguageManager getLanguageManager() { return languageManager; }

    /**
     * Runs tasks on this stub's own daemon thread, not on Minecraft's client game loop.
     */
    public CompletableFuture<Void> submit(Runnable task) { return CompletableFuture.runAsync(task, mainThread); }
}
