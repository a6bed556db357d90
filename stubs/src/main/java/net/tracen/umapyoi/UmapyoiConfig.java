// Stand-in for Umapyoi's UmapyoiConfig: values c6c reads.
package net.tracen.umapyoi;

import net.neoforged.neoforge.common.ModConfigSpec.*;

public class UmapyoiConfig {
    static final Builder B = new Builder();
    public static final IntValue STAT_LIMIT_VALUE = B.defineInRange("statLimit", 100, 1, 10000);
    public static final DoubleValue STAT_LIMIT_REDUCTION_RATE = B.defineInRange("reduction", 1.0, 0, 100), UMASOUL_MAX_STRENGTH_ATTACK = B.defineInRange("maxAttack", 10.0, 0, 1000);
    public static final BooleanValue UMASOUL_STRENGTH_PRECENT_ENABLE = B.define("percent", false);
}
