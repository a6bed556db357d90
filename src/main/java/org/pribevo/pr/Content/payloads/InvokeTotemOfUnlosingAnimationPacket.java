/*
 * Defines an empty network payload whose only meaning is its type id, which signals a totem of
 * unlosing animation. Its codec writes and reads no bytes, and each decode yields a new empty
 * record.
 */
package org.pribevo.pr.Content.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

import org.pribevo.pr.C6C;

public record InvokeTotemOfUnlosingAnimationPacket() implements CustomPacketPayload {


    /**
     * The receiving side matches this payload by this id, so the string must agree on both sides.
     */
    public static final CustomPacketPayload.Type<InvokeTotemOfUnlosingAnimationPacket> TYPE =
            new CustomPacketPayload.Type<>(C6C.id("invoke_totem_of_unlosing_animation"));

    public static final StreamCodec<ByteBuf, InvokeTotemOfUnlosingAnimationPacket> STREAM_CODEC = new StreamCodec<>() {

        @Override
        public InvokeTotemOfUnlosingAnimationPacket decode(ByteBuf byteBuf) {
            return new InvokeTotemOfUnlosingAnimationPacket();
        }

        // Nothing is written, and decode reads nothing, so the two stay symmetric at zero bytes.
        @Override
        public  void encode(ByteBuf byteBuf, InvokeTotemOfUnlosingAnimationPacket packet) {
        }
    };
    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
