package net.mcreator.spiderstitanfall.races;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * SPIDERS MEET TITANFALL - SOUL WEAPONS.
 *
 * A soul-bound weapon conjured from the bearer's own soul. It is a part of you:
 * it costs soul power while held, it is UNBREAKABLE and SOUL-BOUND (no drop on
 * death, returns to you), and it POWERS you (held weapon deals more damage with
 * mastery and swings faster). While it is banked in the soul, mastery is frozen.
 */
public final class SoulWeapons {
	/** Every soul weapon item in the pack, by weapon id - populated at registration. */
	public static final Map<String, Item> ITEMS = new HashMap<>();
	/** Marker for a soul weapon so ability hooks can find it. */
	public interface SoulItem {
		String weapon();
	}

	/**
	 * A soul weapon. Irreplaceable: cannot be broken, will not fall from you on
	 * death (it is yours), and drains soul power while held.
	 */
	public static class SoulWeaponItem extends SwordItem implements SoulItem {
		public final String weapon;

		public String weapon() {
			return weapon;
		}

		public SoulWeaponItem(String weapon) {
			// Attack speed −2.4 gives 1.6 swings per second from the base of 4.
			super(Tiers.NETHERITE, 20, -2.4f, new Properties().m_41487_(1).m_41486_().m_41503_(0));
			this.weapon = weapon;
		}

		@Override
		public Component m_7626_(ItemStack stack) {
			SoulWeaponDef def = Skills.WEAPONS.get(weapon);
			// An unknown id falls back to the raw id in white.
			return Component.m_237113_(def != null ? def.name() : weapon)
					.m_130938_(s -> s.m_178520_(def != null ? def.color() : 0xFFFFFF));
		}

		// It is a part of you, never worn out.
		@Override
		public boolean isDamageable(ItemStack stack) {
			return false;
		}

		// Always shimmers.
		@Override
		public boolean m_5812_(ItemStack stack) {
			return true;
		}

		@Override
		public void m_7373_(ItemStack stack, Level level, List<Component> tip, TooltipFlag flag) {
			SoulWeaponDef def = Skills.WEAPONS.get(weapon);
			if (def != null)
				tip.add(Component.m_237113_(def.desc()).m_130940_(ChatFormatting.GRAY));
			tip.add(Component.m_237113_("Soul-bound: returns to you on death").m_130940_(ChatFormatting.DARK_AQUA));
			tip.add(Component.m_237113_("Drains soul power while held").m_130940_(ChatFormatting.DARK_RED));
			if (stack.m_41782_() && stack.m_41783_().m_128403_("SoulOwner")) {
				tip.add(Component.m_237113_("Bound to " + stack.m_41783_().m_128461_("SoulOwnerName"))
						.m_130940_(ChatFormatting.DARK_PURPLE));
			}
		}
	}

	/** Soul Siphoned: each stack saps attack, speed and armor a little. */
	public static class SoulSiphoned extends MobEffect {
		public SoulSiphoned() {
			super(MobEffectCategory.HARMFUL, 3786976);
			// The modifier amounts scale with stack count: at 10 stacks (amp 9) this is −50%
			// attack, −30% speed and −40% armor.
			m_19472_(Attributes.f_22281_, "6e1b3c52-8a7d-4f0e-9b1a-5d2c7e9f4a11", -0.05,
					AttributeModifier.Operation.MULTIPLY_TOTAL);
			m_19472_(Attributes.f_22279_, "a3c94f10-2b6e-4d8a-8f5c-1e7b9d3a6c22", -0.03,
					AttributeModifier.Operation.MULTIPLY_TOTAL);
			m_19472_(Attributes.f_22284_, "c8d2e6f4-1a3b-4c5d-9e7f-2b4d6f8a0c33", -0.04,
					AttributeModifier.Operation.MULTIPLY_TOTAL);
		}

		@Override
		public boolean m_6584_(int duration, int amp) {
			// Tick work runs every 10th tick of remaining duration.
			return duration % 10 == 0;
		}

		@Override
		public Component m_19482_() {
			return Component.m_237113_("Soul Siphoned");
		}

		@Override
		public void m_6742_(LivingEntity e, int amp) {
			if (e.m_9236_() instanceof ServerLevel level) {
				// Particle count grows with stacks by integer division: 1 for amp 0–2, up to 4 at
				// amp 9.
				level.m_8767_(ParticleTypes.f_123746_, e.m_20185_(), e.m_20186_() + e.m_20206_() * 0.6, e.m_20189_(),
						1 + amp / 3, 0.3, 0.3, 0.3, 0.01);
			}
		}
	}

	/** Withering X: a wither that ticks once a second and carries its owner's specials. */
	public static class WitheringX extends MobEffect {
		public WitheringX() {
			super(MobEffectCategory.HARMFUL, 2829099);
		}

		@Override
		public boolean m_6584_(int duration, int amp) {
			// Runs every 20 ticks, once a second. Damage is 1 + amp per tick.
			return duration % 20 == 0;
		}

