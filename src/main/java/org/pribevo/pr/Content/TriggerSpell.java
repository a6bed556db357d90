/*
 * Casts the spells stored on scrolls in a player's "spell" Curios slots at whatever that player
 * damages outside the Overworld. onEntityHurt filters damage events, throttles them through the
 * shared lastCastTime field, then passes attacker and victim to triggerSpellsOnEntity, which
 * charges mana, posts a SpellOnCastEvent and casts each scroll's spell on the victim.
 */
package org.pribevo.pr.Content;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.config.ServerConfigs;
import io.redspace.ironsspellbooks.item.Scroll;
import io.redspace.ironsspellbooks.network.SyncManaPacket;

import java.util.List;
import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.pribevo.pr.C6C;
import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

@EventBusSubscriber(modid = C6C.MODID)
public class TriggerSpell {

    /**
     * Returns an empty list when the player has no Curios inventory; otherwise the non-empty
     * stacks from every slot of type "spell".
     */
    public static List<ItemStack> getPlayerSpells(@NotNull Player player){
        //检测玩家饰品栏
        Optional<ICuriosItemHandler> curiosItemHandler = CuriosApi.getCuriosInventory(player);
        if (curiosItemHandler.isEmpty()) {
            return List.of();
        }
        ICuriosItemHandler curios = curiosItemHandler.get();
        List<SlotResult> slots = curios.findCurios("spell");
        return slots.stream().map(SlotResult::stack).filter(stack -> !stack.isEmpty()).toList();
    }

    /**
     * Game time of the last hurt event that got past the damage checks; one value shared by all
     * entities and dimensions.
     */
    static long lastCastTime = 0;


    @SubscribeEvent
    public static void onEntityHurt(LivingDamageEvent.Post event){
        if (event.getEntity().level().dimension() == Level.OVERWORLD)
            return;
        if (event.getNewDamage() <= 0)
            return;
        // Only trigger once per game tick
        long time = event.getEntity().level().getGameTime();
        // The tick is claimed before the attacker is checked, so a hit by a non-player earlier in
        // the same tick still blocks a player-triggered cast.
        if (time == lastCastTime) {
            return;
        }
        lastCastTime = time;

        if (!(event.getSource().getEntity() instanceof Player player)) {
            return;
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }
        triggerSpellsOnEntity(serverPlayer, event.getEntity(), true);
    }

    public static void triggerSpellsOnEntity(ServerPlayer serverPlayer, LivingEntity targetEntity, boolean costMana) {
        List<ItemStack> spellItems = getPlayerSpells(serverPlayer);
        for (ItemStack spellItem : spellItems) {
            if (!(spellItem.getItem() instanceof Scroll)) {
                continue;
            }
            MagicData magicData = MagicData.getPlayerMagicData(serverPlayer);
            // Only the spell at index 0 of each scroll is used.
            SpellData spellSlot = ISpellContainer.getOrCreate(spellItem).getSpellAtIndex(0);
            AbstractSpell spell = spellSlot.getSpell();
            int spellLevel = spellSlot.getLevel();

            int manaCost = spell.getManaCost(spellLevel);

            // Needs at least half the base cost: a cost of 40 requires mana of 20 or more. Falling
            // short returns from the method, so later scrolls in the list are not cast either.
            if (magicData.getMana() < manaCost * 0.5f)
                return;
            // Makes the victim the spell's target before onCast runs.
            magicData.setAdditionalCastData(new TargetEntityCastData(targetEntity));

            // Listeners may change the cost on this event; the deduction below reads it back from
            // the event rather than using manaCost.
            SpellOnCastEvent castEvent = new SpellOnCastEvent(serverPlayer, spell.getSpellId(), spellLevel, manaCost, spell.getSchoolType(), CastSource.SPELLBOOK);
            NeoForge.EVENT_BUS.post(castEvent);
            if (!serverPlayer.isCreative() || ServerConfigs.CREATIVE_MANA_COST.get()){
                if (costMana) {
                    // Clamped at zero: with 30 mana and a cost of 40 the player ends at 0, and the
                    // client is then sent the new value.
                    float newMana = Math.max(magicData.getMana() - castEvent.getManaCost(), 0);
                    magicData.setMana(newMana);
                    PacketDistributor.sendToPlayer(serverPlayer, new SyncManaPacket(magicData));
                }
            }

            // Runs whether or not mana was charged, with CastSource.SCROLL.
            spell.onCast(serverPlayer.level(), spellSlot.getLevel(), serverPlayer, CastSource.SCROLL, magicData);
        }
    }
}
