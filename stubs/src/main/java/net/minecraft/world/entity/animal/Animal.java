// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.entity.animal;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

/** A breedable creature. */
public abstract class Animal extends AgeableMob {
    private int inLove;
    @Nullable
    private UUID loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** isFood */
    public boolean m_6898_(ItemStack stack) { return stack.m_150930_(net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("minecraft", "wheat"))); }
    /** canFallInLove */
    public boolean m_5957_() { return inLove <= 0; }
    /** setInLove */
    public void m_27595_(@Nullable Player p) {
        this.inLove = 600;
        if (p != null) this.loveCause = p.m_20148_();
        this.m_9236_().m_7605_(this, (byte) 18);
    }
    /** isInLove */
    public boolean m_27593_() { return inLove > 0; }
    /** resetLove */
    public void m_27594_() { this.inLove = 0; }
    /** getLoveCause */
    @Nullable
    public ServerPlayer m_27592_() {
        if (loveCause == null || !(this.m_9236_() instanceof ServerLevel sl)) return null;
        return sl.m_46003_(loveCause) instanceof ServerPlayer sp ? sp : null;
    }
    /** canMate */
    public boolean m_7848_(Animal other) {
        return other != this && other.getClass() == this.getClass() && this.m_27593_() && other.m_27593_();
    }
    /** usePlayerItem */
    protected void m_142075_(Player p, InteractionHand hand, ItemStack stack) {
        if (!p.m_150110_().f_35937_) stack.m_41774_(1);
    }
    /** mobInteract: feeding breeds adults and grows babies */
    @Override
    protected InteractionResult m_6071_(Player p, InteractionHand hand) {
        ItemStack stack = p.m_21120_(hand);
        if (this.m_6898_(stack)) {
            int age = this.m_146764_();
            if (!this.m_9236_().m_5776_() && age == 0 && this.m_5957_()) {
                this.m_142075_(p, hand, stack);
                this.m_27595_(p);
                return InteractionResult.SUCCESS;
            }
            if (this.m_6162_()) {
                this.m_142075_(p, hand, stack);
                this.m_146758_((int) (-age / 20 * 0.1F));
                return InteractionResult.m_19078_(this.m_9236_().m_5776_());
            }
            if (this.m_9236_().m_5776_()) return InteractionResult.CONSUME;
        }
        return super.m_6071_(p, hand);
    }
    /** spawnChildFromBreeding: posts BabyEntitySpawnEvent */
    public void m_27563_(ServerLevel level, Animal partner) {
        AgeableMob child = this.m_142606_(level, partner);
        BabyEntitySpawnEvent ev = new BabyEntitySpawnEvent(this, partner, child, this.m_27592_());
        boolean cancelled = MinecraftForge.EVENT_BUS.post(ev);
        child = ev.getChild();
        if (cancelled) {
            this.m_146762_(6000); partner.m_146762_(6000); this.m_27594_(); partner.m_27594_();
            return;
        }
        if (child != null) {
            child.m_6863_(true);
            child.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
            // Vanilla also awards the breeding stat and advancement to the love cause and drops
            // experience orbs; this stub does neither.
            this.m_146762_(6000);
            partner.m_146762_(6000);
            this.m_27594_();
            partner.m_27594_();
            level.m_47205_(child);
            level.m_7605_(this, (byte) 18);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (this.m_146764_() != 0) this.inLove = 0;
        // Vanilla also shows heart particles on the client every 10 ticks while in love; none
        // appear here.
        if (this.inLove > 0) {
            --this.inLove;
            if (!this.m_9236_().m_5776_() && this.m_9236_() instanceof ServerLevel sl) {
                // Vanilla breeds through a goal that walks to the partner and waits before
                // spawning; this stub pairs any mateable animal within 8 blocks at once, and the
                // one with the lower id spawns the child.
                for (Animal o : sl.m_6443_(Animal.class, this.m_20191_().m_82400_(8.0), a -> a != this && this.m_7848_(a))) {
                    if (this.m_19879_() < o.m_19879_()) { this.m_27563_(sl, o); break; }
                }
            }
        }
    }

    @Override
    public boolean m_6785_(double d) { return false; }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InLove", inLove);
        if (loveCause != null) tag.m_128362_("LoveCause", loveCause);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.inLove = tag.m_128451_("InLove");
        this.loveCause = tag.m_128403_("LoveCause") ? tag.m_128342_("LoveCause") : null;
    }
}
