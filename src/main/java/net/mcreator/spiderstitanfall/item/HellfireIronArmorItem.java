/*
 * Defines the four hellfire iron armor pieces on one anonymous ArmorMaterial built in the abstract
 * constructor, so every piece shares the material's values and differs only by its ArmorItem.Type
 * and texture path. Durability is a per-type base from an array multiplied by 33, defence comes
 * from a parallel array, and repair uses the registered hellfire iron ingot.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModItems;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The hellfire iron armor set. Durability and defence arrays are indexed by the slot index of the
 * piece's type: boots 0, leggings 1, chestplate 2, helmet 3.
 */
public abstract class HellfireIronArmorItem extends ArmorItem {
	public HellfireIronArmorItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// Worked values: helmet 11 * 33 = 363, chestplate 16 * 33 = 528, leggings 15 * 33
				// = 495, boots 13 * 33 = 429. The array is rebuilt on every call.
				return new int[]{13, 15, 16, 11}[type.m_266308_().m_20749_()] * 33;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// Helmet 3, chestplate 8, leggings 6 and boots 3, so a full set sums to 20.
				return new int[]{3, 6, 8, 3}[type.m_266308_().m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 12;
			}

			@Override
			public SoundEvent m_7344_() {
				return SoundEvents.f_11678_;
			}

			@Override
			public Ingredient m_6230_() {
				// The ingot is fetched through the registry supplier each time this is called.
				return Ingredient.m_43929_(SpidersTitanfallModItems.HELLFIRE_IRON_INGOT.get());
			}

			@Override
			public String m_6082_() {
				// This string matches the prefix of the texture files that the subclasses return.
				return "hellfire_iron_armor";
			}

			@Override
			public float m_6651_() {
				return 2f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
	}

	public static class Helmet extends HellfireIronArmorItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties().m_41486_());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// The arguments are ignored and a fixed namespaced path is returned, and of the four
			// pieces only Leggings uses layer_2.
			return "spiders_titanfall:textures/models/armor/hellfire_iron_armor_layer_1.png";
		}
	}

	public static class Chestplate extends HellfireIronArmorItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41486_());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "spiders_titanfall:textures/models/armor/hellfire_iron_armor_layer_1.png";
		}
	}

	public static class Leggings extends HellfireIronArmorItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties().m_41486_());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// Leggings alone read the layer_2 texture.
			return "spiders_titanfall:textures/models/armor/hellfire_iron_armor_layer_2.png";
		}
	}

	public static class Boots extends HellfireIronArmorItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties().m_41486_());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "spiders_titanfall:textures/models/armor/hellfire_iron_armor_layer_1.png";
		}
	}
}
