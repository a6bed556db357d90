// Stand-in for Umapyoi's MoodBonus: mood bonuses.
package net.tracen.umapyoi.effect;

public class MoodBonus {
    public static void onSettingProperty(net.tracen.umapyoi.events.SettingPropertyEvent e) { if (e.getLivingEntity().isAlive()) e.value++; }
    public static void onBeforeUseSkill(net.tracen.umapyoi.events.SkillEvent.UseSkillEvent e) { e.getPlayer().heal(1); }
}
