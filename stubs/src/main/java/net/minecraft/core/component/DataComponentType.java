// Stand-in for Minecraft's DataComponentType: the type of one value an ItemStack can carry.
package net.minecraft.core.component;

public interface DataComponentType<T> {
    static <T> Builder<T> builder() { return new Builder<>(); }

    class Builder<T> {
        public Builder<T> persistent(com.mojang.serialization.Codec<T> codec) { return this; }

        public Builder<T> networkSynchronized(net.minecraft.network.codec.StreamCodec<? super net.minecraft.network.RegistryFriendlyByteBuf, T> streamCodec) { return this; }

        public DataComponentType<T> build() { return new DataComponentType<>() {}; }
    }
}
