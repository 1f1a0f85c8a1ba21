/*
 * Registers four armour items sharing one anonymous material, keeps them in a map keyed by armour
 * type and lists them in a creative tab. register runs on the mod event bus and fills ITEMS
 * through add, so ITEMS stays empty until item registration has run. isPiece recognises any of
 * these items by class, letting other code test a worn stack without consulting the map.
 */
package net.mcreator.spiderstitanfall.races.oblivion;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The Oblivion armour set: four pieces sharing one material, each carrying
 * the "Oblivirate set" lore tooltip.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public final class OblivionArmor {

	/**
	 * Insertion order is helmet, chestplate, leggings, boots, which is the order tabs lists them;
	 * putting the same type twice would replace the earlier piece.
	 */
	public static final Map<ArmorItem.Type, Item> ITEMS = new LinkedHashMap<>();

	static final ArmorMaterial MATERIAL = new ArmorMaterial() {
		@Override
		public int m_266425_(ArmorItem.Type type) {
			// Durability is a per-slot base chosen by the equipment slot's index, times 22; e.g.
			// index 0 gives 13 * 22 = 286.
			return new int[]{13, 15, 16, 11}[type.m_266308_().m_20749_()] * 22;
		}

		@Override
		public int m_7366_(ArmorItem.Type type) {
			// No default branch, so the switch must name every ArmorItem.Type constant.
			return switch (type) {
				case HELMET -> 2;
				case CHESTPLATE -> 5;
				case LEGGINGS -> 4;
				case BOOTS -> 1;
			};
		}

		@Override
		public int m_6646_() {
			return 25;
		}

		@Override
		public SoundEvent m_7344_() {
			return SoundEvents.f_11678_;
		}

		@Override
		public Ingredient m_6230_() {
			return Ingredient.m_43929_(Items.f_42593_);
		}

		@Override
		public String m_6082_() {
			return "oblivion";
		}

		@Override
		public float m_6651_() {
			return 0F;
		}

		@Override
		public float m_6649_() {
			return 0F;
		}
	};

	/** One armour piece with a coloured name and the set's lore tooltip. */
	public static class Piece extends ArmorItem {
		private final String title;

		Piece(Type type, String title) {
			// Every piece shares MATERIAL, so the per-type values above apply to all four.
			super(MATERIAL, type, new Properties().m_41486_());
			this.title = title;
		}

		@Override
		public Component m_7626_(ItemStack stack) {
			// Uses the literal title in a fixed red-orange colour rather than a translation key.
			return Component.m_237113_(title).m_130938_(s -> s.m_178520_(0xFF4A3A));
		}

		/** Distinct layer per slot: 1 for helm/chest/boots, 2 for the leggings. */
		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "spiders_titanfall:textures/models/armor/oblivion_layer_" + (slot == EquipmentSlot.LEGS ? 2 : 1)
					+ ".png";
		}

		@Override
		public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tip, TooltipFlag flag) {
			tip.add(Component.m_237113_("§7Light robes woven from void-fire."));
			tip.add(Component.m_237113_("§cOblivirate set: §7each piece boosts Fire Staff damage, more for the full set."));
		}

		/** No enchantment glint. */
		@Override
		public boolean m_5812_(ItemStack stack) {
			return false;
		}
	}

	public static boolean isPiece(ItemStack stack) {
		return stack.m_41720_() instanceof Piece;
	}

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		// The lambda runs only for the item registry key given here, not for the other registries
		// RegisterEvent fires for.
		event.register(Registries.f_256913_, helper -> {
			add(helper, ArmorItem.Type.HELMET, "oblivion_hood", "Oblivion Hood");
			add(helper, ArmorItem.Type.CHESTPLATE, "oblivion_robe", "Oblivion Robe");
			add(helper, ArmorItem.Type.LEGGINGS, "oblivion_leggings", "Oblivion Leggings");
			add(helper, ArmorItem.Type.BOOTS, "oblivion_boots", "Oblivion Boots");
		});
	}

	private static void add(RegisterEvent.RegisterHelper<Item> helper, ArmorItem.Type type, String id, String title) {
		Piece piece = new Piece(type, title);
		// Filled in the same step as registration, so the map holds exactly the registered
		// instances.
		ITEMS.put(type, piece);
		helper.register(new ResourceLocation("spiders_titanfall", id), piece);
	}

	@SubscribeEvent
	public static void tabs(BuildCreativeModeTabContentsEvent event) {
		// Only this one tab receives the pieces.
		if (event.getTabKey() == CreativeModeTabs.f_256797_) {
			for (Item i : ITEMS.values())
				event.m_246326_(i);
		}
	}
}
