// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** A stack of one item: count, damage and an NBT tag (custom data, enchantments, display name). */
public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
    public static final String TAG_ENCH = "Enchantments";
    public static final String TAG_DISPLAY = "display";
    public static final String TAG_DISPLAY_NAME = "Name";
    public static final String TAG_DAMAGE = "Damage";
    public static final String TAG_UNBREAKABLE = "Unbreakable";

    private int count;
    private final Item item;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item, count, null);
    }

    public ItemStack(ItemLike item, int count, CompoundTag tag) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
        if (tag != null)
            this.tag = tag;
        if (this.item != null && this.item.isDamageable(this))
            m_41721_(m_41773_());
    }

    private ItemStack(CompoundTag saved) {
        String raw = saved.m_128461_("id");
        Item found = raw.isEmpty() ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(raw));
        this.item = found == null ? Items.f_41852_ : found;
        this.count = saved.m_128451_("Count");
        if (saved.m_128425_("tag", 10)) {
            this.tag = saved.m_128469_("tag").m_6426_();
            this.item.m_142312_(this.tag);
        }
        if (this.item.isDamageable(this))
            m_41721_(m_41773_());
    }

    /** of: reads a saved stack; an unknown id gives EMPTY */
    public static ItemStack m_41712_(CompoundTag saved) {
        try {
            return new ItemStack(saved);
        } catch (RuntimeException e) {
            return f_41583_;
        }
    }

    /** isEmpty */
    public boolean m_41619_() {
        if (this == f_41583_)
            return true;
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    /** split: takes up to amount off this stack into a new one */
    public ItemStack m_41620_(int amount) {
        int n = Math.min(amount, count);
        ItemStack out = m_255036_(n);
        m_41774_(n);
        return out;
    }

    /** getItem */
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    /** is(Item) */
    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    /** useOn */
    public InteractionResult m_41661_(UseOnContext context) {
        return m_41720_().m_6225_(context);
    }

    /** use */
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    /** finishUsingItem */
    public ItemStack m_41671_(Level level, LivingEntity entity) {
        return m_41720_().m_5922_(this, level, entity);
    }

    /** save: writes id, Count and tag into the compound */
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        // Count is written as an int here, unlike the game, which stores it as a byte; the reading
        // constructor reads it back with a numeric getter.
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128405_("Count", count);
        if (tag != null)
            out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    /** getMaxStackSize */
    public int m_41741_() {
        return m_41720_().getMaxStackSize(this);
    }

    /** isStackable */
    public boolean m_41753_() {
        return m_41741_() > 1 && (!m_41763_() || !m_41768_());
    }

    /** isDamageableItem */
    public boolean m_41763_() {
        if (m_41619_() || m_41720_().getMaxDamage(this) <= 0 || !m_41720_().isDamageable(this))
            return false;
        return tag == null || !tag.m_128471_(TAG_UNBREAKABLE);
    }

    /** isDamaged */
    public boolean m_41768_() {
        return m_41763_() && m_41773_() > 0;
    }

    /** getDamageValue */
    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_(TAG_DAMAGE);
    }

    /** setDamageValue */
    public void m_41721_(int damage) {
        m_41784_().m_128405_(TAG_DAMAGE, Math.max(0, damage));
    }

    /** getMaxDamage */
    public int m_41776_() {
        return m_41720_().getMaxDamage(this);
    }

    /** hurt: applies damage (Unbreaking may save points); true once the stack is broken */
    public boolean m_220157_(int amount, RandomSource random, ServerPlayer player) {
        if (!m_41763_())
            return false;
        if (amount > 0) {
            int unbreaking = EnchantmentHelper.m_44843_(Enchantments.f_44986_, this);
            int saved = 0;
            // Each point is kept with chance unbreaking/(unbreaking+1) for every item; for armour
            // the game adds a 60% chance that Unbreaking does not apply, which this stub leaves
            // out.
            for (int i = 0; unbreaking > 0 && i < amount; i++)
                if (random.m_188503_(unbreaking + 1) > 0)
                    saved++;
            amount -= saved;
            if (amount <= 0)
                return false;
        }
        // The player argument is not used here, while the game fires the durability-changed
        // advancement trigger for it.
        int damage = m_41773_() + amount;
        m_41721_(damage);
        return damage >= m_41776_();
    }

    /** hurtAndBreak: damages the stack; when it breaks, onBroken runs and the stack shrinks by one */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().m_5776_())
            return;
        if (entity instanceof Player p && p.m_150110_().f_35937_)
            return;
        if (m_41763_()) {
            if (m_220157_(amount, entity.m_217043_(), entity instanceof ServerPlayer sp ? sp : null)) {
                onBroken.accept(entity);
                m_41774_(1);
                // The game also awards the item-broken statistic to a player at this point; this
                // stub skips it.
                m_41721_(0);
            }
        }
    }

    /** hurtEnemy */
    public void m_41640_(LivingEntity target, Player attacker) {
        // The result of the item's hurtEnemy is dropped here, while the game awards the item-used
        // statistic to the attacker when it is true.
        m_41720_().m_7579_(this, target, attacker);
    }

    /** isCorrectToolForDrops */
    public boolean m_41735_(BlockState state) {
        return m_41720_().m_8096_(state);
    }

    /** interactLivingEntity */
    public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) {
        return m_41720_().m_6880_(this, player, target, hand);
    }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_())
            return f_41583_;
        ItemStack out = new ItemStack(m_41720_(), count);
        if (tag != null)
            out.tag = tag.m_6426_();
        return out;
    }

    /** copyWithCount */
    public ItemStack m_255036_(int newCount) {
        if (m_41619_())
            return f_41583_;
        ItemStack out = m_41777_();
        out.m_41764_(newCount);
        return out;
    }

    /** matches: same item, count and tag */
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        if (a == b)
            return true;
        return a.m_41613_() == b.m_41613_() && m_150942_(a, b);
    }

    /** isSameItem */
    public static boolean m_41656_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_());
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (!a.m_150930_(b.m_41720_()))
            return false;
        if (a.m_41619_() && b.m_41619_())
            return true;
        return Objects.equals(a.tag, b.tag);
    }

    @Override
    public String toString() {
        return count + " " + m_41720_();
    }

    /** inventoryTick */
    public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
        // There is no pickup-animation counter to tick down here, unlike the game, which lowers it
        // before calling the item.
        if (item != null)
            item.m_6883_(this, level, entity, slot, selected);
    }

    /** onCraftedBy */
    public void m_41678_(Level level, Player player, int amount) {
        // The amount is ignored and no item-crafted statistic is awarded, unlike the game.
        m_41720_().m_7836_(this, level, player);
    }

    /** getUseDuration */
    public int m_41779_() {
        return m_41720_().m_8105_(this);
    }

    /** releaseUsing */
    public void m_41674_(Level level, LivingEntity entity, int timeLeft) {
        m_41720_().m_5551_(this, level, entity, timeLeft);
    }

    /** hasTag */
    public boolean m_41782_() {
        return !m_41619_() && tag != null && !tag.m_128456_();
    }

    /** getTag */
    public CompoundTag m_41783_() {
        return tag;
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null)
            tag = new CompoundTag();
        return tag;
    }

    /** getTagElement */
    public CompoundTag m_41737_(String key) {
        return tag != null && tag.m_128425_(key, 10) ? tag.m_128469_(key) : null;
    }

    /** getEnchantmentTags */
    public ListTag m_41785_() {
        return tag != null ? tag.m_128437_(TAG_ENCH, 10) : new ListTag();
    }

    /** getHoverName: the custom name if set, else the item's name */
    public Component m_41786_() {
        // The custom name is shown as the raw stored string, while the game parses display.Name as
        // a JSON text component.
        CompoundTag display = m_41737_(TAG_DISPLAY);
        if (display != null && display.m_128425_(TAG_DISPLAY_NAME, 8))
            return Component.m_237113_(display.m_128461_(TAG_DISPLAY_NAME));
        return m_41720_().m_7626_(this);
    }

    /** getTooltipLines: the name, the item's own lines, then Forge's tooltip event */
    public List<Component> m_41651_(Player player, TooltipFlag flag) {
        // Only the name, the item's own lines, the advanced durability and id lines, and the event
        // are added; the game also adds enchantment, attribute and other lines, and colours the
        // name by rarity.
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        if (flag.m_7050_()) {
            if (m_41768_())
                lines.add(Component.m_237113_("Durability: " + (m_41776_() - m_41773_()) + " / " + m_41776_()));
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
            lines.add(Component.m_237113_(String.valueOf(id)));
        }
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    /** hasFoil */
    public boolean m_41790_() {
        return m_41720_().m_5812_(this);
    }

    /** getRarity */
    public Rarity m_41791_() {
        return m_41720_().m_41460_(this);
    }

    /** enchant: appends {id, lvl} to the Enchantments list */
    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag t = m_41784_();
        if (!t.m_128425_(TAG_ENCH, 9))
            t.m_128365_(TAG_ENCH, new ListTag());
        ListTag list = t.m_128437_(TAG_ENCH, 10);
        list.add(EnchantmentHelper.m_182443_(EnchantmentHelper.m_182432_(enchantment), level));
        t.m_128365_(TAG_ENCH, list);
    }

    /** isEnchanted */
    public boolean m_41793_() {
        return tag != null && tag.m_128425_(TAG_ENCH, 9) && !tag.m_128437_(TAG_ENCH, 10).isEmpty();
    }

    /** getAttributeModifiers: the item's modifiers for the slot, passed through Forge's event */
    public Multimap<Attribute, AttributeModifier> m_41638_(EquipmentSlot slot) {
        // The item's modifiers are always taken here, while the game first uses an
        // AttributeModifiers list in the stack's tag when one is present.
        Multimap<Attribute, AttributeModifier> base = m_41720_().getAttributeModifiers(slot, this);
        Map<Attribute, List<AttributeModifier>> asMap = new LinkedHashMap<>();
        for (Map.Entry<Attribute, AttributeModifier> e : base.entries())
            asMap.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(e.getValue());
        ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(this, slot, asMap);
        MinecraftForge.EVENT_BUS.post(event);
        Multimap<Attribute, AttributeModifier> out = ArrayListMultimap.create();
        for (Map.Entry<Attribute, List<AttributeModifier>> e : event.getModifiers().entrySet())
            out.putAll(e.getKey(), e.getValue());
        return out;
    }

    /** getCount */
    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    /** setCount */
    public void m_41764_(int c) {
        this.count = c;
    }

    /** grow */
    public void m_41769_(int n) {
        m_41764_(count + n);
    }

    /** shrink */
    public void m_41774_(int n) {
        m_41764_(count - n);
    }

    /** onUseTick */
    public void m_41731_(Level level, LivingEntity entity, int remaining) {
        m_41720_().m_5929_(level, entity, this, remaining);
    }

    /** isEdible */
    public boolean m_41614_() {
        return m_41720_().m_41472_();
    }

    /** Forge: equipment slot of the stack, if the item names one. */
    public EquipmentSlot getEquipmentSlot() {
        return m_41720_().getEquipmentSlot(this);
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
