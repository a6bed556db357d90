// Stand-in for L2 Hostility's LHConfig: the server values this project reads.
package dev.xkmc.l2hostility.init.data;

import net.neoforged.neoforge.common.ModConfigSpec;

public class LHConfig {
    public static final Server SERVER = new Server(new ModConfigSpec.Builder());

    public static class Server {
        public final ModConfigSpec.DoubleValue ringOfLifeMaxDamage, wrathDamageBonus;

        Server(ModConfigSpec.Builder b) {
            ringOfLifeMaxDamage = b.defineInRange("ringOfLifeMaxDamage", 0.9, 0, 1);
            wrathDamageBonus = b.defineInRange("wrathDamageBonus", 1.5, 0, 100);
        }
    }
}
