/*
 * Equips curio items into named Curios slots on players from Launcher and checks the results.
 * These include attribute values, slot counts and difficulty levels, damage after
 * CurseCurioItem.onHit, arrow damage types, elytra flight, armor durability, scroll casts on hit,
 * mace smashes, trial spawner mob levels, knockouts, and fire boss and dead king behaviour. Random
 * cases seed the game random with seed * 7919 and replay the same seed in java.util.Random to
 * predict each result, so they only pass while both give the same first float. The static helpers
 * build the players, mobs, hits and spell scroll that several tests share.
 */
package org.pribevo.pr.curios;

import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.illusivesoulworks.elytraslot.common.CurioElytra;
import com.simibubi.create.api.schematic.requirement.SpecialBlockItemRequirement;
import dev.shadowsoffire.apothic_attributes.api.ALObjects;
import dev.xkmc.l2complements.content.item.misc.ILCTotem;
import dev.xkmc.l2damagetracker.contents.attack.DamageData.Hit;
import dev.xkmc.l2hostility.content.capability.mob.MobTraitCap;
import dev.xkmc.l2hostility.content.item.curio.core.CurseCurioItem;
import dev.xkmc.l2hostility.content.item.curio.curse.CurseOfWrath;
import dev.xkmc.l2hostility.content.item.curio.ring.RingOfLife;
import dev.xkmc.l2hostility.content.logic.*;
import dev.xkmc.l2hostility.content.traits.highlevel.DrainTrait;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.*;
import io.redspace.ironsspellbooks.block.ice_spider_egg.IceSpiderEggBlock;
import io.redspace.ironsspellbooks.capabilities.magic.TargetEntityCastData;
import io.redspace.ironsspellbooks.entity.mobs.dead_king_boss.DeadKingBoss;
import io.redspace.ironsspellbooks.entity.mobs.goals.WarlockAttackGoal;
import io.redspace.ironsspellbooks.entity.mobs.ice_spider.IceSpiderEntity;
import io.redspace.ironsspellbooks.entity.mobs.wizards.fire_boss.FireBossEntity;
import io.redspace.ironsspellbooks.item.Scroll;
import io.redspace.ironsspellbooks.registries.*;
import java.util.*;
import net.blay09.mods.hardcorerevival.HardcoreRevival;
import net.blay09.mods.hardcorerevival.tag.ModItemTags;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.*;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.ArmorHurtEvent;
import org.junit.jupiter.api.Test;
import org.pribevo.pr.*;
import standin.Launcher;
import top.theillusivec4.curios.api.*;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/** The curio items, L2 Hostility, Iron's Spellbooks, Hardcore Revival and the curio elytra, with the mixins applied. */
class CurioJobsTest {
    /**
     * orElseThrow fails the test at once if the entity has no Curios inventory.
     */
    static ICuriosItemHandler cur(LivingEntity e) { return CuriosApi.getCuriosInventory(e).orElseThrow(); }

    /**
     * Puts a new stack of the item in index 0 of the named slot type.
     */
    static ServerPlayer wearing(String name, String slot, Item item) {
        ServerPlayer p = Launcher.addPlayer(name);
        cur(p).setEquippedCurio(slot, 0, new ItemStack(item));
        return p;
    }

    /**
     * The empty body makes an anonymous Mob subclass. Mobs differ only by x, at y 64 and z 0, so
     * the mace test can place them 10 and 20 blocks from the target.
     */
    static Mob mob(Level l, double x, EntityType<Mob> type) {
        Mob m = new Mob(type, l) {};
        m.setPos(x, 64, 0);
        return m;
    }

    /**
     * The default type is a new EntityType named zombie with no tags bound, unlike the blaze type
     * the curse test tags.
     */
    static Mob mob(Level l, double x) { return mob(l, x, new EntityType<>("zombie")); }

    /**
     * Wraps a mob-attack hit from by on target and returns the damage CurseCurioItem.onHit leaves,
     * which is how all the curse cases measure their effect.
     */
    static float hit(LivingEntity by, LivingEntity target, float dmg) {
        return CurseCurioItem.onHit(new Hit(by.damageSources().mobAttack(by), target, dmg));
    }

