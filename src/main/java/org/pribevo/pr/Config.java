/*
 * Defines the common config spec and turns its Base64 target entry into the plain string url. C6C
 * registers SPEC as the COMMON config; onLoad runs on each ModConfigEvent of this mod and
 * refreshes url from the stored value.
 */
package org.pribevo.pr;

import java.util.Base64;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = "c6c", bus = EventBusSubscriber.Bus.MOD)
public class Config
{
    /**
     * Each define call adds an entry in call order, so every value must be defined before SPEC is
     * built.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // Base64-encoded target, decoded into url on load
    public static final ModConfigSpec.ConfigValue<String> URL = BUILDER
            .define("target","");
    /**
     * defineInRange keeps a loaded value within the given bounds.
     * Default 10, accepted range 0–100.
     */
    public static final ModConfigSpec.ConfigValue<Integer> OVERWORLD_MOB_CAP = BUILDER.defineInRange("overworld_mob_cap",10,0,100);
    /**
     * Default 90, accepted range 10–100.
     */
    public static final ModConfigSpec.ConfigValue<Integer> END_MOB_CAP = BUILDER.defineInRange("end_mob_cap",90,10,100);

    // Common Settings

    public static final ModConfigSpec.ConfigValue<Integer> END_VOID_START = BUILDER.defineInRange("end_void_start",512,512,960);
    /**
     * Read by C6C.commonSetup to set the maid mod's model-change option per side.
     */
    public static final ModConfigSpec.ConfigValue<Boolean> DISALLOW_MAID_CHANGE_MODEL = BUILDER.define("disallow_maid_change_model",true);
    public static final ModConfigSpec.ConfigValue<Boolean> ALLOW_DOUBLE_JUMP = BUILDER.define("allow_double_jump",true);
    public static final ModConfigSpec.ConfigValue<Boolean> ELYTRA_DEF_EQUIP_ON_CHEST = BUILDER.define("elytra_def_equip_on_chest", false);
    /**
     * A fraction from 0 to 1, default 0.75.
     */
    public static final ModConfigSpec.ConfigValue<Double> HARD_MODE_BROOM_SPEED_KEEP = BUILDER.defineInRange("hard_mode_broom_speed_keep",0.75,0.,1.);
    /**
     * Default 68, accepted range 64–320.
     */
    public static final ModConfigSpec.ConfigValue<Integer> END_MOB_BROOM_EXTRA_HEIGHT_NERF_START_HEIGHT = BUILDER.defineInRange("hard_mode_broom_extra_height_nerf_start_height", 68,64, 320);

    /**
     * Built after every define above; an entry defined after this line would not be part of the
     * spec.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Stays null until the first config event runs onLoad.
     */
    public static String  url;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        // The "target" value is stored Base64-encoded
        try{
            // The basic decoder throws IllegalArgumentException on text that is not valid Base64,
            // which is caught below.
            byte[] decodedBytes = Base64.getDecoder().decode(URL.get());
            // The bytes become text through the platform default charset.
            url = new String(decodedBytes);
        }
        catch (IllegalArgumentException e){
            // Invalid Base64 leaves url empty instead of failing the config load.
            url = "";
        }
    }
}
