// Stand-in for Iron's Spellbooks' IceSpiderEggBlock: an egg (maybe frosted) that hatches a spider toward a player.
package io.redspace.ironsspellbooks.block.ice_spider_egg;

import io.redspace.ironsspellbooks.entity.mobs.ice_spider.IceSpiderEntity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.Vec3;

public class IceSpiderEggBlock extends Block {
    public static final BooleanProperty EGG_FROSTED = BooleanProperty.create("frosted");

    public IceSpiderEggBlock(Properties properties) { super(properties); }

    /** Places the hatched spider at pos; returns whether it moved. */
    public boolean tryPlaceSpiderInWorld(IceSpiderEntity spider, Vec3 pos, Player player) {
        return tryMoveSpider(spider, pos);
    }

    boolean tryMoveSpider(IceSpiderEntity spider, Vec3 pos) {
        spider.setPos(pos);
        return true;
    }
}