    /**
     * With base difficulty 60, the ward breaker raises the level to 110 and opens a second charm
     * slot. The timid curse brings it back to 60, opens a second curse slot and takes 0.6 attack
     * damage. Its tick saves level 60 under lv, and on death only the ring drops.
     */
    @Test void wardBreakerTimidLevelsSlotsTickDrops() {
        ServerPlayer p = Launcher.addPlayer("ward");
        var inv = cur(p);
        DifficultyLevel.setBase(p, 60);
        ItemStack ward = new ItemStack(C6C.WARD_BREAKER.get()), timid = new ItemStack(C6C.CURSE_OF_TIMID.get()), ring = new ItemStack(C6C.COLOSSUS_RING.get());
        inv.setEquippedCurio("charm", 0, ward);
        assertEquals(List.of(2, 110), List.of(inv.getSlots("charm"), DifficultyLevel.ofAny(p)));
        inv.setEquippedCurio("hostility_curse", 0, timid);
        assertEquals(List.of(2, 60), List.of(inv.getSlots("hostility_curse"), DifficultyLevel.ofAny(p)));
        // Flat subtraction: the timid curse lowers attack damage by 0.6 from base rather than
        // scaling it.
        assertEquals(p.getAttributeBaseValue(ATTACK_DAMAGE) - 0.6, p.getAttributeValue(ATTACK_DAMAGE), 1e-6);
        inv.tick();
        // The level is written into the stack's custom data only when the inventory ticks, and
        // equals the level read above, 60.
        assertEquals(60, timid.get(DataComponents.CUSTOM_DATA).copyTag().getLong("lv"));
        inv.setEquippedCurio("ring", 0, ring);
        // dropOnDeath returns only the ring, and the ward breaker and timid curse stacks remain in
        // their slots afterwards.
        assertEquals(List.of(ring), inv.dropOnDeath(p.damageSources().generic(), true));
        assertEquals(List.of(ward, timid), List.of(inv.findCurios("charm").get(0).stack(), inv.findCurios("hostility_curse").get(0).stack()));
    }

    /**
     * Each curio changes attributes as it is equipped. The pendant scales attack, arrow damage and
     * spell power by 0.7 and adds a second necklace slot. The boots scale speed by 0.85, and the
     * ring takes 0.2 attack speed. With the pendant removed, attack ends 15% above base, an
     * increase that can only come from the boots or the ring.
     */
    @Test void pendantBootsAndRingModifiers() {
        ServerPlayer p = Launcher.addPlayer("mods");
        var inv = cur(p);
        double atk = p.getAttributeBaseValue(ATTACK_DAMAGE);
        inv.setEquippedCurio("necklace", 0, new ItemStack(C6C.MALEFIC_PENDANT.get()));
        // Multiplicative: each of the three attributes ends at 70% of its base.
        for (var a : List.of(ATTACK_DAMAGE, ALObjects.Attributes.ARROW_DAMAGE, AttributeRegistry.SPELL_POWER))
            assertEquals(p.getAttributeBaseValue(a) * 0.7, p.getAttributeValue(a), 1e-6);
        assertEquals(2, inv.getSlots("necklace"));
        inv.setEquippedCurio("feet", 0, new ItemStack(C6C.MOMENTUM_BOOTS.get()));
        assertEquals(p.getAttributeBaseValue(MOVEMENT_SPEED) * 0.85, p.getAttributeValue(MOVEMENT_SPEED), 1e-6);
        inv.setEquippedCurio("ring", 0, new ItemStack(C6C.COLOSSUS_RING.get()));
        assertEquals(p.getAttributeBaseValue(ATTACK_SPEED) - 0.2, p.getAttributeValue(ATTACK_SPEED), 1e-6);
        inv.setEquippedCurio("necklace", 0, ItemStack.EMPTY);
        assertEquals(atk * 1.15, p.getAttributeValue(ATTACK_DAMAGE), 1e-6);
    }

