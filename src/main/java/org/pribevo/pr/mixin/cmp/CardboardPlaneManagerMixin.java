package org.pribevo.pr.mixin.cmp;

import com.kreidev.cmpackagecouriers.CourierTarget;
import com.kreidev.cmpackagecouriers.plane.CardboardPlaneManager;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * With require set to 0, a missing getActiveTarget call in addPlane skips this redirect instead of
 * failing mixin application.
 */
@Mixin(CardboardPlaneManager.class)
public abstract class CardboardPlaneManagerMixin {

    // Only resolves the target when it lives in the same dimension as the plane's level. The
    // trailing parameters are addPlane's own arguments, captured to learn the launching level.
    @Redirect(
            method = "addPlane(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/phys/Vec3;FFLnet/minecraft/world/item/ItemStack;Z)Z",
            at = @At(value = "INVOKE", target = "Lcom/kreidev/cmpackagecouriers/CourierTarget;getActiveTarget(Ljava/lang/String;)Lcom/kreidev/cmpackagecouriers/CourierTarget;"),
            require = 0
    )
    private static CourierTarget sameDimensionTarget(
            String target, Level currentLevel, Vec3 pos, float yaw, float pitch, ItemStack box, boolean unpack
    ) {
        CourierTarget courierTarget = CourierTarget.getActiveTarget(target);
        //彻底拒绝跨维度发射，所有包裹都只能送到当前的维度
        // No active target for this name passes through as null, as the original call would.
        if (courierTarget == null) return null;
        Level targetLevel = currentLevel.getServer().getLevel(courierTarget.getDim());
        // A target whose dimension has no loaded level on this server is treated as unresolved.
        if (targetLevel == null) return null;
        if (targetLevel.dimension() == currentLevel.dimension()) return courierTarget;
        return null;
    }
}
