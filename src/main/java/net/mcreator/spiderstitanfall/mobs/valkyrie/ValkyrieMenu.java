package net.mcreator.spiderstitanfall.mobs.valkyrie;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.mcreator.spiderstitanfall.ModNet;
import net.mcreator.spiderstitanfall.radial.RadialWeapons;
import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The valkyrie's inventory menu: four armour slots and a weapon slot on the left, a 36-slot storage grid on the right.
 * Contents are persisted to the *player* (player.getPersistentData → "PlayerPersisted"), so they survive the valkyrie
 * being killed and resummoned, and are applied to her via {@link ValkyrieEntity#applyGear} when the menu closes.
 * The storage rows are a generic inventory (no item restrictions).
 */
public class ValkyrieMenu extends AbstractContainerMenu {
    public static MenuType<ValkyrieMenu> TYPE;
    public static final int SIZE = 41; // 4 armour + 1 mainhand + 36 storage

    public static final int WEAPON = 40;

    public String name = ""; // her name, shown as the menu title
    private final Container box;
    private final Player owner;

    static MenuType<ValkyrieMenu> createType() {
        return IForgeMenuType.create((id, inv, buf) -> { ValkyrieMenu mm = new ValkyrieMenu(id, inv, new SimpleContainer(SIZE)); mm.name = buf.m_130277_(); return mm; });
    }

    public ValkyrieMenu(int id, Inventory inv, Container box) {
        super(TYPE, id);
        this.box = box;
        this.owner = inv.f_35978_;

        // four armour slots on the LEFT, sorted by slot (helmet, chest, legs, feet top→bottom); the weapon one below them
        for (int i = 0; i < 4; i++) {
            final int k = i;
            this.m_38897_(new Slot(box, i, 8, 18 + i * 18) {
                @Override public boolean m_5857_(ItemStack s) { return Mob.m_147233_(s) == ARMOR[k]; }
                @Override public int m_6641_() { return 1; }
            }.setBackground(InventoryMenu.BLOCK_ATLAS, EMPTY[i]));
        }
        this.m_38897_(new Slot(box, WEAPON, 8, 96) {
            @Override public boolean m_5857_(ItemStack s) { return isWeapon(s); }
            @Override public int m_6641_() { return 1; }
        });
        // 4x9 storage grid on the right
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 9; c++)
                this.m_38897_(new Slot(box, 4 + r * 9 + c, 34 + c * 18, 18 + r * 18));
        // player inventory + hotbar
        for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) this.m_38897_(new Slot(inv, 9 + r * 9 + c, 34 + c * 18, 104 + r * 18));
        for (int c = 0; c < 9; c++) this.m_38897_(new Slot(inv, c, 34 + c * 18, 162));
    }

    public static final EquipmentSlot[] ARMOR = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET };
    static final net.minecraft.resources.ResourceLocation[] EMPTY = { InventoryMenu.EMPTY_ARMOR_SLOT_HELMET, InventoryMenu.EMPTY_ARMOR_SLOT_CHESTPLATE, InventoryMenu.EMPTY_ARMOR_SLOT_LEGGINGS, InventoryMenu.EMPTY_ARMOR_SLOT_BOOTS };

    /** she can wield swords, axes, tridents, any registered radial weapon, anything with main-hand attack damage, or anything whose id looks like a weapon. */
    public static boolean isWeapon(ItemStack s) {
        if (s.m_41619_()) return false;
        net.minecraft.world.item.Item it = s.m_41720_();
        if (it instanceof net.minecraft.world.item.SwordItem || it instanceof net.minecraft.world.item.AxeItem || it instanceof net.minecraft.world.item.TridentItem) return true;
        if (RadialWeapons.get(s) != null) return true; // a registered radial weapon
        if (!s.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).isEmpty()) return true; // anything else equippable that hurts
        // last resort: looks like a weapon by id
        String id = String.valueOf(ForgeRegistries.ITEMS.getKey(it)).toLowerCase();
        return id.contains("scythe") || id.contains("sword") || id.contains("blade") || id.contains("spear") || id.contains("glaive")
                || id.contains("halberd") || id.contains("katana") || id.contains("sickle") || id.contains("dagger") || id.contains("staff")
                || id.contains("hammer") || id.contains("mace") || id.contains("wand") || id.contains("sigil");
    }

    @Override public boolean m_6875_(Player p) { return true; }

    @Override
    public ItemStack m_7648_(Player p, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack st = slot.m_7993_(), copy = st.m_41777_();
        if (index >= SIZE) {                                  // from player → left column if it belongs in armour/weapon, else storage
            boolean placed = false;
            for (int i = 0; i < 5; i++) if (this.f_38839_.get(i).m_5857_(st) && !this.f_38839_.get(i).m_6657_()) { placed = m_38903_(st, i, i + 1, false); break; }
            if (!placed && !m_38903_(st, 5, SIZE, false)) return ItemStack.f_41583_;
        } else if (!m_38903_(st, SIZE, this.f_38839_.size(), true)) return ItemStack.f_41583_; // from box → player inv
        if (st.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return copy;
    }

    /** persist + apply to the summoned valkyrie the moment the menu closes. */
    @Override public void m_6877_(Player p) {
        super.m_6877_(p);
        if (!p.m_9236_().f_46443_ && box instanceof SimpleContainer sc) {
            save(p, sc);
            ValkyrieEntity v = Valkyrie.find((ServerLevel) p.m_9236_(), p);
            if (v != null) v.applyGear(p);
        }
    }

    // ---- persistence (player-owned: survives her death and resummoning) ----
    static CompoundTag root(Player p) {
        CompoundTag per = p.getPersistentData().m_128469_(Player.PERSISTED_NBT_TAG);
        p.getPersistentData().m_128365_(Player.PERSISTED_NBT_TAG, per);
        return per;
    }
    public static SimpleContainer load(Player p) {
        NonNullList<ItemStack> items = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        ContainerHelper.loadAllItems(root(p).m_128469_("ValkyrieInventory"), items);
        SimpleContainer c = new SimpleContainer(SIZE);
        for (int i = 0; i < SIZE; i++) c.m_6836_(i, items.get(i));
        return c;
    }
    public static void save(Player p, SimpleContainer c) {
        NonNullList<ItemStack> items = NonNullList.m_122780_(SIZE, ItemStack.f_41583_);
        for (int i = 0; i < SIZE; i++) items.set(i, c.m_8020_(i));
        CompoundTag t = new CompoundTag();
        ContainerHelper.saveAllItems(t, items);
        root(p).m_128365_("ValkyrieInventory", t);
    }

    public static void open(ServerPlayer p) {
        SimpleContainer c = load(p);
        String nm = root(p).m_128461_("ValkyrieName");
        NetworkHooks.openScreen(p, new SimpleMenuProvider((id, inv, pl) -> new ValkyrieMenu(id, inv, c), net.minecraft.network.chat.Component.m_237113_(nm.isEmpty() ? "Valkyrie of Cinders" : nm)),
                (Consumer<FriendlyByteBuf>) buf -> buf.m_130070_(nm));
    }

    /** player → server: name the valkyrie ONCE (sent from the menu), or request a sigil recall. Blank, or already named, = ignored. */
    public static class Rename {
        final String name;
        public Rename(String n) { this.name = n; }
        public Rename(FriendlyByteBuf b) { this(b.m_130136_(64)); }
        public static void enc(Rename m, FriendlyByteBuf b) { b.m_130072_(m.name, 64); }
        public static void handle(Rename m, Supplier<NetworkEvent.Context> c) {
            c.get().enqueueWork(() -> {
                ServerPlayer p = c.get().getSender();
                if (p != null && RECALL.equals(m.name)) { ValkyrieMenu.recallSigil(p); return; } // the recall button in the menu
                String n = ChatFormatting.stripFormatting(m.name == null ? "" : m.name).trim();
                if (p == null || n.isEmpty() || n.length() > 24 || !ValkyrieMenu.root(p).m_128461_("ValkyrieName").isEmpty()) return; // already named = sealed
                ValkyrieMenu.root(p).m_128359_("ValkyrieName", n);
                ValkyrieEntity v = Valkyrie.find(p.m_284548_(), p);
                if (v != null) v.applyGear(p); // rename her live, if she's out
                p.m_5661_(net.minecraft.network.chat.Component.m_237113_("§6Your Valkyrie will now answer to §e" + n + "§6."), false);
            });
            c.get().setPacketHandled(true);
        }
    }
    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class Reg {
        @SubscribeEvent public static void reg(FMLCommonSetupEvent e) { ModNet.add(Rename.class, Rename::enc, Rename::new, Rename::handle); }
    }

    /** Gives the owner a fresh sigil tagged with a new epoch, so older copies no longer match. If a current, claimable
     *  sigil is already in their inventory, nothing is given. */
    public static final String RECALL = "\u0001recall_sigil";

    static void recallSigil(ServerPlayer p) {
        int epoch = root(p).m_128451_("SigilEpoch");
        for (ItemStack st : p.m_150109_().f_35974_) if (st.m_150930_(Valkyrie.SIGIL) && st.m_41782_() && st.m_41783_().m_128451_("SigilEpoch") == epoch && Followers.claim(st, p)) { p.m_5661_(net.minecraft.network.chat.Component.m_237113_("§7Your sigil is already with you."), true); return; }
        epoch++;
        root(p).m_128405_("SigilEpoch", epoch);
        ItemStack s = new ItemStack(Valkyrie.SIGIL);
        s.m_41784_().m_128405_("SigilEpoch", epoch);
        s.m_41784_().m_128362_("FollowerBound", p.m_20148_());
        s.m_41784_().m_128359_("FollowerBoundName", p.m_36316_().getName());
        if (!p.m_150109_().m_36054_(s)) p.m_36176_(s, false);
        ServerLevel lvl = p.m_284548_();
        lvl.m_8767_(ParticleTypes.f_123744_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(), 40, 0.4, 0.6, 0.4, 0.05); // particle burst + sound: the sigil answers
        p.m_9236_().m_5594_(null, p.m_20183_(), net.minecraft.sounds.SoundEvents.f_11874_, net.minecraft.sounds.SoundSource.PLAYERS, 0.6f, 1.6f);
        p.m_5661_(net.minecraft.network.chat.Component.m_237113_("§6The sigil returns to your hand in a burst of embers."), true);
    }
}
