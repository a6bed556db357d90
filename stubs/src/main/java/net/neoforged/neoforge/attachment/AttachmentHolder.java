// Stand-in for NeoForge's AttachmentHolder: stores attachments in a map, saves them by registry id.
package net.neoforged.neoforge.attachment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class AttachmentHolder implements IAttachmentHolder {
    public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    @Override @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> type.defaultValueSupplier.apply(this));
    }

    /** Saves every attachment with a serializer under its registry id; null when there are none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CompoundTag serializeAttachments(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        attachments.forEach((type, value) -> {
            if (type.serializer == null) return;
            ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type);
            Tag saved = ((IAttachmentSerializer) type.serializer).write(value, provider);
            if (id != null && saved != null) tag.put(id.toString(), saved);
        });
        return tag.isEmpty() ? null : tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            // Unknown or unsaveable types are skipped silently here; NeoForge logs unknown ones.
            if (type == null || type.serializer == null) continue;
            attachments.put(type, ((IAttachmentSerializer) type.serializer).read(this, tag.get(key), provider));
        }
    }

    /** Copies, through their serializers, the attachments of `from` whose type passes the filter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void copyAttachmentsFrom(AttachmentHolder from, HolderLookup.Provider provider, Predicate<AttachmentType<?>> filter) {
        from.attachments.forEach((type, value) -> {
            if (type.serializer == null || !filter.test(type)) return;
            IAttachmentSerializer s = type.serializer;
            attachments.put(type, s.read(this, s.write(value, provider), provider));
        });
    }
}
