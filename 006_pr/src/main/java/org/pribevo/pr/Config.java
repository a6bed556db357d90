package org.pribevo.pr;

import java.util.Base64;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = C6C.MODID, bus = EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.ConfigValue<String> URL = BUILDER.define("target", "");
    /**
     * Default 10, accepted range 0–100.
     */
    public static final ModConfigSpec.ConfigValue<Integer> OVERWORLD_MOB_CAP = BUILDER.defineInRange("overworld_mob_cap", 10, 0, 100);
    /**
     * Default 90, accepted range 10–100; unlike the overworld cap, it cannot be 0.
     */
    public static final ModConfigSpec.ConfigValue<Integer> END_MOB_CAP = BUILDER.defineInRange("end_mob_cap", 90, 10, 100);
    public static final ModConfigSpec.ConfigValue<Boolean> DISALLOW_MAID_CHANGE_MODEL = BUILDER.define("disallow_maid_change_model", true);
    static final ModConfigSpec SPEC = BUILDER.build();

    public static String url;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // The "target" value is stored Base64-encoded
        try {
            byte[] decodedBytes = Base64.getDecoder().decode(URL.get());
            // Decodes with the platform default charset.
            url = new String(decodedBytes);
        } catch (IllegalArgumentException e) {
            // Input that is not valid Base64 leaves url empty instead of failing the load.
            url = "";
        }
    }

}
