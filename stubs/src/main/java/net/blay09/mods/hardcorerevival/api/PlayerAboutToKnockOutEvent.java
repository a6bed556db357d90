// Stand-in for Hardcore Revival's PlayerAboutToKnockOutEvent: fired before a player is knocked out; cancel to let the hit pass.
package net.blay09.mods.hardcorerevival.api;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

public class PlayerAboutToKnockOutEvent {
    private final Player player;
    private final DamageSource source;
    private boolean canceled;

    public PlayerAboutToKnockOutEvent(Player player, DamageSource source) {
        this.player = player;
        this.source = source;
    }

    public Player getPlayer() { return player; }
    public DamageSource getSource() { return source; }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
}
