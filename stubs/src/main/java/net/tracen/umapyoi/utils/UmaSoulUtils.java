// Stand-in for Umapyoi's UmaSoulUtils: reads a soul's status.
package net.tracen.umapyoi.utils;

import net.tracen.umapyoi.item.data.*;

public class UmaSoulUtils {
    public static UmaStatus getProperty(net.minecraft.world.item.ItemStack soul) { return soul.getOrDefault(DataComponentsTypeRegistry.UMA_STATUS, new UmaStatus(0, 0, 0, 0, 0)); }
}
