// Stand-in for Iron's Spellbooks' ServerConfigs: the server values this project reads.
package io.redspace.ironsspellbooks.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ServerConfigs {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec.BooleanValue CREATIVE_MANA_COST = BUILDER.define("creativeManaCost", false);
}
