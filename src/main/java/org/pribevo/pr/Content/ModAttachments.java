package org.pribevo.pr.Content;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "c6c");

    /**
     * The data is saved with the player and copied across death, so counts survive respawn. It is
     * created with PlayerMaidData::new the first time it is read.
     */
    public static final Supplier<AttachmentType<PlayerMaidData>> PLAYER_MAID_DATA =
            ATTACHMENT_TYPES.register("player_maid_data", () -> AttachmentType.serializable(PlayerMaidData::new)
                    .copyOnDeath()
                    .build());
}
