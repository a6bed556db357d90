// Stand-in for Hardcore Revival's main class: sets the mod up and knocks players out instead of killing them.
package net.blay09.mods.hardcorerevival;

import java.util.HashSet;
import java.util.Set;

import net.blay09.mods.balm.api.Balm;
import net.blay09.mods.hardcorerevival.api.PlayerAboutToKnockOutEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public class HardcoreRevival {
    public static final Set<Player> KNOCKED_OUT = new HashSet<>();

    public static void initialize() {}

    /** A fatal hit: the player is knocked out unless a listener cancels; returns whether it was. */
    public static boolean knockOut(Player player, DamageSource source) {
        if (Balm.getEvents().fireEvent(new PlayerAboutToKnockOutEvent(player, source)).isCanceled()) return false;
        return KNOCKED_OUT.add(player);
    }
}