    /**
     * Wrath raises 10 to 25 against an untagged mob and to 16 against a type tagged
     * RESIST_TO_WRATH. The pendant's bonus grows with the number of harmful effects. The timid
     * curse shrinks damage taken as difficulty rises. The ring of life cuts 30 to 18 unless the
     * damage bypasses invulnerability, and at low health it sometimes leaves the player alive at 1
     * health.
     */
    @Test void curseDamageRulesAndCaps() {
        Level l = Launcher.boot().overworld();
        EntityType<Mob> resist = new EntityType<>("blaze");
        // The tag is bound straight onto this new type's holder, so only this mob counts as
        // resistant.
        resist.builtInRegistryHolder().bindTag(C6CTags.RESIST_TO_WRATH);
        ServerPlayer wrath = wearing("wrath", "curse", new CurseOfWrath(new Item.Properties()));
        assertEquals(List.of(25f, 16f), List.of(hit(wrath, mob(l, 0), 10), hit(wrath, mob(l, 0, resist), 10)));
        ServerPlayer pend = wearing("pend", "necklace", C6C.MALEFIC_PENDANT.get());
        List<Float> dealt = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            // A new anonymous MobEffect each time, so the player collects distinct effects instead
            // of refreshing one; the hits come after the 5th and the 13th.
            pend.addEffect(new MobEffectInstance(Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 0) {}), 100));
            if (i == 4 || i == 12) dealt.add(hit(pend, mob(l, 0), 10));
        }
        // Five effects raise 10 to 12; thirteen give 15 rather than the 15.2 that the same rate
        // per effect would reach, so the bonus is capped.
        assertEquals(12, dealt.get(0), 1e-4);
        assertEquals(15, dealt.get(1), 1e-4);
        // DrainTrait's post-hurt step leaves all 13 effects on the pendant wearer.
        new DrainTrait().postHurtImpl(1, mob(l, 0), pend);
        assertEquals(13, pend.getActiveEffects().size());
        ServerPlayer timid = wearing("timid", "curse", C6C.CURSE_OF_TIMID.get());
        DifficultyLevel.setBase(timid, 80);
        // 10 damage taken becomes 6 at difficulty 80 and 2 at difficulty 200.
        assertEquals(6, hit(mob(l, 0), timid, 10), 1e-4);
        DifficultyLevel.setBase(timid, 200);
        assertEquals(2, hit(mob(l, 0), timid, 10), 1e-4);
        ServerPlayer life = wearing("life", "ring", new RingOfLife(new Item.Properties()));
        Mob m = mob(l, 0);
        assertEquals(18, hit(m, life, 30), 1e-4);
        var bypass = new Holder.Reference<>(DamageTypes.GENERIC, new DamageType("generic"));
        bypass.bindTag(DamageTypeTags.BYPASSES_INVULNERABILITY);
        // The same 30 damage, but from a source tagged BYPASSES_INVULNERABILITY, skips the ring's
        // cut.
        assertEquals(30, CurseCurioItem.onHit(new Hit(new DamageSource(bypass, m), life, 30)), 1e-4);
        // At 5 health, each seeded roll below 0.5 leaves 4 damage, ending at 1 health; otherwise
        // the usual 18 goes through.
        life.setHealth(5);
        for (long seed = 0; seed < 8; seed++) { // seeds 1, 2, 4, 5 survive at 1 health
            l.random.setSeed(seed * 7919);
            float expect = new Random(seed * 7919).nextFloat() < 0.5f ? 4 : 18;
            assertEquals(expect, hit(m, life, 30), 1e-4);
        }
        // The ring's cases leave the player with 10 ticks of invulnerability.
        assertEquals(10, life.invulnerableTime);
    }

    /**
     * A plain player's arrow hurts with the ARROW type, while an arrow shot by a ward breaker
     * wearer hurts with MOB_ATTACK and names the wearer as the attacker.
     */
    @Test void wardBreakerArrowsHitAsMelee() {
        Level l = Launcher.boot().overworld();
        class Arrow extends AbstractArrow {
            /**
             * The constructor sets the owner and hits the target at once, so creating an Arrow is
             * the whole shot.
             */
            Arrow(Entity owner, Entity target) { super(new EntityType<>("arrow"), l); setOwner(owner); onHitEntity(new EntityHitResult(target)); }
        }
        List<DamageSource> got = new ArrayList<>();
        Mob target = new Mob(new EntityType<>("zombie"), l) {
            @Override public boolean hurt(DamageSource s, float a) { got.add(s); return super.hurt(s, a); }
        };
        ServerPlayer ward = wearing("wardArcher", "charm", C6C.WARD_BREAKER.get());
        new Arrow(Launcher.addPlayer("archer"), target);
        new Arrow(ward, target);
        // The entries follow creation order: index 0 is the plain archer's arrow and index 1 the
        // wearer's.
        assertTrue(got.get(0).is(DamageTypes.ARROW) && got.get(1).is(DamageTypes.MOB_ATTACK));
        assertSame(ward, got.get(1).getEntity());
    }

    /**
     * The elytra in the back slot starts a glide while falling and loses durability from curio
     * ticks. Whether it may be equipped from use follows ELYTRA_DEF_EQUIP_ON_CHEST, which this
     * test leaves set to false.
     */
    @Test void elytraFliesFromCurioSlotAndEquipRuleFollowsConfig() {
        ServerPlayer p = Launcher.addPlayer("fly");
        ItemStack el = new ItemStack(Items.ELYTRA);
        cur(p).setEquippedCurio("back", 0, el);
        p.setDeltaMovement(0, -0.5, 0);
        // Ticks the curios at tickCount 1 and then 20; together they leave exactly one point of
        // damage on the elytra.
        for (int t : new int[] {1, 20}) { p.tickCount = t; cur(p).tick(); }
        assertTrue(p.isFallFlying());
        assertEquals(1, el.getDamageValue());
        SlotContext ctx = new SlotContext("back", p, 0);
        Config.ELYTRA_DEF_EQUIP_ON_CHEST.set(true);
        // With the option on, using the elytra does not equip it into the back slot; with it off,
        // it does.
        assertFalse(new CurioElytra().canEquipFromUse(ctx, el));
        Config.ELYTRA_DEF_EQUIP_ON_CHEST.set(false);
        assertTrue(new CurioElytra().canEquipFromUse(ctx, el));
    }

    /**
     * Every armor piece takes half the damage with the fraction dropped: 5 becomes 2 and 1 becomes
     * 0.
     */
    @Test void armorLosesHalfDurability() {
        var chest = new ArmorHurtEvent.ArmorEntry(new ItemStack(Items.ELYTRA), 5);
        var feet = new ArmorHurtEvent.ArmorEntry(new ItemStack(Items.ELYTRA), 1);
        NeoForge.EVENT_BUS.post(new ArmorHurtEvent(Map.of(EquipmentSlot.CHEST, chest, EquipmentSlot.FEET, feet), Launcher.addPlayer("armor")));
        assertEquals(List.of(2f, 0f), List.of(chest.newDamage, feet.newDamage));
    }

    /**
     * Calls Launcher.boot each time and returns its End level; the spell, mace and trial checks
     * rely on the End, since the scroll does not cast in the overworld.
     */
    static ServerLevel end() { return Launcher.boot().getLevel(Level.END); }

    /**
     * Builds a throwaway spell that costs 40 mana and records each cast's target from
     * TargetEntityCastData. It puts the spell on a scroll in the spell slot, moves the player to
     * the End, sets their mana and returns the list that grows with each cast.
     */
    static List<LivingEntity> mage(ServerPlayer p, float mana) {
        List<LivingEntity> hits = new ArrayList<>();
        AbstractSpell bolt = new AbstractSpell("test:bolt", null, 40, 0) {
            @Override public void onCast(Level l, int lv, LivingEntity c, CastSource s, MagicData d) { hits.add(((TargetEntityCastData) d.getAdditionalCastData()).target()); }
        };
        ItemStack scroll = new ItemStack(new Scroll(new Item.Properties()));
        scroll.set(ISpellContainer.SPELL_CONTAINER, ISpellContainer.of(new SpellData(bolt, 1)));
        cur(p).setEquippedCurio("spell", 0, scroll);
        // Moving to the End comes before casting because the overworld hit in the mana test shows
        // no cast there.
        p.setLevel(end());
        MagicData.getPlayerMagicData(p).setMana(mana);
        return hits;
    }

    /**
     * The scroll casts on a melee hit only with at least half its cost in mana, at most once per
     * tick and only in the End. Mana never goes below 0.
     */
    @Test void scrollsCastOnHitWithManaRules() {
        ServerPlayer p = Launcher.addPlayer("mage");
        List<LivingEntity> hits = mage(p, 19);
        MagicData md = MagicData.getPlayerMagicData(p);
        Mob a = mob(end(), 0), ow = mob(Launcher.boot().overworld(), 0);
        DamageSource src = p.damageSources().playerAttack(p);
        // A tick passes before each hit that is meant to cast, since a second hit in the same tick
        // is ignored.
        Launcher.tick(1);
        a.hurt(src, 1); // 19 < half of 40: no cast
        md.setMana(20);
        Launcher.tick(1);
        a.hurt(src, 1); // cast; 20 - 40 stops at 0
        assertEquals(List.of(0f, 1), List.of(md.getMana(), hits.size()));
        md.setMana(100);
        a.hurt(src, 1); // same tick: no cast
        Launcher.tick(1);
        ow.hurt(src, 1); // Overworld: no cast
        Launcher.tick(1);
        a.hurt(src, 1);
        assertEquals(List.of(a, a), hits);
        // After the second cast, 100 - 40 = 60.
        assertEquals(60, md.getMana());
    }

    /**
     * A mace hit from the ring wearer sets their fall distance to 5.1 and spares them that fall's
     * damage. It deals the wearer's attack damage to the mob 10 blocks away, casts the scroll
     * there and lifts that mob by 0.7. The mob at 20 blocks is untouched, the plain player's hit
     * changes nothing, and mana stays 30, so the smash cast costs nothing.
     */
    @Test void colossusMaceSmashHitsAndCastsAround() {
        ServerPlayer plain = Launcher.addPlayer("plainMace"), p = wearing("smash", "ring", C6C.COLOSSUS_RING.get());
        List<LivingEntity> hits = mage(p, 30);
        Mob target = mob(end(), 0), near = mob(end(), 10), far = mob(end(), 20);
        // The mobs are added to the End so the area search around the target can find them.
        List.of(target, near, far).forEach(end()::addFreshEntity);
        for (ServerPlayer x : List.of(plain, p)) ((MaceItem) Items.MACE).hurtEnemy(new ItemStack(Items.MACE), target, x);
        assertEquals(List.of(0f, 5.1f, true), List.of(plain.fallDistance, p.fallDistance, p.isIgnoringFallDamageFromCurrentImpulse()));
        // The near mob loses exactly the wearer's attack damage from its 20 health, while the far
        // one keeps all 20.
        assertEquals(List.of(20 - (float) p.getAttributeValue(ATTACK_DAMAGE), 20f), List.of(near.getHealth(), far.getHealth()));
        assertEquals(0.7, near.getDeltaMovement().y, 1e-6);
        // Only the near mob is recorded, so the smash casts on mobs around the target and not on
        // the target itself.
        assertEquals(List.of(near), hits);
        assertEquals(30, MagicData.getPlayerMagicData(p).getMana());
    }

    /**
     * Each row passes a mob, a player or null, and a starting difficulty to
     * MobDifficultyCollector. The test records the level TraitManager.fill returns and then the
     * collector's suppression.
     */
    @Test void trialSpawnerMobLevels() {
        ServerPlayer p = Launcher.addPlayer("omen");
        p.addEffect(new MobEffectInstance(MobEffects.TRIAL_OMEN, 100, 2)); // 2 * 20 + 60 over 100
        Mob e = mob(end(), 0), o = mob(Launcher.boot().overworld(), 0), wild = mob(end(), 0);
        List<Object> got = new ArrayList<>();
        // Rows in order: End with the omen player from 0 gives 200 and 0.35; End with no player
        // from 400 gives 299 and 0.35. Overworld from 500 gives 150 and 0.5, overworld from 0
        // gives 70 and 0.5, and the naturally spawned mob from 5 gives 5 and 0.0.
        for (Object[] c : new Object[][] {{e, p, 0}, {e, null, 400}, {o, p, 500}, {o, p, 0}, {wild, p, 5}}) {
            Mob m = (Mob) c[0];
            // Only the wild mob spawns as NATURAL; it keeps its starting 5 and gets no
            // suppression.
            m.finalizeSpawn(null, null, m == wild ? MobSpawnType.NATURAL : MobSpawnType.TRIAL_SPAWNER, null);
            var col = new MobDifficultyCollector((ServerPlayer) c[1], (int) c[2]);
            got.add(TraitManager.fill(new MobTraitCap(), m, new HashMap<>(), col));
            got.add(col.suppression);
        }
        assertEquals(List.of(200, 0.35, 299, 0.35, 150, 0.5, 70, 0.5, 5, 0.0), got);
    }

    /**
     * Knockout goes ahead with no totem, or with a curio totem whose allow returns false. It is
     * cancelled by a totem that allows, or by an item tagged PASSTHROUGH_DEATH_WHEN_HELD held in
     * the selected slot or in slot 40, the offhand.
     */
    @Test void knockoutCancelledByCurioTotemOrHeldPassthrough() {
        HardcoreRevival.initialize();
        Item pass = new Item(new Item.Properties());
        pass.builtInRegistryHolder().bindTag(ModItemTags.PASSTHROUGH_DEATH_WHEN_HELD);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ServerPlayer p = Launcher.addPlayer("ko" + i);
            boolean allow = i == 2;
            // A local class per iteration, so each Totem captures that iteration's allow value;
            // only player 2 gets true.
            class Totem extends Item implements ILCTotem {
                Totem() { super(new Item.Properties()); }
                public boolean allow(LivingEntity e, DamageSource s) { return allow; }
            }
            if (i == 1 || i == 2) cur(p).setEquippedCurio("charm", 0, new ItemStack(new Totem()));
            // Player 3 holds the item in the selected hotbar slot and player 4 in slot 40; players
            // 0 to 2 hold nothing.
            if (i >= 3) p.getInventory().setItem(i == 3 ? p.getInventory().selected : 40, new ItemStack(pass));
            out.add(HardcoreRevival.knockOut(p, p.damageSources().generic()));
        }
        assertEquals(List.of(true, true, false, false, false), out);
    }

    /**
     * A natural fire boss spawn gets 5% more speed and 0.8 less interaction range, and its attack
     * goal is given the melee intervals and bias checked here. Each tick it summons a knight on a
     * 1-in-5 roll. While aggressive and facing the attacker, it parries some hits of 100 damage.
     */
    @Test void fireBossSpawnSummonsParryAndGoal() throws Exception {
        FireBossEntity b = new FireBossEntity(new EntityType<>("fire_boss"), end());
        b.finalizeSpawn(end(), null, MobSpawnType.NATURAL, null);
        assertEquals(b.getAttributeBaseValue(MOVEMENT_SPEED) * 1.05, b.getAttributeValue(MOVEMENT_SPEED), 1e-6);
        assertEquals(b.getAttributeBaseValue(ENTITY_INTERACTION_RANGE) - 0.8, b.getAttributeValue(ENTITY_INTERACTION_RANGE), 1e-6);
        List<Object> goal = new ArrayList<>();
        // These goal fields are private, so they are read by reflection after setAccessible.
        for (String f : List.of("meleeAttackIntervalMin", "meleeAttackIntervalMax", "meleeBiasMin", "meleeBiasMax")) {
            var field = WarlockAttackGoal.class.getDeclaredField(f);
            field.setAccessible(true);
            goal.add(field.get(b.getAttackGoal()));
        }
        assertEquals(List.of(250, 300, 0.02f, 0.2f), goal);
        b.getRandom().setSeed(7);
        Random r = new Random(7);
        int knights = 0;
        // One nextInt(5) per tick with seed 7 predicts the summons: the count of zero rolls must
        // equal summonedKnights.
        for (int i = 0; i < 50; i++) { b.tick(); knights += r.nextInt(5) == 0 ? 1 : 0; }
        assertEquals(knights, b.summonedKnights);
        b.getAttribute(MAX_HEALTH).setBaseValue(1000);
        b.setHealth(1000);
        b.setAggressive(true); // facing +z, the attacker 5 blocks ahead
        b.setPos(0, 64, 0);
        DamageSource src = b.damageSources().mobAttack(mob(end(), 0));
        src.getEntity().setPos(0, 64, 5);
        assertTrue(b.hurt(src, 40)); // 40 - 30 = 10 points never parry
        int parried = 0;
        // Before each hit of 100, the boss random is seeded with seed * 7919; a first float below
        // 0.55 means a parry, and hurt then returns false.
        for (long seed = 0; seed < 6; seed++) {
            b.getRandom().setSeed(seed * 7919);
            boolean parry = new Random(seed * 7919).nextFloat() < 0.55f;
            assertEquals(!parry, b.hurt(src, 100));
            parried += parry ? 1 : 0;
        }
        // Four of six hits parried; the two that land take 200, and the first hit took 40, so
        // health ends at 1000 - 40 - 200.
        assertEquals(List.of(4, 1000 - 40 - 200f), List.of(parried, b.getHealth()));
        // Each parry adds one event, and the first parry plays FIRE_DAGGER_PARRY with the
        // offhand_parry animation.
        assertEquals(List.of(parried, SoundRegistry.FIRE_DAGGER_PARRY.get(), "offhand_parry"), List.of(b.events.size(), b.playedSounds.get(0), b.animations.get(0)));
    }

    /**
     * On its death tick the dead king returns to its spawn position on a 20% roll. The ice spider
     * egg, as a schematic block, consumes one egg item unless it is frosted, which makes it
     * invalid. Placing a spider puts it at a point between the player's eyes and the aimed
     * position.
     */
    @Test void deadKingSpawnPosAndIceSpiderEgg() {
        // The subclass only exposes tickDeath for calling from the test.
        class King extends DeadKingBoss {
            King() { super(new EntityType<>("dead_king"), end()); }
            void death() { tickDeath(); }
        }
        King k = new King();
        Vec3 spawn = new Vec3(5, 70, 5);
        k.setSpawnPos(spawn);
        // The king is reset to the origin on each pass, so it equals the spawn only when that
        // death tick moved it; the End random's first float below 0.2 predicts a move.
        for (long seed = 0; seed < 10; seed++) {
            k.setPos(0, 64, 0);
            end().random.setSeed(seed * 7919);
            k.death();
            assertEquals(new Random(seed * 7919).nextFloat() < 0.2f, k.position().equals(spawn));
        }
        IceSpiderEggBlock egg = new IceSpiderEggBlock(BlockBehaviour.Properties.of());
        // The default egg state needs one ICE_SPIDER_EGG_BLOCK_ITEM with CONSUME usage; the
        // frosted state gives an invalid requirement instead.
        var req = ((SpecialBlockItemRequirement) egg).getRequiredItems(egg.defaultBlockState(), null).getRequiredItems().get(0);
        assertEquals(List.of("CONSUME", ItemRegistry.ICE_SPIDER_EGG_BLOCK_ITEM.get()), List.of(req.usage().name(), req.stack().getItem()));
        assertTrue(((SpecialBlockItemRequirement) egg).getRequiredItems(egg.defaultBlockState().setValue(IceSpiderEggBlock.EGG_FROSTED, true), null).isInvalid());
        IceSpiderEntity spider = new IceSpiderEntity(new EntityType<>("ice_spider"), end());
        ServerPlayer p = Launcher.addPlayer("eggs");
        // Eye height is subtracted so the player's eyes sit exactly at y 65, with x 10.
        p.setPos(10, 65 - p.getEyeHeight(), 0);
        assertTrue(egg.tryPlaceSpiderInWorld(spider, new Vec3(0, 60, 0), p));
        // Aiming at (0, 60, 0) from those eyes, the placement succeeds and puts the spider at (6,
        // 63, 0) within 1e-6.
        assertEquals(0, spider.position().distanceTo(new Vec3(6, 63, 0)), 1e-6);
    }
}
