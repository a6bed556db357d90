// Stand-in for Minecraft's AbstractTickableSoundInstance: a sound ticked until stopped.
package net.minecraft.client.resources.sounds;

public abstract class AbstractTickableSoundInstance {
    private boolean stopped;

    protected AbstractTickableSoundInstance(net.minecraft.sounds.SoundEvent e, net.minecraft.sounds.SoundSource s, net.minecraft.util.RandomSource r) {}
    public abstract void tick();
    public boolean isStopped() { return stopped; }
    protected final void stop() { stopped = true; }
}
