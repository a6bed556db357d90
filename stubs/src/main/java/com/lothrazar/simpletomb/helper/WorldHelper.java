// Stand-in for Simple Tomb's WorldHelper: where a grave may go.
package com.lothrazar.simpletomb.helper;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;

public class WorldHelper {
    public static GlobalPos findGraveSpawn(net.minecraft.world.entity.player.Player p, BlockPos pos) { return isValidPlacement(p.level(), pos) ? GlobalPos.of(p.level().dimension(), pos) : null; }
    public static boolean isValidPlacement(Level level, BlockPos pos) { return level.getBlockState(pos).isAir(); }
    public static boolean isRuleKeepInventory(net.minecraft.world.entity.player.Player p) { return p.level().getGameRules().getBoolean(net.minecraft.world.level.GameRules.RULE_KEEPINVENTORY); }
}
