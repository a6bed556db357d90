/*
 * Gives the mod a deferred register for world-generation features, which register attaches to the
 * mod event bus.
 */
package org.pribevo.pr.Content.Features;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.pribevo.pr.C6C;

/**
 * World-generation features of this mod. No feature is registered yet.
 */
public class C6CFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, C6C.MODID);

    public static void register(IEventBus modEventBus) {
        // This must run on the mod bus before the registry events fire, or any feature added to
        // FEATURES is never registered.
        FEATURES.register(modEventBus);
    }
}
