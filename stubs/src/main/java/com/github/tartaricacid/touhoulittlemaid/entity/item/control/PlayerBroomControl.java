// Stand-in for Touhou Little Maid's PlayerBroomControl: the broom flight speed while a player rides it.
package com.github.tartaricacid.touhoulittlemaid.entity.item.control;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

import net.minecraft.world.entity.player.Player;

public class PlayerBroomControl {
    /** The rider's forward input, 0 to 1. */
    public double forward;
    /** The speed worked out by the last travel call. */
    public double speed;

    /** One travel step: the speed follows the forward input, at least the broom's base speed. */
    public void travel(Player player, EntityMaid maid) {
        speed = Math.max(0.4 * forward, 0.1);
    }
}
