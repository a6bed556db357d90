// Stand-in for Sable's main class: HELPER finds client sub-levels.
package dev.ryanhcode.sable;

import java.util.ArrayList;
import java.util.List;
import dev.ryanhcode.sable.sublevel.ClientSubLevel;
public final class Sable {
    public static final Helper HELPER = new Helper();
    public static final class Helper {
        public final List<ClientSubLevel> clientSubLevels = new ArrayList<>();
        public ClientSubLevel getContainingClient(double x, double z) {
            return clientSubLevels.stream().filter(s -> x >= s.minX() && x <= s.maxX() && z >= s.minZ() && z <= s.maxZ()).findFirst().orElse(null);
        }
    }
}