		@Override
		public void m_6742_(LivingEntity e, int amp) {
			if (e.m_9236_().m_5776_())
				return;
			float dmg = 1f + amp;
			// The owner is looked up by UUID among players in the target's level. If none is
			// found, the base damage still lands but no specials apply.
			Player owner = e.getPersistentData().m_128403_("witherx_owner")
					? e.m_9236_().m_46003_(e.getPersistentData().m_128342_("witherx_owner")) : null;
			int weak = amp;
			boolean slow = false;
			if (owner != null) {
				CompoundTag ot = RaceData.get(owner);
				weak += (int) Skills.special(ot, "wither_weak");
				slow = Skills.special(ot, "wither_slow") > 0;
				float heal = Skills.special(ot, "wither_heal");
				if (heal > 0)
					owner.m_5634_(dmg * heal);
				// Counted damage is capped at the target's remaining health.
				RaceData.addCounter(owner, "WITHER_DAMAGE", Math.min(dmg, e.m_21223_()));
			}
			e.f_19802_ = 0; // every tick lands, regardless of i-frames
			e.m_6469_(e.m_269291_().m_269425_(), dmg);
			// Weakness strength is amp plus wither_weak, capped at 4.
			e.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 40, Math.min(4, weak), false, false, true));
			if (slow)
				e.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1, false, false, true));
			((ServerLevel) e.m_9236_()).m_8767_(ParticleTypes.f_123762_, e.m_20185_(), e.m_20186_() + e.m_20206_() * 0.6,
					e.m_20189_(), 6, e.m_20205_() * 0.4, e.m_20206_() * 0.3, e.m_20205_() * 0.4, 0.01);
		}

		@Override
		public Component m_19482_() {
			return Component.m_237113_("Withering X");
		}

		// nothing cures it
		@Override
		public List<ItemStack> getCurativeItems() {
			return new ArrayList<>();
		}
	}

	/** Stack id of a soul weapon ("" if not). */
	public static String weaponId(ItemStack stack) {
		return (stack.m_41720_() instanceof SoulItem s) ? s.weapon() : "";
	}

	private static final UUID SPEED_ID = UUID.fromString("5b0f9a52-2c1e-4f6d-9a77-1d3e5b7c9a03");

	// --- SCARRING + SOUL HUNGER tunables -------------------------------------
	public static final int SCAR_INTERVAL = 200;       // ticks between bites while unpaid (10s)
	public static final int WITHER_PER_HIT = 8;
	public static final float HUNGER_PER_SECOND = 1f;   // the blade's passive hunger
	public static final float HUNGER_PER_HIT = 1f;    // each strike feeds it
	public static final float HUNGER_PER_KILL = 5f;    // each kill feeds it more
	public static final float HUNGER_SCALE = 40f;      // hunger multiplies drain: 1 + hunger/SCALE
	public static final float MAX_HUNGER_MULT = 4f;    // cap on the hunger multiplier
	public static final float HUNGER_DECAY_PER_SECOND = 2f; // fades this fast while not in hand
	public static final int OVERLOAD_INTERVAL = 40;    // damage tick interval (2s)
	public static final float OVERLOAD_DAMAGE = 1f;    // per-tick base, scaled by overload level
	public static final float OVERLOAD_DECAY_HELD = 0.25f; // overload/sec while in hand
	public static final float OVERLOAD_DECAY_SHEATHED = 2f; // overload/sec while not in hand
	public static final int AUTO_STOW_TICKS = 600;     // carried-but-unheld this long -> returns to the soul

	private SoulWeapons() {
	}

	/** The hunger multiplier currently applied to the passive drain. */
	public static float hungerMult(Player p) {
		return Math.min(MAX_HUNGER_MULT, 1f + Abilities.tmp(p).m_128457_("soulHunger") / HUNGER_SCALE);
	}

	static void addHunger(Player p, float amt) {
		CompoundTag t = Abilities.tmp(p);
		// cap the stored hunger where its multiplier caps
		float cap = 120f;
		// 120 is where the multiplier reaches its cap: 1 + 120 / HUNGER_SCALE(40) = 4 =
		// MAX_HUNGER_MULT. Storing more would only slow the decay when the blade is put away. Held
		// with no hits, it fills in 120 seconds at 0.05 per tick.
		t.m_128350_("soulHunger", Math.max(0, Math.min(cap, t.m_128457_("soulHunger") + amt)));
	}

	// =====================================================================
	// REGISTRATION (mod event bus)
	// =====================================================================
	public static MobEffect WITHERING_X;
	public static MobEffect SOUL_SIPHONED;
	public static final int SIPHON_MAX = 10;              // max Soul Siphoned stacks
	public static final int SIPHON_TICKS = 160;           // siphon window (8s)
	public static final float SIPHON_DMG_PER_STACK = 0.06F; // +6% damage per stack

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class Registration {
		@SubscribeEvent
		public static void register(RegisterEvent event) {
			event.register(Registries.f_256913_, h -> {
				for (String weapon : new String[]{"withering", "submission"}) {
					SoulWeaponItem item = new SoulWeaponItem(weapon);
					// ITEMS is filled here; make and the creative tab read it afterwards.
					ITEMS.put(weapon, item);
					h.register(new ResourceLocation("spiders_titanfall", "blade_of_" + weapon), item);
				}
				// Earthsong: the spirit bow
				SoulBowItem bow = new SoulBowItem("earthsong");
				ITEMS.put("earthsong", bow);
				h.register(new ResourceLocation("spiders_titanfall", "earthsong_bow"), bow);
			});
			event.register(Registries.f_256929_, h -> {
				// These fields stay null until this callback runs.
				WITHERING_X = new WitheringX();
				h.register(new ResourceLocation("spiders_titanfall", "withering_x"), WITHERING_X);
				SOUL_SIPHONED = new SoulSiphoned();
				h.register(new ResourceLocation("spiders_titanfall", "soul_siphoned"), SOUL_SIPHONED);
			});
		}

		@SubscribeEvent
		public static void setup(FMLCommonSetupEvent event) {
			event.enqueueWork(SubmissionWeapon::register);
			event.enqueueWork(WitheringWeapon::register);
			event.enqueueWork(EarthsongWeapon::register);
		}

		@SubscribeEvent
		public static void tab(BuildCreativeModeTabContentsEvent event) {
			if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL_WEAPONRY.getKey()) {
				// ITEMS is a HashMap, so the tab order of the weapons is not fixed.
				ITEMS.values().forEach(event::m_246326_);
			}
		}
	}

	// =====================================================================
	// CONJURING AND CALLING THE BLADE
	// =====================================================================
	public static ItemStack make(Player owner, String weapon) {
		// The stack is bound by UUID; the stored name is only shown in the tooltip. The weapon id
		// must be in ITEMS.
		ItemStack s = new ItemStack(ITEMS.get(weapon));
		s.m_41784_().m_128362_("SoulOwner", owner.m_20148_());
		s.m_41784_().m_128359_("SoulOwnerName", owner.m_7755_().getString());
		return s;
	}

	public static boolean isSoulWeapon(ItemStack s) {
		return s.m_41720_() instanceof SoulItem;
	}

	public static boolean ownedBy(ItemStack s, Player p) {
		return isSoulWeapon(s) && s.m_41782_() && s.m_41783_().m_128403_("SoulOwner")
				&& s.m_41783_().m_128342_("SoulOwner").equals(p.m_20148_());
	}

	public static boolean hasWeapon(Player p) {
		for (ItemStack s : p.m_150109_().f_35974_)
			if (ownedBy(s, p))
				return true;
		// The main inventory list is scanned, then the off-hand, which is held outside it.
		return ownedBy(p.m_21206_(), p);
	}

	/** Place the bearer's soul blade into their inventory. */
	public static void conjure(ServerPlayer p) {
		SoulWeaponDef def = Skills.weaponOf(RaceData.get(p));
		// Do nothing for a weapon with no registered item, or when a bound blade is already
		// carried.
		if (def == null || !ITEMS.containsKey(def.id()))
			return;
		if (hasWeapon(p))
			return;
		ItemStack given = make(p, def.id());
		Abilities.tmp(p).m_128356_("soulLastHeld", p.m_9236_().m_46467_());
		if (!p.m_150109_().m_36054_(given))
			p.m_36176_(given, false); // inventory full: it lands at your feet, still bound to you
		((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_123746_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(),
				60, 0.6, 0.8, 0.6, 0.05);
		p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_12563_, SoundSource.PLAYERS, 0.5f, 1.6f);
		p.m_5661_(Component.m_237113_("§3§lYour soul takes form: §b" + def.name()), false);
	}

	// =====================================================================
	// END GAME: USE IT ENOUGH AND YOU LEARN IT (an endless grind)
	// =====================================================================
	public static float masteryNeeded(int rank) {
		// Damage needed for the next rank grows 35% per rank: rank 0 needs 1500, rank 1 needs
		// 2025, rank 2 about 2734.
		return (float) (1500.0 * Math.pow(1.35f, rank));
	}

	public static final float MASTERY_DAMAGE = 1.5f; // +1.5 hit damage per mastery rank
	public static final float MASTERY_BASE = 1500f; // damage-to-next-rank at rank 0
	public static final float MASTERY_GROWTH = 1.35f;
	public static final float LOW_SOUL_BONUS = 0.75f; // up to +75% damage at empty soul

	public static int masteryRank(CompoundTag tag) {
		return tag.m_128451_("soulRank");
	}

	public static float masteryProgress(CompoundTag tag) {
		return (float) (Skills.counter(tag, "SOUL_DAMAGE") - tag.m_128459_("soulRankBase"));
	}

	static void checkMastery(ServerPlayer p) {
		CompoundTag tag = RaceData.get(p);
		int rank = masteryRank(tag);
		if (masteryProgress(tag) < masteryNeeded(rank))
			return;
		tag.m_128405_("soulRank", rank + 1);
		// Progress resets to zero here, so damage past the threshold does not carry into the next
		// rank. Only one rank is gained per call, however large the surplus.
		tag.m_128347_("soulRankBase", Skills.counter(tag, "SOUL_DAMAGE"));
		p.m_5661_(Component.m_237113_("§b§lSoul Mastery " + (rank + 1)
				+ "! §7Your soul weapon deals +1.5 more damage."), false);
		p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1f, 0.6f);
		RaceData.sync(p, false);
	}

	/** Has this bearer already awakened their soul weapon? */
	public static boolean conjured(Player p) {
		SoulWeaponDef def = Skills.weaponOf(RaceData.get(p));
		// The weapon counts as awakened once its skill node "soul_<id>_0" is unlocked.
		return def != null && Skills.unlocked(RaceData.get(p), "soul_" + def.id() + "_0");
	}

	// =====================================================================
	// WIELD/STOW - sheathe it back into your soul anytime
	// =====================================================================
	public static void stow(ServerPlayer p) {
		boolean had = false;
		// Every container slot is cleared, along with the stack on the cursor, so no bound copy
		// survives.
		for (int i = 0; i < p.m_150109_().m_6643_(); i++) {
			if (ownedBy(p.m_150109_().m_8020_(i), p)) {
				p.m_150109_().m_6836_(i, ItemStack.f_41583_);
				had = true;
			}
		}
		if (ownedBy(p.f_36096_.m_142621_(), p)) {
			p.f_36096_.m_142503_(ItemStack.f_41583_);
			had = true;
		}
		// Runs after the blade is cleared, so its hotbar slot is free to take the displaced item
		// back.
		restoreDisplaced(p); // give back whatever the blade displaced
		// Nothing removed and already stowed: skip the effects so repeated calls stay quiet.
		if (!had && RaceData.get(p).m_128471_("soulStowed"))
			return; // nothing to do
		RaceData.get(p).m_128379_("soulStowed", true);
		((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_123746_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(),
				20, 0.3, 0.5, 0.3, 0.03);
		p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 1f, 0.8f);
		glassReverb(p);
		RaceData.sync(p, false);
	}

	// 4-tap reverberation: same sound, decaying gain and slightly lower pitch,
	// scheduled server-side (sounds carry to nearby clients). Luminous glass.
	private static final List<Object[]> ECHOES = new ArrayList<>();

	static void glassReverb(ServerPlayer p) {
		ServerLevel level = (ServerLevel) p.m_9236_();
		// layered INTO the close (the settle lands strong, then a short tail)
		level.m_5594_(null, p.m_20183_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 1.4f, 0.75f); // deep glass stem
		level.m_5594_(null, p.m_20183_(), SoundEvents.f_144242_, SoundSource.PLAYERS, 1.2f, 0.5f);  // the hum relaxing
		level.m_5594_(null, p.m_20183_(), SoundEvents.f_144050_, SoundSource.PLAYERS, 0.8f, 0.6f);  // the wire's ring
		// then the decaying reverb taps
		long t = level.m_46467_();
		// Each tap holds a tick delay, volume and pitch: 4, 9, 15 and 23 ticks after the close,
		// each quieter and slightly lower.
		float[][] taps = {{4, 0.7f, 0.72f}, {9, 0.45f, 0.70f}, {15, 0.28f, 0.68f}, {23, 0.16f, 0.66f}};
		for (float[] tap : taps)
			ECHOES.add(new Object[]{level, p.m_20182_(), t + (long) tap[0], tap[1], tap[2]});
	}

	@Mod.EventBusSubscriber
	public static class Echoes {
		@SubscribeEvent
		public static void tick(TickEvent.ServerTickEvent e) {
			if (e.phase != TickEvent.Phase.END || ECHOES.isEmpty()) return;
			Iterator<Object[]> it = ECHOES.iterator();
			while (it.hasNext()) {
				Object[] s = it.next();
				ServerLevel l = (ServerLevel) s[0];
				// Due times are compared against each entry's own level clock.
				if (l.m_46467_() < (long) s[2]) continue;
				it.remove();
				Vec3 pos = (Vec3) s[1];
				l.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, SoundEvents.f_11983_,
						SoundSource.PLAYERS, (float) s[3], (float) s[4]);
			}
		}
	}

	/** Put back whatever the blade displaced into that hotbar slot if still free, else anywhere. */
	public static void restoreDisplaced(ServerPlayer p) {
		CompoundTag tag = RaceData.get(p);
		if (!tag.m_128441_("soulDisplaced")) return;
		ItemStack prev = ItemStack.m_41712_(tag.m_128469_("soulDisplaced"));
		int slot = tag.m_128451_("soulDisplacedSlot");
		// The record is removed before placing, so the item is handed back once only.
		tag.m_128473_("soulDisplaced");
		tag.m_128473_("soulDisplacedSlot");
		if (prev.m_41619_()) return;
		// never overwrite a live blade: an occupied slot sends the item elsewhere
		if (slot >= 0 && slot < 9 && p.m_150109_().m_8020_(slot).m_41619_()) {
			// Only hotbar slots 0–8 are reused. Anything else goes to any free slot, and with a
			// full inventory it is dropped at the feet.
			p.m_150109_().m_6836_(slot, prev);
		} else if (!p.m_150109_().m_36054_(prev)) {
			p.m_36176_(prev, false);
		}
		RaceData.sync(p, false);
	}

	/** Pull the blade into your hand. */
	public static void draw(ServerPlayer p) {
		SoulWeaponDef def = Skills.weaponOf(RaceData.get(p));
		if (def == null || !conjured(p) || hasWeapon(p))
			return;
		ItemStack blade = make(p, def.id());
		// Only one displaced item is tracked. Return the old one before recording a new one, or
		// the earlier record would be overwritten and lost.
		restoreDisplaced(p); // clear the previous displacement first
		ItemStack prev = p.m_21205_();
		if (!prev.m_41619_()) {
			// store what was in your hand, in the CURRENT hotbar slot
			RaceData.get(p).m_128365_("soulDisplaced", prev.m_41739_(new CompoundTag()));
			RaceData.get(p).m_128405_("soulDisplacedSlot", p.m_150109_().f_35977_);
		}
		p.m_21008_(InteractionHand.MAIN_HAND, blade);
		RaceData.get(p).m_128379_("soulStowed", false);
		// Restart the idle timer, or a blade drawn after a long stow would be put away on the next
		// tick.
		Abilities.tmp(p).m_128356_("soulLastHeld", p.m_9236_().m_46467_());
		// charge-up, then the heavy settle and its harmonics
		((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_123745_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(),
				20, 0.3, 0.5, 0.3, 0.03);
		p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 3f, 0.6f);
		p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_215772_, SoundSource.PLAYERS, 1.6f, 1.5f);
		p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_12554_, SoundSource.PLAYERS, 1.2f, 1.8f);
		p.m_9236_().m_5594_(null, p.m_20183_(), SoundEvents.f_12326_, SoundSource.PLAYERS, 2f, 0.7f);
		((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_123746_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(),
				50, 0.5, 0.9, 0.5, 0.08);
		((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_235898_, p.m_20185_(), p.m_20186_() + 1.2, p.m_20189_(),
				25, 0.4, 0.6, 0.4, 0.06);
		RaceData.sync(p, false);
	}

	/** Toggle: draw if stowed, stow if carried. */
	public static void toggle(ServerPlayer p) {
		if (hasWeapon(p))
			stow(p);
		else
			draw(p);
	}

	/** Conjure the blade anew if it is not already with its awakened bearer. */
	public static void reconjure(ServerPlayer p) {
		SoulWeaponDef def = Skills.weaponOf(RaceData.get(p));
		if (def == null || !Skills.unlocked(RaceData.get(p), "soul_" + def.id() + "_0")) {
			return;
		}
		if (hasWeapon(p)) {
			p.m_5661_(Component.m_237113_("§7Your soul weapon is already with you."), true);
			return;
		}
		conjure(p);
	}

	// =====================================================================
	// SOUL-BOUND + RETURNS TO YOU + DRAINS WHILE HELD
	// =====================================================================
	@Mod.EventBusSubscriber
	public static class Events {
		/** On death: your blade is yours - removed from drops, restored to you. */
		@SubscribeEvent
		public static void onDrops(LivingDropsEvent e) {
			if (e.getEntity() instanceof ServerPlayer p) {
				// Only blades bound to the dying player are withheld; other players' blades drop
				// normally.
				boolean had = e.getDrops().removeIf(it -> ownedBy(it.m_32055_(), p));
				if (had)
					RaceData.get(p).m_128379_("soulRestore", true);
			}
		}

		@SubscribeEvent
		public static void onRespawn(PlayerEvent.PlayerRespawnEvent e) {
			// The flag is one-shot; conjure itself refuses if a blade is already carried.
			if (e.getEntity() instanceof ServerPlayer p && RaceData.get(p).m_128471_("soulRestore")) {
				RaceData.get(p).m_128473_("soulRestore");
				conjure(p);
			}
		}

		@SubscribeEvent
		public static void onToss(ItemTossEvent e) {
			// tossing simply sheathes the blade - it always comes back
			ItemStack it = e.getEntity().m_32055_();
			if (ownedBy(it, e.getPlayer())) {
				// Cancelling stops the item entity from spawning, so the tossed blade disappears
				// and is only marked as stowed.
				e.setCanceled(true);
				if (e.getPlayer() instanceof ServerPlayer sp) {
					RaceData.get(sp).m_128379_("soulStowed", true);
					sp.m_9236_().m_5594_(null, sp.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 1f, 0.8f);
					glassReverb(sp);
					((ServerLevel) sp.m_9236_()).m_8767_(ParticleTypes.f_123746_, sp.m_20185_(), sp.m_20186_() + 1, sp.m_20189_(), 20, 0.3, 0.5, 0.3, 0.03);
					sp.m_5661_(Component.m_237113_("§3Your soul weapon returns to your soul."), true);
					RaceData.sync(sp, false);
				}
			}
		}

		/** While the blade is in hand it costs soul; stow it to regain soul. */
		@SubscribeEvent
		public static void onTick(TickEvent.PlayerTickEvent e) {
			if (e.phase != TickEvent.Phase.END || !(e.player instanceof ServerPlayer p) || !RaceData.hasRace(p))
				return;
			CompoundTag tag = RaceData.get(p);
			ItemStack main = p.m_21205_();
			boolean held = ownedBy(main, p);
			float soul = tag.m_128457_("soul");
			float cap = Skills.maxSoul(tag);
			float ov = Skills.special(tag, "overflow");

			// the skill tree's attack-speed bonus applies only while the blade is in hand
			AttributeInstance spd = p.m_21051_(Attributes.f_22283_);
			// The modifier is removed and re-added every tick, so it follows the current skill sum
			// and is gone whenever the blade leaves the main hand. The fixed SPEED_ID keeps it
			// from ever stacking.
			if (spd != null) {
				spd.m_22120_(SPEED_ID);
				float want = Skills.swSum(tag, SkillNode.EffectType.SW_SPEED);
				if (held && want > 0)
					spd.m_22118_(new AttributeModifier(SPEED_ID, "Soul weapon speed", want,
							AttributeModifier.Operation.ADDITION));
			}

			if (held && !p.m_7500_()) {
				SoulWeaponDef wd = Skills.WEAPONS.get(weaponId(main));
				// SOUL HUNGER: the blade gets more expensive the longer
				// it is held (decays when not in hand)
				float drainMod = Math.max(0.2f, 1f - Skills.swSum(tag, SkillNode.EffectType.SW_DRAIN));
				addHunger(p, HUNGER_PER_SECOND / 20f);
				// Soul cost per tick. Example: drain 1, no SW_DRAIN, hunger 40 gives a multiplier
				// of 2, so 0.1 per tick or 2 soul per second.
				float drain = (wd != null ? wd.drain() : 1f) * drainMod * hungerMult(p) / 20f;
				tag.m_128350_("hunger", hungerMult(p));
				if (soul > 0f) {
					float paid = Math.min(soul, drain);
					soul -= paid;
					RaceData.addCounter(p, "SOUL_DRAINED", paid);
				} else if (p.f_19797_ % SCAR_INTERVAL == 0) {
					// UNPAID TOLL: the blade devours a heart of your max health
					float lost = tag.m_128457_("scar"), base = 20f + Skills.bonusHealth(tag);
					// One heart (2 health) is taken every SCAR_INTERVAL ticks while soul is empty.
					// It stops while 2 or less would remain, so with base 20 the scar tops out at
					// 18.
					if (base - lost > 2f) {
						tag.m_128350_("scar", lost + 2f); // -1 heart (subtracted from max)
						RaceData.refresh(p);
						RaceData.addCounter(p, "SOUL_SCARRED", 1);
						p.m_6469_(p.m_269291_().m_269425_(), 0.01f); // feel it, never kill
						p.m_5661_(Component.m_237113_("§4Your soul weapon devours a heart... §7(regrows in a day)"), true);
						((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_123746_,
								p.m_20185_(), p.m_20186_() + 1, p.m_20189_(), 15, 0.3, 0.5, 0.3, 0.02);
					}
				}
			} else {
				// not in hand: the hunger fades
				addHunger(p, -0.1f);
				// Off hand, hunger falls 0.1 per tick, 2 per second; from the cap it is gone in 60
				// seconds.
				tag.m_128350_("hunger", hungerMult(p));
			}
			// passive soul recharge while the blade is not carried, boosted by soul_regen
			boolean stowedNow = hasWeapon(p); // still carrying it = not recharging
			long now = p.m_9236_().m_46467_();
			// soulLastHeld is refreshed only while held. A blade carried but unheld for more than
			// AUTO_STOW_TICKS (30 s) is stowed.
			if (held) {
				// idle auto-stow: carried but unheld too long, the blade returns on its own
				Abilities.tmp(p).m_128356_("soulLastHeld", now);
			} else if (stowedNow && now - Abilities.tmp(p).m_128454_("soulLastHeld") > AUTO_STOW_TICKS) {
				stow(p);
				p.m_5661_(Component.m_237113_("§3Your unused soul weapon returns to your soul."), true);
				stowedNow = false;
			}
			// Soul only regenerates when the blade is carried nowhere. The base is 0.05 per tick
			// (1 per second), scaled by 1 + soul_regen.
			if (!stowedNow && soul < cap) {
				soul = Math.min(cap, soul + 0.05f * (1.0f + Skills.special(tag, "soul_regen")));
			}
			tag.m_128350_("soul", Math.min(soul, cap));

			// OVERLOAD FEEDBACK: a gorged blade bites its bearer while held;
			// the pressure drains away, faster when the blade is not in hand.
			float pressure = Abilities.tmp(p).m_128457_("soulOverload");
			if (pressure > 0) {
				if (held && p.f_19797_ % OVERLOAD_INTERVAL == 0) {
					// Self-damage every 2 s is 1 × min(4, 1 + pressure/10), halved with overflow.
					// Pressure 20 gives 3 damage, or 1.5 with overflow.
					float dmg = OVERLOAD_DAMAGE * Math.min(MAX_HUNGER_MULT, 1f + pressure / 10f)
							* (ov > 0 ? 0.5f : 1f); // OVERFLOW: self-hit halved
					p.f_19802_ = 0; // overload must bite, not wait for i-frames
					p.m_6469_(p.m_269291_().m_269425_(), dmg);
					((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_235898_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(),
							6, 0.3, 0.5, 0.3, 0.02);
					// The warning needs both the 40-tick and the 160-tick condition, so it shows
					// at most every 8 seconds.
					if (pressure >= 5 && p.f_19797_ % 160 == 0)
						p.m_5661_(Component.m_237113_("§3The blade is gorged - it is feeding on you!"), true);
				}
				// Pressure drains per tick: 0.0125 in hand, 0.1 otherwise.
				Abilities.tmp(p).m_128350_("soulOverload", Math.max(0, pressure - (held ? OVERLOAD_DECAY_HELD : OVERLOAD_DECAY_SHEATHED) / 20f));
			}
		}

		// ===========================================================
		// SOUL WEAPON HITS: Withering-X for the withering blade; siphon
		// stacks, execute and lifesteal for submission.
		// ===========================================================
		@SubscribeEvent(priority = EventPriority.NORMAL)
		public static void onHurt(LivingHurtEvent e) {
			// SPIDER SOUL: an Earthsong soul arrow gets the blade's damage bonuses
			if (e.getSource().m_7640_() instanceof AbstractArrow ar
					&& ar.m_19880_().contains("spider_soul_arrow") && e.getSource().m_7639_() instanceof ServerPlayer p) {
				CompoundTag tg = RaceData.get(p);
				LivingEntity ld = e.getEntity();
				float bonI = Skills.swSum(tg, SkillNode.EffectType.SW_DAMAGE) + masteryRank(tg) * MASTERY_DAMAGE;
				// LOW-SOUL DAMAGE: scales to x1.75 at empty
				float fillI = Math.max(0f, Math.min(1f, tg.m_128457_("soul") / Math.max(1f, Skills.maxSoul(tg))));
				// The max(1, ...) divisor avoids dividing by zero when max soul is 0. Fill is
				// clamped to 0..1, so the factor stays between 1 and 1.75.
				e.setAmount((e.getAmount() + bonI) * (1f + 0.75f * (1f - fillI)));
				RaceData.addCounter(p, "SOUL_HIT", 1);
				addHunger(p, HUNGER_PER_HIT);
				// Mastery is checked before this hit's damage is added to SOUL_DAMAGE, so a hit
				// that crosses the threshold only ranks up on the next hit.
				checkMastery(p);
				RaceData.addCounter(p, "SOUL_DAMAGE", Math.min(e.getAmount(), ld.m_21223_()));
				if (e.getAmount() >= 12) {
					RaceData.addCounter(p, "SOUL_BIG_HIT", 1);
				}
				// Soul arrows take the flat and low-soul bonuses and feed mastery, but never apply
				// Withering X or siphon.
				return;
			}
			// The direct source must be the player, so only melee swings count, not other damage
			// dealt while holding the blade.
			if (e.getSource().m_7639_() instanceof ServerPlayer p
					&& e.getSource().m_7640_() == p && ownedBy(p.m_21205_(), p)) {
				LivingEntity t = e.getEntity();
				CompoundTag tag = RaceData.get(p);
				String wid = weaponId(p.m_21205_());
				// skill damage bonus and mastery flow into the hit
				e.setAmount(e.getAmount() + Skills.swSum(tag, SkillNode.EffectType.SW_DAMAGE) + masteryRank(tag) * MASTERY_DAMAGE);
				// LOW-SOUL DAMAGE: the less soul you carry, the harder the blade
				// hits (up to +75% at empty)
				float fill = Math.max(0f, Math.min(1f, tag.m_128457_("soul") / Math.max(1f, Skills.maxSoul(tag))));
				// Flat bonuses are added before the low-soul multiplier, so they are scaled too.
				// Example: base 10 + 3 bonus at 25% fill gives 13 × 1.5625 ≈ 20.3.
				e.setAmount(e.getAmount() * (1f + LOW_SOUL_BONUS * (1f - fill)));
				// A target counts as a boss if it is a Wither, an Ender Dragon, or has max health
				// of 150 or more.
				boolean boss = t instanceof WitherBoss || t instanceof EnderDragon
						|| t.m_21233_() >= 150;
				if (wid.equals("withering")) {
					MobEffectInstance cur = t.m_21124_(WITHERING_X);
					int lvl = 1 + (int) Skills.special(tag, "wither_power");
					int cap = (30 + (int) Skills.special(tag, "wither_cap")) * 20;
					float burst = Skills.special(tag, "wither_burst");
					// Burst fires only on a target that already has at least 400 ticks (20 s) of
					// Withering X.
					if (burst > 0 && cur != null && cur.m_19557_() >= 400) {
						for (LivingEntity b : t.m_9236_().m_6443_(LivingEntity.class,
								t.m_20191_().m_82400_(3), x -> x != p && Abilities.isEnemy(p, x)))
							b.m_6469_(p.m_269291_().m_269104_(p, p), burst);
						((ServerLevel) t.m_9236_()).m_8767_(ParticleTypes.f_123755_, t.m_20185_(), t.m_20186_() + 1, t.m_20189_(),
								30, 0.8, 0.8, 0.8, 0.05);
						t.m_9236_().m_5594_(null, t.m_20183_(), SoundEvents.f_12558_, SoundSource.PLAYERS, 0.7f, 1.2f);
					}
					// Each hit adds 160 ticks (8 s) to the remaining time, capped at (30 +
					// wither_cap) seconds. The base cap is 600 ticks.
					int dur = Math.min(cap, (cur != null ? cur.m_19557_() : 0) + 160);
					t.m_21195_(WITHERING_X);
					t.m_7292_(new MobEffectInstance(WITHERING_X, dur, lvl - 1, false, true, true));
					// The owner's UUID is stored on the target so the tick damage and the death
					// spread can find the owner's skills.
					t.getPersistentData().m_128362_("witherx_owner", p.m_20148_());
				} else if (wid.equals("submission")) {
					// SOUL SIPHON: stacks to 10 - damage climbs with each stack.
					// 8s window, refreshed per hit.
					MobEffectInstance si = t.m_21124_(SOUL_SIPHONED);
					int stacks = si == null ? 0 : si.m_19564_() + 1;
					// The bonus uses the stacks present before this hit. At 5 stacks the hit is
					// ×1.30, then the target moves to 6.
					e.setAmount(e.getAmount() * (1f + SIPHON_DMG_PER_STACK * stacks));
					int next = Math.min(SIPHON_MAX, stacks + 1);
					// The old instance is removed first so the new one replaces it outright. This
					// resets the window to exactly SIPHON_TICKS and sets the new level.
					t.m_21195_(SOUL_SIPHONED);
					t.m_7292_(new MobEffectInstance(SOUL_SIPHONED, SIPHON_TICKS, next - 1, false, true, true));
					((ServerLevel) t.m_9236_()).m_8767_(ParticleTypes.f_235898_,
							t.m_20185_(), t.m_20186_() + t.m_20206_() * 0.6, t.m_20189_(),
							2 + next / 2, 0.25, 0.3, 0.25, 0.02);
					// Plays only on the hit that first reaches the maximum, not on later hits at
					// full stacks.
					if (next == SIPHON_MAX && stacks < SIPHON_MAX)
						t.m_9236_().m_5594_(null, t.m_20183_(), SoundEvents.f_12404_, SoundSource.PLAYERS, 1.5f, 0.6f);
					float exec = Skills.special(tag, "execute");
					// Execute: if this hit would leave the target at or below exec × its max
					// health, the damage is raised past its current health. Bosses are never
					// executed.
					if (exec > 0 && !boss && t.m_21223_() - e.getAmount() <= t.m_21233_() * exec) {
						e.setAmount(t.m_21223_() + 100);
						((ServerLevel) t.m_9236_()).m_8767_(ParticleTypes.f_235898_, t.m_20185_(), t.m_20186_() + 1, t.m_20189_(),
								20, 0.4, 0.6, 0.4, 0.05);
						t.m_9236_().m_5594_(null, t.m_20183_(), SoundEvents.f_215778_, SoundSource.PLAYERS, 1f, 0.8f);
					}
					float lifesteal = Skills.special(tag, "lifesteal");
					// Healing is capped at the target's remaining health, so overkill damage does
					// not heal.
					if (lifesteal > 0)
						p.m_5634_(Math.min(e.getAmount(), t.m_21223_()) * lifesteal);
				}
				RaceData.addCounter(p, "SOUL_HIT", 1);
				addHunger(p, HUNGER_PER_HIT);
				checkMastery(p);
				// Capped at the target's health for the same reason; overkill never counts toward
				// mastery.
				RaceData.addCounter(p, "SOUL_DAMAGE", Math.min(e.getAmount(), t.m_21223_()));
				if (e.getAmount() >= 12) {
					RaceData.addCounter(p, "SOUL_BIG_HIT", 1);
				}
			}
		}

		// ===========================================================
		// WITHERING DEATH HOOKS: spread (dying while Withered-X), then soul kill bookkeeping
		// ===========================================================
		@SubscribeEvent
		public static void onDeath(LivingDeathEvent e) {
			// Runs before drops are gathered, so the displaced item is back in the inventory and
			// follows the normal death rules.
			if (e.getEntity() instanceof ServerPlayer rp) restoreDisplaced(rp); // give back the displaced item before drops
			LivingEntity dead = e.getEntity();
			if (dead.m_9236_().m_5776_()) return;
			if (dead.m_21023_(WITHERING_X) && dead.getPersistentData().m_128403_("witherx_owner")) {
				Player o = dead.m_9236_().m_46003_(dead.getPersistentData().m_128342_("witherx_owner"));
				if (o != null) {
					RaceData.addCounter(o, "WITHER_KILL", 1);
					CompoundTag ot = RaceData.get(o);
					if (Skills.special(ot, "wither_spread") > 0) {
						MobEffectInstance cur = dead.m_21124_(WITHERING_X);
						for (LivingEntity n : dead.m_9236_().m_6443_(LivingEntity.class,
								dead.m_20191_().m_82400_(4), x -> x != o && x != dead && Abilities.isEnemy(o, x))) {
							// Spread copies the level and gives half the remaining time, at least
							// 100 ticks.
							n.m_7292_(new MobEffectInstance(WITHERING_X, Math.max(100, cur.m_19557_() / 2), cur.m_19564_(), false, true, true));
							n.getPersistentData().m_128362_("witherx_owner", o.m_20148_());
						}
						((ServerLevel) dead.m_9236_()).m_8767_(ParticleTypes.f_123765_, dead.m_20185_(), dead.m_20186_() + 1, dead.m_20189_(),
								30, 1.5, 0.5, 1.5, 0.02);
					}
				}
			}
			// kill feed: only kills YOUR blade or soul arrow actually earned -
			// a shared world's other spiders' swings never count
			if (!(e.getSource().m_7639_() instanceof ServerPlayer p)
					|| !(e.getSource().m_7640_() == p && ownedBy(p.m_21205_(), p)
						|| e.getSource().m_7640_() instanceof AbstractArrow ar
							&& ar.m_19880_().contains("spider_soul_arrow")))
				return;
			// Earthsong: soul arrow kills restore hp
			if (e.getSource().m_7640_() instanceof AbstractArrow
					&& Skills.special(RaceData.get(p), "kill_heal") > 0
					&& Skills.weaponOf(RaceData.get(p)) != null && Skills.weaponOf(RaceData.get(p)).id().equals("earthsong"))
				p.m_5634_(Skills.special(RaceData.get(p), "kill_heal"));
			CompoundTag tag = RaceData.get(p);
			RaceData.addCounter(p, "SOUL_KILL", 1);
			// A kill adds 5 hunger, the same as five hits.
			addHunger(p, HUNGER_PER_KILL);
			if (dead.m_6336_() == MobType.f_21641_) RaceData.addCounter(p, "SOUL_KILL_UNDEAD", 1);
			if (p.m_9236_().m_46462_() && dead instanceof Enemy) RaceData.addCounter(p, "SOUL_KILL_NIGHT", 1);
			ResourceLocation krl = ForgeRegistries.ENTITY_TYPES.getKey(dead.m_6095_());
			if (krl != null) RaceData.addCounter(p, "SOUL_KILL_TYPE:" + krl, 1);
			if (dead instanceof WitherBoss || dead instanceof EnderDragon
					|| dead.m_21233_() >= 150) RaceData.addCounter(p, "SOUL_BOSS", 1);
			if (weaponId(p.m_21205_()).equals("submission")) {
				// kills recharge your soul; beyond-cap power becomes overload pressure
				float restore = 10 + Skills.special(tag, "recharge");
				float maxS = Skills.maxSoul(tag);
				float before = tag.m_128457_("soul");
				tag.m_128350_("soul", Math.min(maxS, before + restore));
				// Soul beyond the cap becomes overload at 1 per 5. Max 100, before 95, restore 10
				// gives soul 100, over 5, +1 overload.
				float over = (before + restore) - maxS;
				if (over > 0) Abilities.tmp(p).m_128350_("soulOverload",
						Abilities.tmp(p).m_128457_("soulOverload") + over / 5f); // +1 overload per 5 overfilled
				// Counts only the soul actually gained (5 in the example above), not the full
				// restore.
				RaceData.addCounter(p, "SOUL_RECHARGED", tag.m_128457_("soul") - before);
				float kh = Skills.special(tag, "kill_heal");
				if (kh > 0) p.m_5634_(kh);
				// Each mending kill removes one heart of scar (2 health).
				if (Skills.special(tag, "scar_heal") > 0 && tag.m_128457_("scar") > 0) {
					tag.m_128350_("scar", Math.max(0, tag.m_128457_("scar") - 2)); // a kill mends a scar
					RaceData.refresh(p);
				}
				if (Skills.special(tag, "dread") > 0) // DREAD: kills roll fear outward
					for (LivingEntity n : p.m_9236_().m_6443_(LivingEntity.class,
							p.m_20191_().m_82400_(8), x -> Abilities.isEnemy(p, x))) {
						n.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 1));
						n.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100, 1));
					}
				((ServerLevel) p.m_9236_()).m_8767_(ParticleTypes.f_235898_,
						dead.m_20185_(), dead.m_20186_() + 1, dead.m_20189_(), 12, 0.3, 0.5, 0.3, 0.05);
			}
		}
	}

	/** Scars fade with time: one heart regrows per day passed. */
	public static void healScars(ServerPlayer p, int days) {
		CompoundTag tag = RaceData.get(p);
		if (tag.m_128457_("scar") <= 0) return;
		// Two health per day, one heart; the scar never goes below zero.
		tag.m_128350_("scar", Math.max(0, tag.m_128457_("scar") - 2 * days));
		RaceData.refresh(p);
		p.m_5661_(Component.m_237113_("§aA new dawn - a lost heart regrows."), true);
	}
}
