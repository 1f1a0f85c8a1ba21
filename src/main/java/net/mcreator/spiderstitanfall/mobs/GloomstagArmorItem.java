/*
 * Barding item for the gloomstag that stacks to one. It carries armor values and a texture
 * location built from its id, which code elsewhere can read through the public fields. Its name
 * and tooltip come from the constructor arguments.
 */
package net.mcreator.spiderstitanfall.mobs;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

// Gloomstag barding: a non-stacking armor item carrying its protection, toughness
// and the texture drawn on the stag.
public class GloomstagArmorItem extends Item {
	public final int protection;
	public final float toughness;
	private final String display;
	public final ResourceLocation texture;

	public GloomstagArmorItem(String id, String display, int protection, float toughness) {
		super(new Properties().m_41487_(1));
		this.protection = protection;
		this.toughness = toughness;
		this.display = display;
		// The id picks the texture: id "iron" gives
		// spiders_titanfall:textures/entities/mobs/gloomstag_armor_iron.png.
		this.texture = new ResourceLocation("spiders_titanfall",
				"textures/entities/mobs/gloomstag_armor_" + id + ".png");
	}

	@Override
	public Component m_7626_(ItemStack stack) {
		return Component.m_237113_(display);
	}

	@Override
	public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
		// Toughness is truncated and shown only when above zero: protection 5 and toughness 2.5
		// give "+5 armor, +2 toughness".
		tooltip.add(Component.m_237113_("Gloomstag barding: +" + protection + " armor"
				+ (toughness > 0 ? ", +" + (int) toughness + " toughness" : ""))
				.m_130940_(ChatFormatting.BLUE));
	}
}
