// Stand-in for package couriers' CourierTarget: a named place planes fly to.
package com.kreidev.cmpackagecouriers;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record CourierTarget(String name, ResourceKey<Level> getDim) {
    public static final Map<String, CourierTarget> ACTIVE = new HashMap<>();

    public static CourierTarget getActiveTarget(String name) { return ACTIVE.get(name); }
}
