// Stand-in for FML's launch environment, read by the FML stand-ins: side (-Dstandin.dist=client, else dedicated server), mods present (-Dstandin.mods=a,b) and game dir (-Dstandin.gameDir, default run).
package standin;

import java.nio.file.Path;
import java.util.*;
import net.neoforged.api.distmarker.Dist;

public final class Host {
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
}
