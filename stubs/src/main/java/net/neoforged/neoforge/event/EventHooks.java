// Stand-in for NeoForge's EventHooks: posts NeoForge events for game code.
package net.neoforged.neoforge.event;

import java.io.File;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
public class EventHooks {
    public static void firePlayerSavingEvent(Player player, File dir, String uuid) { NeoForge.EVENT_BUS.post(new PlayerEvent.SaveToFile(player)); }
}
