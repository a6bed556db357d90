// Stand-in for NeoForge's IAttachmentHolder: an object (entity, level...) carrying attached data.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

public interface IAttachmentHolder {

    /** The attached value, made from the type's default and attached the first time it is read. */
    <T> T getData(AttachmentType<T> type);
}
