// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import javax.annotation.Nullable;
import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** A player: inventory, abilities, food, experience, menus. */
public abstract class Player extends LivingEntity {
    /** Forge: key of the tag inside the persistent data that survives death */
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    private Component displayname;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    protected FoodData f_36097_ = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final GameProfile gameProfile;
    /** inventoryMenu */
    public final InventoryMenu f_36095_;
    /** containerMenu */
    public AbstractContainerMenu f_36096_;
    /** experienceLevel */
    public int f_36078_;
    /** totalExperience */
    public int f_36079_;
    /** experienceProgress */
    public float f_36080_;
    /** host: messages shown to this player (chat and action bar) */
    public final List<Component> hostMessages = new ArrayList<>();

    public Player(Level level, BlockPos pos, float yaw, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.f_19820_ = profile.getId() != null ? profile.getId() : this.f_19820_;
        this.gameProfile = profile;
        this.f_36095_ = new InventoryMenu(this.inventory, !level.m_5776_(), this);
        this.f_36096_ = this.f_36095_;
        this.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, yaw, 0.0F);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1)
                .m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_)
                .hostAddIfPresent(net.minecraftforge.common.ForgeMod.BLOCK_REACH).hostAddIfPresent(net.minecraftforge.common.ForgeMod.ENTITY_REACH);
    }

    /** isCreative: answered from the abilities */
    public boolean m_7500_() { return abilities.f_35937_; }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }
    /** getAbilities */
    public Abilities m_150110_() { return abilities; }
    /** getFoodData */
    public FoodData m_36324_() { return f_36097_; }
    /** getCooldowns */
    public ItemCooldowns m_36335_() { return cooldowns; }
    /** getGameProfile */
    public GameProfile m_36316_() { return gameProfile; }
    /** getName */
    @Override
    public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); }
    @Override
    public String m_6302_() { return gameProfile.getName(); }
    /** getDisplayName: the name after Forge's NameFormat event */
    @Override
    public Component m_5446_() {
        // Unlike the real method, the name is not decorated with team formatting or click and
        // hover events.
        if (this.displayname == null) this.refreshDisplayName();
        return this.displayname;
    }
    /** Forge: refreshDisplayName, posts PlayerEvent.NameFormat */
    public void refreshDisplayName() {
        var ev = new net.minecraftforge.event.entity.player.PlayerEvent.NameFormat(this, this.m_7755_());
        MinecraftForge.EVENT_BUS.post(ev);
        this.displayname = ev.getDisplayname();
    }
    /** isSecondaryUseActive */
    public boolean m_36341_() { return this.m_6144_(); }
    /** causeFoodExhaustion */
    public void m_36399_(float e) {
        if (!abilities.f_35934_ && !this.m_9236_().m_5776_()) f_36097_.m_38703_(e);
    }
    /** giveExperienceLevels */
    public void m_6749_(int levels) {
        this.f_36078_ += levels;
        if (this.f_36078_ < 0) { this.f_36078_ = 0; this.f_36080_ = 0.0F; this.f_36079_ = 0; }
    }
    /** giveExperiencePoints */
    public void m_6756_(int points) {
        // Unlike the real method, the player's score is not raised by the points.
        this.f_36080_ += (float) points / this.m_36323_();
        this.f_36079_ = Math.max(0, this.f_36079_ + points);
        while (this.f_36080_ < 0.0F) {
            float f = this.f_36080_ * this.m_36323_();
            if (this.f_36078_ > 0) { this.m_6749_(-1); this.f_36080_ = 1.0F + f / this.m_36323_(); }
            else { this.m_6749_(-1); this.f_36080_ = 0.0F; }
        }
        while (this.f_36080_ >= 1.0F) {
            this.f_36080_ = (this.f_36080_ - 1.0F) * this.m_36323_();
            this.m_6749_(1);
            this.f_36080_ /= this.m_36323_();
        }
    }
    /** getXpNeededForNextLevel */
    public int m_36323_() {
        if (f_36078_ >= 30) return 112 + (f_36078_ - 30) * 9;
        return f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2;
    }
    /** drop(stack, includeThrower): Forge's toss path, the item is made, ItemTossEvent posted, then it joins the level unless canceled */
    @Nullable
    public ItemEntity m_36176_(ItemStack s, boolean thrower) {
        java.util.Collection<ItemEntity> prev = this.captureDrops(new ArrayList<>());
        ItemEntity it = this.m_7197_(s, false, thrower);
        this.captureDrops(prev);
        if (it == null) return null;
        net.minecraftforge.event.entity.item.ItemTossEvent ev = new net.minecraftforge.event.entity.item.ItemTossEvent(it, this);
        if (MinecraftForge.EVENT_BUS.post(ev)) return null;
        if (!this.m_9236_().m_5776_()) this.m_9236_().m_7967_(ev.getEntity());
        return ev.getEntity();
    }
    /** drop(stack, randomly, includeThrower) */
    @Nullable
    public ItemEntity m_7197_(ItemStack s, boolean randomly, boolean thrower) {
        if (s.m_41619_()) return null;
        // The randomly flag is ignored and the item gets no motion; the real game throws it along
        // the look direction, or in a random direction when randomly is set.
        ItemEntity it = new ItemEntity(this.m_9236_(), this.m_20185_(), this.m_20188_() - 0.3, this.m_20189_(), s);
        it.m_32010_(40);
        if (thrower) it.m_32052_(this.m_20148_());
        Level l = this.m_9236_();
        if (this.captureDrops != null) this.captureDrops.add(it);
        else if (!l.m_5776_()) l.m_7967_(it);
        return it;
    }
    /** dropEquipment: on death the whole inventory drops (the stand-in has no keepInventory rule) */
    @Override
    protected void m_5907_() {
        super.m_5907_();
        // Items with the curse of vanishing are not destroyed first, unlike the real death drop.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            if (!inventory.m_8020_(i).m_41619_()) this.m_7197_(inventory.m_8020_(i), true, false);
            inventory.m_6836_(i, ItemStack.f_41583_);
        }
    }
    /** displayClientMessage(text, actionBar) */
    public void m_5661_(Component c, boolean actionBar) { hostMessages.add(c); }
    /** openMenu(provider) */
    public OptionalInt m_5893_(@Nullable MenuProvider p) { return OptionalInt.empty(); }
    /** closeContainer */
    public void m_6915_() { this.f_36096_ = this.f_36095_; }
    @Override
    public SoundSource m_5720_() { return SoundSource.PLAYERS; }
    /** interactOn(entity, hand) */
    public InteractionResult m_36157_(Entity e, InteractionHand hand) {
        // Forge's EntityInteract event is not posted, and a creative player's stack is not
        // restored after use as in the real method.
        if (this.m_5833_()) return InteractionResult.PASS;
        InteractionResult r = e.m_6096_(this, hand);
        if (r.m_19077_()) return r;
        ItemStack s = this.m_21120_(hand);
        if (!s.m_41619_() && e instanceof LivingEntity le) {
            InteractionResult r2 = s.m_41647_(this, le, hand);
            if (r2.m_19077_()) return r2;
        }
        return InteractionResult.PASS;
    }
    /** attack(target): plain melee with the attack damage attribute */
    public void m_5706_(Entity target) {
        // No Forge AttackEntityEvent is posted, and the real attack's cooldown scaling,
        // enchantment bonus, crits, sweeps and knockback are absent.
        if (!target.m_6097_() || target.m_7313_(this)) return;
        float dmg = (float) this.m_21133_(Attributes.f_22281_);
        if (!target.m_6469_(this.m_269291_().m_269075_(this), dmg)) return;
        this.m_21335_(target);
        ItemStack held = this.m_21205_();
        if (!held.m_41619_() && target instanceof LivingEntity le) held.m_41640_(le, this);
        this.m_36399_(0.1F);
    }

    @Override
    public boolean m_6469_(DamageSource s, float amount) {
        if (this.m_6673_(s)) return false;
        if (this.abilities.f_35934_ && !s.m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_)) return false;
        // Damage from mobs is not scaled by difficulty here, as it is in the real class.
        return super.m_6469_(s, amount);
    }

    /** tick: Forge's PlayerTickEvent around the living tick */
    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) this.f_36097_.m_38710_(this);
        this.cooldowns.m_41518_();
        this.inventory.m_36068_();
        if (!this.m_9236_().m_5776_() && this.f_36096_ != null && this.f_36096_ != this.f_36095_ && !this.f_36096_.m_6875_(this)) this.m_6915_();
        if (!this.m_9236_().m_5776_() && this.m_6084_() && !this.m_5833_()) {
            // touch dropped items and orbs, as the player's aiStep does
            for (Entity e : this.m_9236_().m_6249_(this, this.m_20191_().m_82377_(1.0, 0.5, 1.0), x -> !x.m_213877_())) {
                if (e instanceof ItemEntity it) it.m_6123_(this);
                else if (e instanceof net.minecraft.world.entity.ExperienceOrb orb) orb.m_6123_(this);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Abilities, score and the ender chest are not saved, unlike the real player's data.
        super.m_7380_(tag);
        tag.m_128365_("Inventory", this.inventory.m_36026_(new net.minecraft.nbt.ListTag()));
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        tag.m_128350_("XpP", f_36080_);
        tag.m_128405_("XpLevel", f_36078_);
        tag.m_128405_("XpTotal", f_36079_);
        this.f_36097_.m_38719_(tag);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.inventory.m_36035_(tag.m_128437_("Inventory", 10));
        this.inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        this.f_36080_ = tag.m_128457_("XpP");
        this.f_36078_ = tag.m_128451_("XpLevel");
        this.f_36079_ = tag.m_128451_("XpTotal");
        this.f_36097_.m_38715_(tag);
    }

    /** equipment the player wears: kept in the inventory's lists */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        ItemStack old = m_6844_(slot);
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
        this.hostEquipmentChanged(slot, old, stack);
    }
}
