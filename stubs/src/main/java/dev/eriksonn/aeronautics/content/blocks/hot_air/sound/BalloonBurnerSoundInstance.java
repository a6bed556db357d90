// Stand-in for Aeronautics' BalloonBurnerSoundInstance: a burner loop fed by nearby burners.
package dev.eriksonn.aeronautics.content.blocks.hot_air.sound;

public class BalloonBurnerSoundInstance extends net.minecraft.client.resources.sounds.AbstractTickableSoundInstance {
    private final java.util.Set<net.minecraft.core.BlockPos> NEARBY_BLOCKS = new java.util.HashSet<>();

    public BalloonBurnerSoundInstance() { super(null, null, null); }
    public java.util.Set<net.minecraft.core.BlockPos> nearby() { return NEARBY_BLOCKS; }
    @Override public void tick() {}
    @Override public boolean isStopped() { return super.isStopped(); }
}
