// Stand-in for Minecraft's SoundEvents: the sounds the mod names.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent TOTEM_USE = new SoundEvent(net.minecraft.resources.ResourceLocation.withDefaultNamespace("item.totem.use"));
}
