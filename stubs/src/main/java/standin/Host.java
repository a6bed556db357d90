// Stand-in for FML's launch environment, read by the FML stand-ins: side (-Dstandin.dist=client, else dedicated server), mods present (-Dstandin.mods=a,b), game dir (-Dstandin.gameDir, default run) and the data packs' JSON on the class path.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;

public final class Host {
    /**
     * Read once from standin.dist and switchable through setDist, whereas FMLEnvironment.dist is
     * fixed for the whole run.
     */
    private static volatile Dist dist = "client".equalsIgnoreCase(System.getProperty("standin.dist")) ? Dist.CLIENT : Dist.DEDICATED_SERVER;
    private static final Set<String> MODS = new LinkedHashSet<>(List.of("minecraft", "neoforge"));

    static {
        for (String id : System.getProperty("standin.mods", "").split(",")) if (!id.isBlank()) MODS.add(id.trim());
    }

    public static Dist dist() { return dist; }
    public static void setDist(Dist d) { dist = d; }
    public static Set<String> mods() { return MODS; }
    public static void addMod(String id) { MODS.add(id); }
    public static Path gameDir() { return Path.of(System.getProperty("standin.gameDir", "run")); }

    /** The data packs' JSON files data/<namespace>/<folder>/<path>.json on the class path, by namespace:path. */
    public static Map<ResourceLocation, JsonElement> dataJson(String folder) {
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        Pattern file = Pattern.compile("data/([^/]+)/" + Pattern.quote(folder) + "/(.+)\\.json");
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        try {
            // Names come sorted and deduplicated across class path roots, and each is read through
            // the class loader, so the first root holding it wins, with no pack priority as in
            // Minecraft's pack list.
            for (String name : dataFiles(cl)) {
                Matcher m = file.matcher(name);
                if (!m.matches()) continue;
                try (var in = new InputStreamReader(cl.getResourceAsStream(name), StandardCharsets.UTF_8)) {
                    out.put(ResourceLocation.fromNamespaceAndPath(m.group(1), m.group(2)), JsonParser.parseReader(in));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Reading data/*/" + folder + " failed", e);
        }
        return out;
    }

    /** Every resource name under data/ on the class path, from folders and jars. */
    private static List<String> dataFiles(ClassLoader cl) throws Exception {
        TreeSet<String> names = new TreeSet<>();
        for (URL url : Collections.list(cl.getResources("data"))) {
            if (url.getProtocol().equals("file")) {
                Path root = Path.of(url.toURI()).getParent();
                try (var walk = Files.walk(root.resolve("data"))) {
                    walk.filter(Files::isRegularFile).forEach(p -> names.add(root.relativize(p).toString().replace('\\', '/')));
                }
            } else if (url.openConnection() instanceof JarURLConnection jar) {
                jar.getJarFile().stream().map(e -> e.getName()).filter(n -> n.startsWith("data/") && !n.endsWith("/")).forEach(names::add);
            }
        }
        return new ArrayList<>(names);
    }
}
