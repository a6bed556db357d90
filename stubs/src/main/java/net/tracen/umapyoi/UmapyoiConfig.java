// Stand-in for Umapyoi's UmapyoiConfig: values c6c reads.
package net.tracen.umapyoi;

import net.neoforged.neoforge.common.ModConfigSpec;

public class UmapyoiConfig {
    private static final ModConfigSpec.Builder B = new ModConfigSpec.Builder();
    public static final ModConfigSpec.IntValue STAT_LIMIT_VALUE = B.defineInRange("statLimit", 100, 1, 10000);
    public static final ModConfigSpec.DoubleValue STAT_LIMIT_REDUCTION_RATE = B.defineInRange("reductionRate", 1.0, 0, 100),
            UMASOUL_MAX_STRENGTH_ATTACK = B.defineInRange("maxStrengthAttack", 10.0, 0, 1000);
    public static final ModConfigSpec.BooleanValue UMASOUL_STRENGTH_PRECENT_ENABLE = B.define("strengthPercent", false);
}
