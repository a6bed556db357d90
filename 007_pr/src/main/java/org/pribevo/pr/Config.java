package org.pribevo.pr;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.ConfigValue<String> URL = BUILDER
            .define("target", "");

    /**
     * The value must stay within 0..1000.
     */
    public static final ModConfigSpec.ConfigValue<Integer> OVERWORLD_MOB_CAP = BUILDER
            .defineInRange("overworld_mob_cap", 10, 0, 1000);
    /**
     * Range is 10..1000, so this cap can never be zero.
     */
    public static final ModConfigSpec.ConfigValue<Integer> END_MOB_CAP = BUILDER
            .defineInRange("end_mob_cap", 90, 10, 1000);

    // Common Settings

    public static final ModConfigSpec.ConfigValue<Integer> END_VOID_START = BUILDER
            .defineInRange("end_void_start", 512, 512, 960);

    public static final ModConfigSpec.ConfigValue<Boolean> DISALLOW_MAID_CHANGE_MODEL = BUILDER
            .define("disallow_maid_change_model", true);

    public static final ModConfigSpec.ConfigValue<Boolean> ALLOW_DOUBLE_JUMP = BUILDER
            .define("allow_double_jump", true);

    public static final ModConfigSpec.ConfigValue<Boolean> ELYTRA_DEF_EQUIP_ON_CHEST = BUILDER
            .define("elytra_def_equip_on_chest", false);

    /**
     * A fraction from 0 to 1, default 0.75.
     */
    public static final ModConfigSpec.ConfigValue<Double> HARD_MODE_BROOM_SPEED_KEEP = BUILDER.defineInRange("hard_mode_broom_speed_keep", 0.75, 0., 1.);
    /**
     * The config key differs from the field name, so rename both together or existing config files
     * stop matching.
     */
    public static final ModConfigSpec.ConfigValue<Integer> END_MOB_BROOM_EXTRA_HEIGHT_NERF_START_HEIGHT = BUILDER.defineInRange("hard_mode_broom_extra_height_nerf_start_height", 68, 64, 320);

    /**
     * Must remain the last static field. Any define placed after build() is not part of the spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();


}
