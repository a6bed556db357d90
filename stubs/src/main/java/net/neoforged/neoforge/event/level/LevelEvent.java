// Stand-in for NeoForge's LevelEvent: a level loaded.
package net.neoforged.neoforge.event.level;

public abstract class LevelEvent extends net.neoforged.bus.api.Event {
    private final net.minecraft.world.level.Level level;

    protected LevelEvent(net.minecraft.world.level.Level level) { this.level = level; }
    /**
     * Returns Level, where NeoForge's getLevel returns LevelAccessor.
     */
    public net.minecraft.world.level.Level getLevel() { return level; }

    public static class Load extends LevelEvent {
        public Load(net.minecraft.world.level.Level level) { super(level); }
    }
}
