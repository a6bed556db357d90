// Stand-in for Touhou Little Maid's MaidConfig: the maid settings, here the one c6c sets.
package com.github.tartaricacid.touhoulittlemaid.config.subconfig;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class MaidConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder().push("maid");
    public static final ModConfigSpec.BooleanValue MAID_CHANGE_MODEL = BUILDER.define("MaidChangeModel", true);
    public static final ModConfigSpec SPEC = BUILDER.build();
}
