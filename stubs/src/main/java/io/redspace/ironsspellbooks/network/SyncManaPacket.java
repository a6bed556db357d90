// Stand-in for Iron's Spellbooks' SyncManaPacket: tells a client its player's mana.
package io.redspace.ironsspellbooks.network;

import io.redspace.ironsspellbooks.api.magic.MagicData;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SyncManaPacket(float mana) implements CustomPacketPayload {
    public static final Type<SyncManaPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "sync_mana"));

    public SyncManaPacket(MagicData data) { this(data.getMana()); }

    @Override public Type<SyncManaPacket> type() { return TYPE; }
}
