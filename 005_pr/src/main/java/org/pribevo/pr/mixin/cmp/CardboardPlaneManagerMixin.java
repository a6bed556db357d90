package org.pribevo.pr.mixin.cmp;

import com.kreidev.cmpackagecouriers.CourierTarget;
import com.kreidev.cmpackagecouriers.plane.CardboardPlaneManager;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(CardboardPlaneManager.class)
public abstract class CardboardPlaneManagerMixin {


    /**
     * Replaces the target lookup inside addPlane. The trailing parameters are addPlane's own
     * arguments, captured to learn the launching level. require = 0 lets loading continue when no
     * call matches.
     */
    @Redirect(method = "addPlane(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/phys/Vec3;FFLnet/minecraft/world/item/ItemStack;Z)Z",
            at = @At(value = "INVOKE",target ="Lcom/kreidev/cmpackagecouriers/CourierTarget;getActiveTarget(Ljava/lang/String;)Lcom/kreidev/cmpackagecouriers/CourierTarget;"),require = 0)
    private static CourierTarget disallowCrossDim( String target, Level currentLevel, Vec3 pos, float yaw, float pitch, ItemStack box, boolean unpack) {
        CourierTarget courierTarget = CourierTarget.getActiveTarget(target);
        //彻底拒绝跨维度发射，所有包裹都只能送到当前的维度
        Level targetLevel = currentLevel.getServer().getLevel(courierTarget.getDim());
        // A target in another dimension, or in a dimension the server has no level for, becomes
        // null.
        if(targetLevel !=null &&  targetLevel.dimension() == currentLevel.dimension())
            return courierTarget;
        else
            return null;
    }
}
