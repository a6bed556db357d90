// Stand-in for Umapyoi's SkillEvent: a player using a skill.
package net.tracen.umapyoi.events;

public class SkillEvent {
    public record UseSkillEvent(net.minecraft.world.entity.player.Player getPlayer) {}
}
