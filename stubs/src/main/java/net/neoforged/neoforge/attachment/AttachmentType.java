// Stand-in for NeoForge's AttachmentType: how to make, save and copy one kind of attached data.
package net.neoforged.neoforge.attachment;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

public final class AttachmentType<T> {
    final Function<IAttachmentHolder, T> defaultValueSupplier;
    final IAttachmentSerializer<?, T> serializer;
    final boolean copyOnDeath;

    private AttachmentType(Builder<T> builder) {
        this.defaultValueSupplier = builder.defaultValueSupplier;
        this.serializer = builder.serializer;
        this.copyOnDeath = builder.copyOnDeath;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) { return new Builder<>(h -> defaultValueSupplier.get()); }

    /** A type whose value saves itself: serializeNBT on save, a fresh default then deserializeNBT on load. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Supplier<T> defaultValueSupplier) {
        return builder(defaultValueSupplier).serialize(new IAttachmentSerializer<S, T>() {
            @Override public T read(IAttachmentHolder holder, S tag, HolderLookup.Provider provider) {
                T value = defaultValueSupplier.get();
                value.deserializeNBT(provider, tag);
                return value;
            }

            @Override public S write(T attachment, HolderLookup.Provider provider) { return attachment.serializeNBT(provider); }
        });
    }

    public boolean copyOnDeath() { return copyOnDeath; }

    public static class Builder<T> {
        private final Function<IAttachmentHolder, T> defaultValueSupplier;
        private IAttachmentSerializer<?, T> serializer;
        private boolean copyOnDeath;

        private Builder(Function<IAttachmentHolder, T> defaultValueSupplier) { this.defaultValueSupplier = defaultValueSupplier; }

        public Builder<T> serialize(IAttachmentSerializer<?, T> serializer) {
            this.serializer = serializer;
            return this;
        }

        /** Copy the data to the new player when a player respawns after death; needs a serializer. */
        public Builder<T> copyOnDeath() {
            if (serializer == null) throw new IllegalStateException("copyOnDeath requires a serializer");
            this.copyOnDeath = true;
            return this;
        }

        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
