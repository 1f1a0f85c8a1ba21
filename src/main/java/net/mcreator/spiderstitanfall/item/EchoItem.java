/*
 * Builds four armor pieces, each from its own anonymous ArmorMaterial named "echo". Durability and
 * defence come from arrays indexed by the piece's slot index. Each nested class fixes its type and
 * returns a constant texture path. Only the boots add behaviour, running
 * EchoBootsTickEventProcedure on the wearer each tick they are worn.
 */
package net.mcreator.spiderstitanfall.item;

import net.mcreator.spiderstitanfall.procedures.EchoBootsTickEventProcedure;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

/**
 * The echo set. Durability and defence arrays are indexed by the slot index of the
 * piece's type: boots 0, leggings 1, chestplate 2, helmet 3.
 */
public abstract class EchoItem extends ArmorItem {
	public EchoItem(ArmorItem.Type type, Item.Properties properties) {
		// Each constructor call makes its own material instance with identical values, so changing
		// a number here changes all four pieces at once.
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// The value is the base times 37: boots give 13 × 37 = 481 and a chestplate gives
				// 16 × 37 = 592.
				return new int[]{13, 15, 16, 11}[type.m_266308_().m_20749_()] * 37;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// This uses the same index into {3, 6, 8, 3}, so a full set gives 3 + 6 + 8 + 3 =
				// 20.
				return new int[]{3, 6, 8, 3}[type.m_266308_().m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 15;
			}

			@Override
			public SoundEvent m_7344_() {
				return SoundEvents.f_11678_;
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.f_43901_;
			}

			@Override
			public String m_6082_() {
				return "echo";
			}

			@Override
			public float m_6651_() {
				// The two float values, 3 and 0.1, are fixed and do not depend on the piece type.
				return 3f;
			}

			@Override
			public float m_6649_() {
				return 0.1f;
			}
		}, type, properties);
	}

	public static class Helmet extends EchoItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "spiders_titanfall:textures/models/armor/echo_layer_1.png";
		}
	}

	public static class Chestplate extends EchoItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "spiders_titanfall:textures/models/armor/echo_layer_1.png";
		}
	}

	public static class Leggings extends EchoItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			// Only the leggings use layer_2; the other three pieces share layer_1.
			return "spiders_titanfall:textures/models/armor/echo_layer_2.png";
		}
	}

	public static class Boots extends EchoItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}

		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
			return "spiders_titanfall:textures/models/armor/echo_layer_1.png";
		}

		/**
		 * Runs EchoBootsTickEventProcedure on the wearer every tick this piece is worn.
		 */
		@Override
		public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
			EchoBootsTickEventProcedure.execute(entity);
		}
	}
}
