// Stand-in for Aeronautics' BalloonBurnerSoundInstance: the burner sound.
package dev.eriksonn.aeronautics.content.blocks.hot_air.sound;

import java.util.Set;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

public class BalloonBurnerSoundInstance extends AbstractTickableSoundInstance {
    private final Set<BlockPos> NEARBY_BLOCKS;

    public BalloonBurnerSoundInstance(SoundEvent sound, Set<BlockPos> nearby) { super(sound, SoundSource.BLOCKS, RandomSource.create()); NEARBY_BLOCKS = nearby; }

    @Override public boolean isStopped() { return super.isStopped(); }
}
