// Stand-in for Create's PackageItem: a cardboard package with an address.
package com.simibubi.create.content.logistics.box;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public class PackageItem {
    public static final DataComponentType<String> PACKAGE_ADDRESS = DataComponentType.<String>builder().build();

    public static String getAddress(ItemStack box) { return box.getOrDefault(PACKAGE_ADDRESS, ""); }
}
