// Stand-in for NeoForge's DataPackRegistryEvent: on the mod bus, mods add registries whose entries come from data packs.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class DataPackRegistryEvent extends Event implements IModBusEvent {
    public static final class NewRegistry extends DataPackRegistryEvent {
        /** Entries are read from data/<ns>/<registry namespace>/<registry path>/<name>.json. */
        public <T> void dataPackRegistry(ResourceKey<Registry<T>> key, Codec<T> codec) {
            RegistryDataLoader.DATA.add(new RegistryDataLoader.RegistryData<>(key, codec));
        }
    }
}
