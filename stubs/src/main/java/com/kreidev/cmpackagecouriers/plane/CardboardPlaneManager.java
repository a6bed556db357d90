// Stand-in for package couriers' CardboardPlaneManager: flies a package to its address's target.
package com.kreidev.cmpackagecouriers.plane;

import com.kreidev.cmpackagecouriers.CourierTarget;
import com.simibubi.create.content.logistics.box.PackageItem;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CardboardPlaneManager {
    public static final List<CourierTarget> PLANES = new ArrayList<>();

    public static boolean addPlane(Level level, Vec3 pos, float yaw, float pitch, ItemStack box, boolean unpack) {
        CourierTarget target = CourierTarget.getActiveTarget(PackageItem.getAddress(box));
        return target != null && PLANES.add(target);
    }
}
