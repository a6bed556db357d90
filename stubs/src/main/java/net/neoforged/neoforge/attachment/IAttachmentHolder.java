// Stand-in for NeoForge's IAttachmentHolder: an object (entity, level...) carrying attached data.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

public interface IAttachmentHolder {
    boolean hasData(AttachmentType<?> type);

    /** The attached value, made from the type's default and attached the first time it is read. */
    <T> T getData(AttachmentType<T> type);

    <T> T setData(AttachmentType<T> type, T data);

    <T> T removeData(AttachmentType<T> type);

    default <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }

    default <T> T setData(Supplier<AttachmentType<T>> type, T data) { return setData(type.get(), data); }

    default boolean hasData(Supplier<? extends AttachmentType<?>> type) { return hasData(type.get()); }
}
