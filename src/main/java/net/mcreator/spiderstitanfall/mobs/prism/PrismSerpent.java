/*
 * Defines a boss mob, registers it with Forge on the mod event bus, and runs its attacks. The
 * register, attributes, placement and tab handlers set up the entity type, fang item, spawn egg,
 * attribute set, spawn rule and creative-tab entries, in that order of dependency on TYPE. On the
 * server, m_8107_ ticks cooldowns every tick. While an attack is active it runs that attack
 * through run until the attack's DUR length passes. Otherwise it picks a random eligible attack by
 * distance and cooldown, or chases and melees. The synced ATTACK value is shared state: start sets
 * it, m_8107_ clears it, and m_7350_ stamps animStart whenever it changes.
 */
package net.mcreator.spiderstitanfall.mobs.prism;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.mcreator.spiderstitanfall.world.EmeraldCrystalBlocks;
import net.mcreator.spiderstitanfall.worldroot.CoreBeam;
import net.mcreator.spiderstitanfall.worldroot.Worldroot;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Emerald serpent boss with three attacks: a prism beam that splits off
 * filaments from nearby crystals, a close-range sweep and a lunge, separated
 * by short recovery gaps.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PrismSerpent extends Monster {

	public static EntityType<PrismSerpent> TYPE;
	public static Item EGG;
	public static Item FANG;

	/**
	 * Synced attack id: 0 means idle, otherwise BEAM, SWEEP or LUNGE, which also index DUR, CD and
	 * cds.
	 */
	public static final EntityDataAccessor<Integer> ATTACK = SynchedEntityData.m_135353_(PrismSerpent.class,
			EntityDataSerializers.f_135028_);
	public static final int BEAM = 1, SWEEP = 2, LUNGE = 3;
	/**
	 * Attack lengths in ticks, indexed by attack id; slot 0 belongs to the idle value and is never
	 * used as a length.
	 */
	static final int[] DUR = {0, 70, 26, 30};
	/**
	 * Cooldown loaded into cds by start; for example the beam cannot be picked again until 180
	 * ticks after it began.
	 */
	static final int[] CD = {0, 180, 70, 120};

	/**
	 * Remaining cooldown per attack id, decremented once per server tick whether or not an attack
	 * is running.
	 */
	final int[] cds = new int[4];
	/**
	 * Ticks elapsed in the current attack. start resets it to 0 and m_8107_ increments it after
	 * run, so run first sees 0.
	 */
	int at;
	/**
	 * Recovery ticks before a new attack may be chosen. It is set to 20–39 after an attack and to
	 * 15 after a melee hit.
	 */
	int gap;
	public int animStart;
	/**
	 * Beam target point, locked to the target during wind-up and then drifting toward it.
	 */
	Vec3 aim;
	/**
	 * Beam entities of the current beam attack: index 0 is the main beam and the rest are crystal
	 * filaments. All are discarded when the attack ends.
	 */
	final List<CoreBeam> beams = new ArrayList<>();

	private final ServerBossEvent bar = new ServerBossEvent(Component.m_237113_("Prism Serpent"), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.NOTCHED_10);

	public PrismSerpent(EntityType<? extends PrismSerpent> type, Level level) {
		super(type, level);
		this.f_21364_ = 60;
		this.m_274367_(1.5F);
	}

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		// TYPE is assigned inside this callback, so the handlers below that read TYPE depend on
		// this registration having run.
		event.register(Registries.f_256939_, helper -> {
			TYPE = EntityType.Builder.<PrismSerpent>m_20704_(PrismSerpent::new, MobCategory.MONSTER).m_20699_(1.6F, 1.6F).m_20702_(12).m_20719_().m_20712_("prism_serpent");
			helper.register(new ResourceLocation("spiders_titanfall", "prism_serpent"), TYPE);
		});
		event.register(Registries.f_256913_, helper -> {
			FANG = new Item(new Item.Properties().m_41497_(Rarity.RARE)) {
				@Override
				public Component m_7626_(ItemStack stack) {
					return Component.m_237113_("Crystal Fang");
				}
			};
			helper.register(new ResourceLocation("spiders_titanfall", "crystal_fang"), FANG);
			// The egg gets TYPE through a supplier, so it reads the field only when the supplier
			// is called, not when the egg is built.
			EGG = new ForgeSpawnEggItem(() -> TYPE, 0x1D5A35, 0x9CF5C4, new Item.Properties()) {
				@Override
				public Component m_7626_(ItemStack stack) {
					return Component.m_237113_("Prism Serpent Spawn Egg");
				}
			};
			helper.register(new ResourceLocation("spiders_titanfall", "prism_serpent_spawn_egg"), EGG);
		});
	}

	@SubscribeEvent
	public static void attributes(EntityAttributeCreationEvent event) {
		// Puts TYPE into the map, which needs register to have assigned it already.
		event.put(TYPE, Monster.m_33035_().m_22268_(Attributes.f_22276_, 300).m_22268_(Attributes.f_22279_, 0.27).m_22268_(Attributes.f_22284_, 12).m_22268_(Attributes.f_22281_, 12).m_22268_(Attributes.f_22278_, 0.9)
				.m_22268_(Attributes.f_22277_, 40).m_22265_());
	}

	@SubscribeEvent
	public static void placement(SpawnPlacementRegisterEvent event) {
		// The spawn is allowed with a 1 in 4 chance and only when the block below the position is
		// not air. REPLACE overrides any earlier rule for this type.
		event.register(TYPE, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (type, level, spawnType, pos, random) -> random.m_188503_(4) == 0 && !level.m_8055_(pos.m_7495_()).m_60795_(),
				SpawnPlacementRegisterEvent.Operation.REPLACE);
	}

	@SubscribeEvent
	public static void tab(BuildCreativeModeTabContentsEvent event) {
		if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()) {
			event.m_246326_(FANG);
			event.m_246326_(EGG);
		}
	}

	@Override
	protected Component m_5677_() {
		return Component.m_237113_("Prism Serpent");
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Starts the entity idle, with ATTACK set to 0.
		this.f_19804_.m_135372_(ATTACK, 0);
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		// When ATTACK changes, animStart records the current tick count, so animation code can
		// measure time into the attack.
		super.m_7350_(key);
		if (ATTACK.equals(key))
			this.animStart = this.f_19797_;
	}

	public int attack() { return this.f_19804_.m_135370_(ATTACK); }

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
	}

	@Override
	public boolean m_6785_(double d) {
		return false;
	}

	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		this.bar.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		this.bar.m_6539_(player);
	}

	// immune to fall damage
	@Override
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		return false;
	}

	Vec3 mouth() {
		// Point 1.1 above the feet and 1.2 blocks ahead along the current yaw; beams start here.
		return this.m_20182_().m_82520_(0, 1.1, 0).m_82549_(Vec3.m_82498_(0, this.m_146908_()).m_82490_(1.2));
	}

	/**
	 * Besides setting the id, this resets the attack clock and loads the cooldown. It also stops
	 * navigation so the attack plays from where the serpent stands.
	 */
	void start(int type) {
		this.f_19804_.m_135381_(ATTACK, type);
		this.at = 0;
		this.cds[type] = CD[type];
		this.m_21573_().m_26573_();
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		if (this.m_9236_().f_46443_) {
			return;
		}
		// Health fraction, for example 150 of 300 gives 0.5.
		this.bar.m_142711_(this.m_21223_() / this.m_21233_());
		ServerLevel sl = (ServerLevel) this.m_9236_();
		// Cooldowns overlap attack time. The beam's 180 starts with the 70-tick attack, so about
		// 110 remain when the beam ends.
		for (int i = 0; i < this.cds.length; i++)
			if (this.cds[i] > 0)
				this.cds[i]--;
		LivingEntity t = this.m_5448_();
		if (this.attack() != 0) {
			run(sl, t);
			// For example, a sweep (DUR 26) runs at 0 to 25 and then ends. The early return below
			// keeps the serpent from chasing or picking an attack mid-attack.
			if (++this.at >= DUR[this.attack()]) {
				this.f_19804_.m_135381_(ATTACK, 0);
				this.gap = 20 + this.f_19796_.m_188503_(20);
				this.beams.forEach(Entity::m_146870_);
				this.beams.clear();
			}
			return;
		}
		// With no live target nothing more happens, and the gap does not count down.
		if (t == null || !t.m_6084_()) {
			return;
		}
		this.m_21563_().m_24960_(t, 30, 30);
		double dist = this.m_20270_(t);
		if (this.gap > 0) {
			this.gap--;
		} else {
			// Eligible attacks are collected and one is chosen uniformly. At distance 10 with
			// clear cooldowns and line of sight, BEAM and LUNGE each have a 1 in 2 chance. Between
			// 4.5 and 5 no attack qualifies, so the serpent only chases.
			List<Integer> pick = new ArrayList<>();
			if (dist < 4.5 && this.cds[SWEEP] <= 0) pick.add(SWEEP);
			if (dist > 6 && dist < 26 && this.cds[BEAM] <= 0 && this.m_142582_(t)) pick.add(BEAM);
			if (dist > 5 && dist < 16 && this.cds[LUNGE] <= 0) pick.add(LUNGE);
			if (!pick.isEmpty()) {
				start(pick.get(this.f_19796_.m_188503_(pick.size())));
				return;
			}
		}
		// The serpent reaches this point during the gap or when no attack qualifies. It chases
		// beyond 3 blocks, and a successful melee hit with no gap running sets a 15-tick gap.
		if (dist > 3) {
			this.m_21573_().m_5624_(t, 1.15);
		} else if (this.m_7327_(t) && this.gap <= 0) {
			this.gap = 15;
		}
	}

	void face(LivingEntity t) {
		// Converts the atan2 angle to degrees and subtracts 90. A target straight along +z gives
		// 90 − 90 = 0. Body and head yaw are set too, so mouth() uses the new heading at once.
		float yaw = (float) (Mth.m_14136_(t.m_20189_() - this.m_20189_(), t.m_20185_() - this.m_20185_()) * 57.2957763671875) - 90;
		this.m_146922_(yaw);
		this.f_20883_ = yaw;
		this.f_20885_ = yaw;
	}

	/**
	 * Called once per tick of an attack with the current at. t can be null if the target was lost
	 * mid-attack.
	 */
	void run(ServerLevel sl, LivingEntity t) {
		switch (this.attack()) {
			case BEAM -> {
				// wind-up: face the target and lock the aim point onto it
				if (t != null && this.at < 50) face(t);
				// Facing runs until tick 49, but the aim is only locked until tick 24. From then
				// on it drifts, so a moving target can outpace the beam.
				if (this.at < 25) {
					Vec3 m = mouth();
					sl.m_8767_(ParticleTypes.f_123810_, m.f_82479_, m.f_82480_, m.f_82481_, 3, 0.3, 0.3, 0.3, 0.01);
					if (this.at == 1) sl.m_5594_(null, this.m_20183_(), SoundEvents.f_276532_, SoundSource.HOSTILE, 2.5F, 0.6F);
					if (t != null) this.aim = t.m_20182_().m_82520_(0, t.m_20206_() * 0.5, 0);
					return;
				}
				// the aim point drifts slowly toward the target
				if (t != null) this.aim = this.aim.m_82549_(t.m_20182_().m_82520_(0, t.m_20206_() * 0.5, 0).m_82546_(this.aim).m_82490_(0.06));
				Vec3 m = mouth();
				// The main beam ends at the point CoreBeam.trace returns for the ray from the
				// mouth toward the aim, with a range argument of 30.
				Vec3 to = CoreBeam.trace(sl, this, m, this.aim.m_82546_(m), 30);
				// main beam plus one filament from each of up to 3 nearby crystals
				// toward the nearest player
				if (this.beams.isEmpty()) {
					this.beams.add(beam(sl, m, to, 1F));
					sl.m_5594_(null, this.m_20183_(), SoundEvents.f_11736_, SoundSource.HOSTILE, 2.5F, 1.6F);
					for (BlockPos c : crystals(sl, BlockPos.m_274446_(to), 10)) {
						Player p = sl.m_45924_(c.m_123341_(), c.m_123342_(), c.m_123343_(), 20, false);
						if (p != null)
							this.beams.add(beam(sl, Vec3.m_82512_(c), p.m_146892_(), 0.6F));
					}
				}
				// The main beam is re-aimed every tick but deals damage only every 4th tick (28,
				// 32, …). Each damage tick, filaments retarget the player nearest to them and are
				// skipped if none remains.
				this.beams.get(0).aim(m, to);
				if (this.at % 4 == 0) {
					CoreBeam.zap(sl, this, m, to, 0.9, 5.0F, e -> !(e instanceof PrismSerpent));
					for (int i = 1; i < this.beams.size(); i++) {
						CoreBeam filament = this.beams.get(i);
						Player p = sl.m_45924_(filament.m_20185_(), filament.m_20186_(), filament.m_20189_(), 20, false);
						if (p == null) continue;
						Vec3 fm = filament.m_20182_();
						Vec3 fto = CoreBeam.trace(sl, this, fm, p.m_146892_().m_82546_(fm), 20);
						filament.aim(fm, fto);
						CoreBeam.zap(sl, this, fm, fto, 0.6, 3.0F, e -> !(e instanceof PrismSerpent));
					}
				}
			}
			case SWEEP -> {
				// The whole sweep happens on tick 12. It hits every other living entity within 5
				// blocks horizontally and 1.5 vertically and knocks it outward and slightly up.
				if (this.at == 12) {
					sl.m_5594_(null, this.m_20183_(), SoundEvents.f_12317_, SoundSource.HOSTILE, 2F, 0.5F);
					sl.m_5594_(null, this.m_20183_(), SoundEvents.f_144050_, SoundSource.HOSTILE, 2F, 0.7F);
					for (LivingEntity e : sl.m_6443_(LivingEntity.class, this.m_20191_().m_82377_(5.0, 1.5, 5.0), e -> e != this && e.m_6084_())) {
						e.m_6469_(this.m_269291_().m_269333_(this), 12);
						Vec3 push = e.m_20182_().m_82546_(this.m_20182_()).m_82542_(1, 0, 1).m_82541_();
						e.m_5997_(push.f_82479_ * 1.3, 0.4, push.f_82481_ * 1.3);
						e.f_19864_ = true;
					}
					sl.m_8767_(ParticleTypes.f_123797_, this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), 40, 3.0, 0.3, 3.0, 0.2);
				}
			}
			case LUNGE -> {
				// The serpent faces the target until tick 11. On tick 12 it launches forward at
				// 1.9 with 0.25 lift.
				if (this.at < 12 && t != null) face(t);
				if (this.at == 12) {
					Vec3 f = Vec3.m_82498_(0, this.m_146908_());
					this.m_20256_(f.m_82490_(1.9).m_82520_(0, 0.25, 0));
					sl.m_5594_(null, this.m_20183_(), SoundEvents.f_11865_, SoundSource.HOSTILE, 2F, 0.6F);
				}
				// Contact damage applies only on ticks 13 to 21, and only to entities whose
				// f_19802_ is 0.
				if (this.at > 12 && this.at < 22)
					for (LivingEntity e : sl.m_6443_(LivingEntity.class, this.m_20191_().m_82400_(1.0), e -> e != this && e.m_6084_()))
						if (e.f_19802_ == 0) e.m_6469_(this.m_269291_().m_269333_(this), 16);
			}
        }
	}

	CoreBeam beam(ServerLevel sl, Vec3 from, Vec3 to, float width) {
		CoreBeam b = (CoreBeam) Worldroot.CORE_BEAM.m_20615_(sl);
		b.m_20088_().m_135381_(CoreBeam.WIDTH, width);
		// lasts for the rest of the beam attack, plus a small margin
		b.m_20088_().m_135381_(CoreBeam.LIFE, DUR[BEAM] - this.at + 2);
		b.aim(from, to);
		sl.m_7967_(b);
		return b;
	}

	// up to 3 emerald crystal blocks with air above them, near the given position
	static List<BlockPos> crystals(ServerLevel sl, BlockPos c, int r) {
		List<BlockPos> out = new ArrayList<>();
		// For r = 10 this scans 21 × 13 × 21 positions but stops at the third match. Each match is
		// stored as a copy via m_7949_, so the list does not share the loop's position object.
		for (BlockPos p : BlockPos.m_121940_(c.m_7918_(-r, -4, -r), c.m_7918_(r, 8, r))) {
			BlockState s = sl.m_8055_(p);
			if ((s.m_60713_(EmeraldCrystalBlocks.OUTER) || s.m_60713_(EmeraldCrystalBlocks.INNER)) && sl.m_8055_(p.m_7494_()).m_60795_()) {
				out.add(p.m_7949_());
				if (out.size() >= 3) break;
			}
		}
		return out;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean hit) {
		super.m_7472_(source, looting, hit);
		// Fang count is 2 + a random value below 3 + looting: 2–4 with no looting and 2–7 with
		// looting 3. The second drop is 4–9 of a vanilla item.
		this.m_19983_(new ItemStack(FANG, 2 + this.f_19796_.m_188503_(3 + looting)));
		this.m_19983_(new ItemStack(Items.f_42616_, 4 + this.f_19796_.m_188503_(6)));
	}

	@Override
	protected SoundEvent m_7515_() { return SoundEvents.f_144243_; }

	@Override
	protected SoundEvent m_7975_(DamageSource ds) { return SoundEvents.f_144245_; }

	@Override
	protected SoundEvent m_5592_() { return SoundEvents.f_144050_; }
}
