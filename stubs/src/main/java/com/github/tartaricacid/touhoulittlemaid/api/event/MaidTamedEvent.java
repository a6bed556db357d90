// Stand-in for Touhou Little Maid's MaidTamedEvent: posted on the game bus when a player tames a maid.
package com.github.tartaricacid.touhoulittlemaid.api.event;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class MaidTamedEvent extends Event {
    private final EntityMaid maid;
    private final Player player;

    public MaidTamedEvent(EntityMaid maid, Player player) { this.maid = maid; this.player = player; }

    public EntityMaid getMaid() { return maid; }
    public Player getPlayer() { return player; }
}
