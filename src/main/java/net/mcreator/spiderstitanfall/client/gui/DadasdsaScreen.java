/*
 * Draws the dadasdsa menu as two filled rectangles with no texture, a dark frame and a lighter
 * face, sized in the constructor and placed at the panel origin the base class holds.
 */
package net.mcreator.spiderstitanfall.client.gui;

import net.mcreator.spiderstitanfall.world.inventory.DadasdsaMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen of the "dadasdsa" menu, bound in SpidersTitanfallModScreens: a plain 176 x 166 panel.
 */
public class DadasdsaScreen extends AbstractContainerScreen<DadasdsaMenu> {
	public DadasdsaScreen(DadasdsaMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		int x = this.f_97735_;
		int y = this.f_97736_;
		// The outer fill covers the whole panel in opaque 0xFF2B2B2B; the inner fill, drawn after
		// it and inset by 2 on every side, leaves a 2-pixel border. With x=100, y=40: outer
		// 100..276 by 40..206, inner 102..274 by 42..204.
		guiGraphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xFF2B2B2B);
		guiGraphics.m_280509_(x + 2, y + 2, x + this.f_97726_ - 2, y + this.f_97727_ - 2, 0xFFC6C6C6);
	}
}
