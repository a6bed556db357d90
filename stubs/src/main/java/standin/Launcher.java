// Stand-in for NeoForge's loader and dedicated server: loads the mod as FML does, runs a server reading console commands.
package standin;

import com.mojang.authlib.GameProfile;
import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class Launcher {
    private static MinecraftServer server;
    private static ModContainer container;
    private static LoggingBus modBus;

    public static synchronized MinecraftServer boot() {
        if (server == null) load();
        return server;
    }

    public static ModContainer container() { boot(); return container; }

    public static IEventBus modBus() { boot(); return modBus; }

    public static ServerPlayer addPlayer(String name) {
        MinecraftServer s = boot();
        // The UUID hashes the bare name, whereas a vanilla offline server hashes "OfflinePlayer:"
        // plus the name, so ids differ from a real server's.
        ServerPlayer player = new ServerPlayer(s, s.overworld(), new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        s.getPlayerList().placeNewPlayer(player);
        return player;
    }

    public static void tick(int n) {
        for (int i = 0; i < n; i++) boot().tickServer(() -> true);
    }

    public static String command(String line) {
        MinecraftServer s = boot();
        String l = line.strip().replaceFirst("^/", "");
        String[] w = l.split("\\s+");
        // join is not a vanilla command; it and stop are handled before the dispatcher, and for
        // other commands the output is the source's successes then failures, one per line.
        switch (w[0]) {
            case "stop" -> { s.halt(false); return "Stopping the server"; }
            case "join" -> { addPlayer(w[1]); return w[1] + " joined the game"; }
            default -> { }
        }
        CommandSourceStack source = s.createCommandSourceStack();
        s.getCommands().performPrefixedCommand(source, l);
        return Stream.concat(source.successes.stream(), source.failures.stream()).map(c -> c.getString()).reduce((a, b) -> a + "\n" + b).orElse("");
    }

    /**
     * Posts FMLCommonSetupEvent again with the side swapped for the call and restored even on
     * failure, while FML posts it once on a fixed side.
     */
    public static void commonSetup(Dist dist) {
        boot();
        Dist before = Host.dist();
        Host.setDist(dist);
        try { runCommonSetup(); } finally { Host.setDist(before); }
    }

    public static void setConfig(ModConfig.Type type, String key, String text) {
        for (ModConfig config : container().getConfigs()) {
            if (config.getType() != type) continue;
            Map<String, String> values = readConfig(config);
            values.put(key, text);
            writeConfig(config, values);
            loadConfig(config, true);
        }
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer s = boot();
        if (!System.getProperty("standin.player", "").isBlank()) System.out.println(command("join " + System.getProperty("standin.player")));
        log("Done! Type a command, or \"stop\".");
        Thread console = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in)).lines().filter(l -> !l.isBlank()).forEach(l -> s.execute(() -> {
                try { System.out.println(command(l)); } catch (RuntimeException e) { System.out.println("Command failed: " + e); }
            }));
            s.execute(() -> s.halt(false));
        });
        console.setDaemon(true);
        console.start();
        // A flat 50 ms sleep follows each tick, so a slow tick lowers the rate below 20 per
        // second, unlike the vanilla loop that schedules by the clock.
        while (s.isRunning()) {
            s.tickServer(() -> true);
            Thread.sleep(50);
        }
        log("Server stopped after " + s.getTickCount() + " ticks");
    }

    private static void load() {
        String modClass = null, modId = null;
        List<String[]> subs = new ArrayList<>();
        // Only the last @Mod class seen is kept, so a single mod container is built, while FML
        // builds one for every mod it finds.
        for (ClassNode node : scan()) {
            for (AnnotationNode a : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                String name = node.name.replace('/', '.');
                if (a.desc.equals("Lnet/neoforged/fml/common/Mod;")) { modClass = name; modId = (String) value(a, "value", ""); }
                if (!a.desc.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) continue;
                List<?> dists = (List<?>) value(a, "value", null);
                boolean side = dists == null || dists.stream().anyMatch(d -> ((String[]) d)[1].equals(Host.dist().name()));
                if (side) subs.add(new String[] {name, (String) value(a, "modid", ""), ((String[]) value(a, "bus", new String[] {"", "GAME"}))[1]});
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class next to a META-INF/neoforge.mods.toml");
        Host.addMod(modId);
        log("Loading mod " + modId + " (" + modClass + ") on " + Host.dist());
        modBus = new LoggingBus(BusBuilder.builder().markerType(IModBusEvent.class).build());
        container = new ModContainer(modId, modBus);
        try {
            Class.forName(modClass).getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            for (String[] sub : subs) {
                if (!sub[1].isEmpty() && !sub[1].equals(modId)) continue;
                (sub[2].equals("MOD") ? modBus : NeoForge.EVENT_BUS).register(Class.forName(sub[0]));
                log("@EventBusSubscriber " + sub[2] + " " + sub[0]);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not construct mod " + modId, e);
        }
        Set<Object> done = new HashSet<>();
        for (boolean more = true; more; ) {
            more = false;
            for (MappedRegistry<?> r : List.copyOf(MappedRegistry.ALL.values())) {
                if (done.add(r.key())) { more = true; modBus.post(new RegisterEvent(r.key(), r)); }
            }
        }
        // SERVER configs load here at boot from the config folder; NeoForge loads them per world
        // from its serverconfig folder when a server starts.
        for (ModConfig config : container.getConfigs()) if (shouldLoad(config)) loadConfig(config, false);
        runCommonSetup();
        modBus.post(new RegisterPayloadHandlersEvent());
        // data pack registries (e.g. c6c:advancement_reward), read from the class path on first use
        modBus.post(new net.neoforged.neoforge.registries.DataPackRegistryEvent.NewRegistry());
        // Simple Tomb registers its command listener on the game bus itself when it loads
        NeoForge.EVENT_BUS.register(new com.lothrazar.simpletomb.event.CommandEvents());
        server = new MinecraftServer(!Host.dist().isClient());
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        report(modId);
    }

    private static void runCommonSetup() {
        modBus.post(new FMLCommonSetupEvent()).runQueuedWork();
    }

    private static boolean shouldLoad(ModConfig config) {
        return config.getType() != ModConfig.Type.CLIENT || Host.dist().isClient();
    }

    private static void loadConfig(ModConfig config, boolean reload) {
        config.getSpec().load(readConfig(config));
        writeConfig(config, config.getSpec().save());
        modBus.post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
    }

    private static void writeConfig(ModConfig config, Map<String, String> values) {
        try {
            Files.createDirectories(configFile(config).getParent());
            Files.writeString(configFile(config), values.entrySet().stream().map(e -> e.getKey() + " = " + e.getValue() + "\n").reduce("", String::concat));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path configFile(ModConfig config) { return Host.gameDir().resolve("config").resolve(config.getFileName()); }

    private static Map<String, String> readConfig(ModConfig config) {
        Map<String, String> values = new LinkedHashMap<>();
        try {
            if (Files.exists(configFile(config))) for (String line : Files.readAllLines(configFile(config))) {
                if (line.indexOf('=') > 0) values.put(line.substring(0, line.indexOf('=')).strip(), line.substring(line.indexOf('=') + 1).strip());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return values;
    }

    private static List<ClassNode> scan() {
        List<ClassNode> nodes = new ArrayList<>();
        try {
            for (URL u : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                try (Stream<Path> files = Files.walk(Path.of(u.toURI()).getParent().getParent())) {
                    for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        ClassNode node = new ClassNode();
                        new ClassReader(Files.readAllBytes(p)).accept(node, ClassReader.SKIP_CODE);
                        nodes.add(node);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return nodes;
    }

    private static Object value(AnnotationNode a, String name, Object def) {
        for (int i = 0; a.values != null && i < a.values.size(); i += 2) if (a.values.get(i).equals(name)) return a.values.get(i + 1);
        return def;
    }

    private static void log(String s) { System.out.println("[standin] " + s); }

    private static void report(String ns) {
        modBus.listeners().forEach(s -> log("MOD bus listener " + s));
        ((LoggingBus) NeoForge.EVENT_BUS).listeners().forEach(s -> log("GAME bus listener " + s));
        for (MappedRegistry<?> r : List.copyOf(MappedRegistry.ALL.values())) {
            for (ResourceLocation id : r.keySet()) if (id.getNamespace().equals(ns)) log("Registered " + r.key().location() + " " + id);
        }
        MappedRegistry<CreativeModeTab> tabs = MappedRegistry.of(Registries.CREATIVE_MODE_TAB);
        for (ResourceLocation id : tabs.keySet()) {
            if (!id.getNamespace().equals(ns)) continue;
            CreativeModeTab tab = tabs.get(id);
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, null));
            log("Tab " + id + " \"" + tab.getDisplayName().getString() + "\" after " + tab.tabsBefore().stream().map(k -> k.location()).toList()
                    + ", icon " + tab.getIconItem() + ": " + tab.getDisplayItems());
        }
        for (ModConfig c : container.getConfigs()) log("Config " + c.getFileName() + (shouldLoad(c) ? " " + c.getSpec().save() : " (not loaded on this side)"));
        log("Server started on " + Host.dist() + " with levels " + server.levelKeys().stream().map(k -> k.location()).toList());
    }
}
