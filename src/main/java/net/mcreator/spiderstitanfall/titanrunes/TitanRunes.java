/*
 * Registers the Titan Rune Infuser block, its block item, its menu and three tiers of every rune
 * type, then adds them to the mod's creative tab. It sorts item stacks into gear categories and
 * elements, and decides whether a piece gets two or three sockets from its flat armour or attack
 * bonus. Socketed runes live on the gear stack as a string list of "id:tier" entries. getRunes
 * decodes that list, infuse and extract change the decoded copy, and setRunes writes it back.
 * whyNot gates infusion, and the multiplier helpers turn a rune's tier into scaling factors for
 * the stack a player holds.
 */
package net.mcreator.spiderstitanfall.titanrunes;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.mcreator.spiderstitanfall.init.SpidersTitanfallModTabs;
import net.mcreator.spiderstitanfall.races.summon.Summons;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * Titan Rune progression system: sockets & tiers, the Rune Infuser, gear
 * categories, per-rune helpers and the NBT-backed rune list (socketed runes
 * are stored as an "id:tier" string list under the {@value #NBT} tag).
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TitanRunes {
    /**
     * Compound key on the gear stack's tag that holds the rune list; setRunes removes it entirely
     * when no runes remain.
     */
    public static final String NBT = "TitanRunes";

    /**
     * These two values are the socket counts socketCount returns for strong and ordinary gear,
     * whatever the category, so armour can also receive WEAPON_SOCKETS.
     */
    public static final int WEAPON_SOCKETS = 3;
    public static final int ARMOR_SOCKETS = 2;

    /**
     * Filled only during item registration, so lookups through rune() before then find no entry
     * for the type.
     */
    public static final Map<RuneType, TitanRuneItem[]> RUNES = new EnumMap<>(RuneType.class);
    /**
     * The three INFUSER fields stay null until their registry callbacks below have run.
     */
    public static RuneInfuserBlock INFUSER_BLOCK;
    public static Item INFUSER_ITEM;
    public static MenuType<RuneInfuserMenu> INFUSER_MENU;

    /**
     * Every registration in this class uses the spiders_titanfall namespace with the given path.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation("spiders_titanfall", path);
    }

    // ---------- registration ----------

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // Creates the infuser block; the item callback reads INFUSER_BLOCK, so it relies on this
        // callback having run first.
        event.register(Registries.f_256747_, helper -> {
            INFUSER_BLOCK = new RuneInfuserBlock();
            helper.register(id("rune_infuser"), INFUSER_BLOCK);
        });
        event.register(Registries.f_256913_, helper -> {
            // Anonymous subclass whose only change is a fixed display name instead of a translated
            // one.
            INFUSER_ITEM = new BlockItem(INFUSER_BLOCK, new Item.Properties()) {
                @Override
                public Component m_7626_(ItemStack stack) {
                    return Component.m_237113_("Titan Rune Infuser");
                }
            };
            helper.register(id("rune_infuser"), INFUSER_ITEM);
            for (RuneType t : RuneType.values()) {
                // Length 4 with slot 0 left null, so a tier number indexes the array directly; for
                // example tiers[2] is the tier-2 rune.
                TitanRuneItem[] tiers = new TitanRuneItem[4];
                for (int tier = 1; tier <= 3; tier++) {
                    tiers[tier] = new TitanRuneItem(t, tier);
                    // Each rune's registry path comes from the rune item itself, so the id and
                    // tier must yield a distinct name per item.
                    helper.register(id(tiers[tier].registryName()), tiers[tier]);
                }
                RUNES.put(t, tiers);
            }
        });
        event.register(Registries.f_256798_, helper -> {
            // The menu is built from RuneInfuserMenu's constructor reference, so any screen opened
            // for INFUSER_MENU gets a new RuneInfuserMenu.
            INFUSER_MENU = new MenuType<>(RuneInfuserMenu::new, FeatureFlags.f_244377_);
            helper.register(id("rune_infuser"), INFUSER_MENU);
        });
    }

    /**
     * Adds entries only to the mod's own tab: the infuser first, then all runes tier by tier, so
     * every tier-1 rune comes before any tier-2 rune.
     */
    @SubscribeEvent
    public static void creativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == SpidersTitanfallModTabs.SPIDERS_TITANFALL.getKey()) {
            event.m_246326_(INFUSER_ITEM);
            for (int tier = 1; tier <= 3; tier++) {
                for (RuneType t : RuneType.values()) {
                    event.m_246326_(RUNES.get(t)[tier]);
                }
            }
        }
    }

    // ---------- lookups & classification ----------

    public static TitanRuneItem rune(RuneType type, int tier) {
        // Valid only for tiers 1 to 3: tier 0 returns the unused null slot and tier 4 throws
        // ArrayIndexOutOfBoundsException.
        return RUNES.get(type)[tier];
    }

    @SafeVarargs
    private static boolean is(Item i, RegistryObject<Item>... items) {
        // Compares by identity against each registry object's current value, so the listed items
        // must already be registered when this runs.
        for (RegistryObject<Item> r : items) {
            if (i == r.get())
                return true;
        }
        return false;
    }

    public static GearCategory category(ItemStack stack) {
        // Empty stacks belong to no category.
        if (stack.m_41619_())
            return null;
        Item i = stack.m_41720_();
        // The explicit mod item lists are checked first, so they win over the generic rules below.
        if (is(i, SpidersTitanfallModItems.ECHO_GREATSWORD, SpidersTitanfallModItems.FIRE_RUBY_SWORD,
                SpidersTitanfallModItems.FIRE_RUBY_AXE, SpidersTitanfallModItems.HELLFIRE_IRON_SWORD,
                SpidersTitanfallModItems.HELLFIRE_IRON_AXE))
            return GearCategory.MELEE;
        if (is(i, SpidersTitanfallModItems.DRUID_STAFF, SpidersTitanfallModItems.ECHO_STAFF,
                SpidersTitanfallModItems.FIRE_STAFF))
            return GearCategory.STAFF;
        if (is(i, SpidersTitanfallModItems.DRUID_HELMET, SpidersTitanfallModItems.DRUID_CHESTPLATE,
                SpidersTitanfallModItems.DRUID_LEGGINGS, SpidersTitanfallModItems.DRUID_BOOTS,
                SpidersTitanfallModItems.ECHO_HELMET, SpidersTitanfallModItems.ECHO_CHESTPLATE,
                SpidersTitanfallModItems.ECHO_LEGGINGS, SpidersTitanfallModItems.ECHO_BOOTS,
                SpidersTitanfallModItems.FIRE_RUBY_ARMOR_HELMET, SpidersTitanfallModItems.FIRE_RUBY_ARMOR_CHESTPLATE,
                SpidersTitanfallModItems.FIRE_RUBY_ARMOR_LEGGINGS, SpidersTitanfallModItems.FIRE_RUBY_ARMOR_BOOTS,
                SpidersTitanfallModItems.MAGMERIUM_ARMOR_HELMET, SpidersTitanfallModItems.MAGMERIUM_ARMOR_CHESTPLATE,
                SpidersTitanfallModItems.MAGMERIUM_ARMOR_LEGGINGS, SpidersTitanfallModItems.MAGMERIUM_ARMOR_BOOTS,
                SpidersTitanfallModItems.HELLFIRE_IRON_ARMOR_HELMET, SpidersTitanfallModItems.HELLFIRE_IRON_ARMOR_CHESTPLATE,
                SpidersTitanfallModItems.HELLFIRE_IRON_ARMOR_LEGGINGS, SpidersTitanfallModItems.HELLFIRE_IRON_ARMOR_BOOTS))
            return GearCategory.ARMOR;
        // Anything that is an ArmorItem or gives a positive flat armour bonus in its armour slot
        // counts as armour before the weapon tests run.
        if (i instanceof ArmorItem || armorValue(stack) > 0)
            return GearCategory.ARMOR;
        // Unknown/modded items: spell casters -> STAFF, other weapons -> MELEE, digging tools -> none
        if (RadialWeapons.get(stack) != null
                || idOf(i).matches(".*(staff|wand|scepter|sceptre|rod_of).*"))
            return GearCategory.STAFF;
        // AxeItem is tested before the DiggerItem exclusion, so axes are MELEE, while pickaxes and
        // shovels count only through an explicit type test; other items need an attack bonus above
        // 1.
        if (i instanceof SwordItem || i instanceof AxeItem || i instanceof TridentItem
                || i instanceof ProjectileWeaponItem
                || (!(i instanceof DiggerItem) && attackValue(stack) > 1))
            return GearCategory.MELEE;
        // Null means the item cannot hold runes at all, which makes socketCount return 0 and
        // whyNot refuse it.
        return null;
    }

    static String idOf(Item i) {
        // String.valueOf turns a missing registry key into "null" instead of throwing, and the
        // lower-cased full id feeds the name test in category.
        return String.valueOf(ForgeRegistries.ITEMS.getKey(i)).toLowerCase();
    }

    /**
     * Sums only ADDITION modifiers for the queried attribute in the main-hand slot; multiplying
     * modifiers are ignored, so an item with only those scores 0.
     */
    static double attackValue(ItemStack s) {
        double d = 0;
        for (AttributeModifier m : s.m_41720_().m_7167_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_))
            if (m.m_22217_() == AttributeModifier.Operation.ADDITION)
                d += m.m_22218_();
        return d;
    }

    /** The equipment slot this item occupies, or null if it's not armour. */
    static EquipmentSlot armorSlot(ItemStack s) {
        // An ArmorItem reports its own slot; other items fall back to the slot that LivingEntity
        // assigns to the stack.
        if (s.m_41720_() instanceof ArmorItem armor)
            return armor.m_40402_();
        EquipmentSlot e = LivingEntity.m_147233_(s);
        // Hand slots are rejected, so weapons and tools give null here and armorValue returns 0
        // for them.
        return e.m_20743_() == EquipmentSlot.Type.ARMOR ? e : null;
    }

    /**
     * Uses the same additive-only summing as attackValue, but in the item's armour slot and for
     * the attribute queried below.
     */
    static double armorValue(ItemStack s) {
        EquipmentSlot e = armorSlot(s);
        if (e == null)
            return 0;
        double d = 0;
        for (AttributeModifier m : s.m_41720_().m_7167_(e).get(Attributes.f_22284_))
            if (m.m_22217_() == AttributeModifier.Operation.ADDITION)
                d += m.m_22218_();
        return d;
    }

    /** True if the item is armour/weapon at least as strong as full netherite. */
    static boolean netheriteTier(ItemStack s, GearCategory c) {
        Item i = s.m_41720_();
        if (c == GearCategory.ARMOR) {
            EquipmentSlot e = armorSlot(s);
            // With no armour slot the threshold of 99 cannot be met in practice; for example a
            // chestplate giving 8 qualifies, while one giving 7 does not.
            double need = e == null ? 99 : switch (e) {
                case HEAD, FEET -> 3; // helmet 3, boots 3
                case CHEST -> 8;      // chestplate 8
                default -> 6;         // leggings 6
            };
            return armorValue(s) >= need;
        }
        // Listed staffs and summon staffs always count as strong; any other STAFF item falls
        // through to the attack test below.
        if (c == GearCategory.STAFF && (is(i, SpidersTitanfallModItems.DRUID_STAFF, SpidersTitanfallModItems.ECHO_STAFF,
                SpidersTitanfallModItems.FIRE_STAFF) || Summons.STAFFS.containsValue(i)))
            return true;
        // Axes must reach 9 and everything else 7, so a sword whose flat bonus sums to 8 qualifies
        // but an axe with 8 does not.
        double need = i instanceof AxeItem ? 9 : 7;
        return attackValue(s) >= need;
    }

    /** Element of a weapon/armor piece (null = no element). */
    public static Element element(ItemStack stack) {
        if (stack.m_41619_())
            return null;
        // Only the registry path is tested, not the namespace, so any mod's item with a matching
        // prefix gets that element; for example magmerium_armor_helmet gives FIRE.
        String path = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_();
        if (path.startsWith("echo_"))
            return Element.ECHO;
        if (path.startsWith("druid_"))
            return Element.FOREST;
        if (path.startsWith("fire_") || path.startsWith("magmerium_") || path.startsWith("hellfire_"))
            return Element.FIRE;
        if (path.startsWith("everfrost_") || path.startsWith("frost_") || path.startsWith("ice_"))
            return Element.ICE;
        return null;
    }

    /** Socket count for a piece: 3 on netherite-or-better, else 2 (0 = not gear). */
    public static int socketCount(ItemStack stack) {
        // Category is computed first because netheriteTier needs it to choose the armour or weapon
        // thresholds.
        GearCategory c = category(stack);
        if (c == null)
            return 0;
        return netheriteTier(stack, c) ? WEAPON_SOCKETS : ARMOR_SOCKETS;
    }

    // ---------- socket storage (NBT list of "id:tier") ----------

    public record Socketed(RuneType type, int tier) {
    }

    /**
     * Always returns a new mutable list in stored order, so infuse and extract can edit it and
     * write it back, and socket indexes refer to this order.
     */
    public static java.util.List<Socketed> getRunes(ItemStack stack) {
        List<Socketed> out = new ArrayList<>();
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_(NBT))
            return out;
        // Type 8 is the NBT string tag type, so entries of any other type are not returned by this
        // call.
        ListTag list = stack.m_41783_().m_128437_(NBT, 8);
        for (int i = 0; i < list.size(); i++) {
            String[] parts = list.m_128778_(i).split(":");
            // Entries that do not split into exactly two parts, or that name an unknown rune type,
            // are skipped.
            RuneType t = parts.length == 2 ? RuneType.byId(parts[0]) : null;
            if (t != null)
                out.add(new Socketed(t, Math.max(1, Math.min(3, Integer.parseInt(parts[1])))));
        }
        return out;
    }

    /**
     * Overwrites the whole list; the caller must pass every rune that should remain, not just
     * changes.
     */
    private static void setRunes(ItemStack stack, java.util.List<Socketed> runes) {
        ListTag list = new ListTag();
        for (Socketed s : runes)
            list.add(StringTag.m_129297_(s.type().id + ":" + s.tier()));
        // An empty list removes the key instead of storing an empty list, so the stack ends up in
        // the same state as one never infused.
        if (runes.isEmpty())
            stack.m_41784_().m_128473_(NBT);
        else
            stack.m_41784_().m_128365_(NBT, list);
    }

    /**
     * Returns the tier of the first matching entry, or 0 when the type is absent, which makes the
     * multipliers below come out as exactly 1.0.
     */
    public static int tierOf(ItemStack stack, RuneType type) {
        for (Socketed s : getRunes(stack))
            if (s.type() == type)
                return s.tier();
        return 0;
    }

    /** Why a rune can't be socketed right now, or null if it can. */
    public static String whyNot(ItemStack gear, ItemStack runeStack) {
        // The checks run in a fixed order and the first failure gives the message, so a
        // wrong-element rune reports that before any socket-count problem.
        if (gear.m_41619_())
            return "Place a weapon or armour piece";
        GearCategory c = category(gear);
        if (c == null)
            return "This item can't hold Titan Runes";
        if (runeStack.m_41619_() || !(runeStack.m_41720_() instanceof TitanRuneItem rune))
            return "Place a Titan Rune";
        // Runes whose type has no element fit gear of any element, including gear whose element is
        // null.
        if (rune.type.element != null && element(gear) != rune.type.element)
            return rune.type.displayName + " runes only fit " + rune.type.element.label + " gear";
        if (!rune.type.fits.contains(c))
            return rune.type.displayName + " runes don't fit " + c.label.toLowerCase();
        java.util.List<Socketed> runes = getRunes(gear);
        // Compares against socketCount, so a strong piece can hold 3 runes and an ordinary one 2.
        if (runes.size() >= socketCount(gear))
            return "All sockets are full";
        // At most one rune of each type per piece, whatever its tier.
        for (Socketed s : runes)
            if (s.type() == rune.type)
                return "Already has a " + rune.type.displayName + " rune";
        return null;
    }

    public static int xpCost(ItemStack runeStack) {
        // Two XP levels per tier, so a tier-3 rune costs 6; a stack with no rune costs 0.
        return runeStack.m_41720_() instanceof TitanRuneItem r ? r.tier * 2 : 0;
    }

    /** Socket a rune (caller has validated whyNot == null). */
    public static void infuse(ItemStack gear, TitanRuneItem rune) {
        // Does no checks of its own; it appends to the end, so the new rune takes the last socket
        // index.
        java.util.List<Socketed> runes = getRunes(gear);
        runes.add(new Socketed(rune.type, rune.tier));
        setRunes(gear, runes);
    }

    /** Pop the rune at the given index out of the gear (empty stack if bad index). */
    public static ItemStack extract(ItemStack gear, int socket) {
        java.util.List<Socketed> runes = getRunes(gear);
        // Indexes follow getRunes order; an out-of-range index returns the shared empty stack and
        // leaves the gear unchanged.
        if (socket < 0 || socket >= runes.size())
            return ItemStack.f_41583_;
        Socketed s = runes.remove(socket);
        setRunes(gear, runes);
        // Returns one new rune of the stored type and clamped tier, not the stack that was
        // originally inserted.
        return new ItemStack(rune(s.type(), s.tier()));
    }

    // ---------- effect multipliers ----------

    /** Weapon range (Reach): +10% per tier. */
    public static double rangeMult(ItemStack stack) {
        // Tier 3 Reach gives 1.0 + 0.3 = 1.3; no Reach rune gives 1.0.
        return 1.0 + 0.1 * tierOf(stack, RuneType.REACH);
    }

    /** Power / spell potency (Potency): +10% per tier. */
    public static double powerMult(ItemStack stack) {
        // Tier 2 Potency gives 1.2.
        return 1.0 + 0.1 * tierOf(stack, RuneType.POTENCY);
    }

    /** Cooldown multiplier (Haste): -8% per tier. */
    public static double cooldownMult(ItemStack stack) {
        // Lowers the multiplier: tier 3 Haste gives 1.0 - 0.24 = 0.76, so cooldowns get shorter as
        // the tier rises.
        return 1.0 - 0.08 * tierOf(stack, RuneType.HASTE);
    }

    /**
     * The player overloads read only the main-hand stack, so runes on armour or the off-hand item
     * do not change these results.
     */
    public static double rangeMult(Player p) {
        return rangeMult(p.m_21205_());
    }

    public static double powerMult(Player p) {
        return powerMult(p.m_21205_());
    }
}
