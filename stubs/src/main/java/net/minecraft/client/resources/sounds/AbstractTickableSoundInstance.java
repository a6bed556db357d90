// Stand-in for Minecraft's AbstractTickableSoundInstance: a stoppable sound.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance {
    private boolean stopped;

    /**
     * Ignores all arguments; Minecraft's keeps them.
     */
    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {}

    public boolean isStopped() { return stopped; }
}
