/*
 * The tests run against a game booted once for the class, and each assertion reads Config right
 * after Launcher.setConfig writes a raw value, so a write has to take effect at once;
 * restoreDefaults writes fixed values back after every test so no clamped or decoded value carries
 * over, whatever order the tests run in.
 */
package org.pribevo.pr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** The common config keeps its ranges and decodes "target" into Config.url on load and reload. */
class ConfigTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @AfterEach
    void restoreDefaults() {
        set("target", "\"\"");
        set("overworld_mob_cap", "10");
        set("end_mob_cap", "90");
        set("end_void_start", "512");
        set("hard_mode_broom_speed_keep", "0.75");
    }

    /**
     * The text is the value as written in the config file, so strings carry their own quotes, as
     * with target, while numbers and doubles stay bare.
     */
    private static void set(String key, String text) {
        Launcher.setConfig(ModConfig.Type.COMMON, key, text);
    }

    @Test
    void targetIsBase64DecodedOnReload() {
        // The text is Base64-encoded from its UTF-8 bytes, so the assertion checks that decoding
        // gives back exactly the same string.
        String text = "https://example.invalid/c6c-test?x=1";
        set("target", "\"" + Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)) + "\"");
        assertEquals(text, Config.url);
    }

    @Test
    void textThatIsNotBase64GivesEmpty() {
        set("target", "\"not base64 at all!\"");
        // Input that fails decoding leaves Config.url empty instead of raising an error out of the
        // reload.
        assertEquals("", Config.url);
    }

    @Test
    void valuesOutsideTheirRangesAreClamped() {
        set("overworld_mob_cap", "500");
        set("end_mob_cap", "0");
        set("end_void_start", "100");
        set("hard_mode_broom_speed_keep", "2.5");
        // Each of the four values is pulled to the nearest bound: 500 drops to 100, 0 rises to the
        // End minimum of 10, 100 rises to 512, and 2.5 drops to 1.0.
        assertEquals(100, Config.OVERWORLD_MOB_CAP.get());
        assertEquals(10, Config.END_MOB_CAP.get(), "the End cap cannot go below 10");
        assertEquals(512, Config.END_VOID_START.get());
        assertEquals(1.0, Config.HARD_MODE_BROOM_SPEED_KEEP.get());

        set("overworld_mob_cap", "0");
        assertEquals(0, Config.OVERWORLD_MOB_CAP.get(), "the overworld cap may be 0");
    }

    @Test
    void clientSpecIsEmpty() {
        // The client spec holds no entries at all.
        assertTrue(ClientConfig.SPEC.isEmpty());
    }
}
