/*
 * Lets the player change the static trigger settings in Controls through a column of buttons, each
 * of which rewrites its Controls field as soon as it is clicked and relabels itself. The first two
 * buttons step through all three Button values, the race-ability button flips only between USE and
 * ATTACK, and the portrait button toggles a boolean. Nothing reaches disk while clicking; the
 * closing method calls Controls.save() and then shows the parent screen passed to the constructor.
 */
package net.mcreator.spiderstitanfall.races.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.controls.KeyBindsScreen;
import net.minecraft.network.chat.Component;

/** Pick how each ability gets triggered, e.g. cast the weapon ability with the Use
 *  key, the Attack key or only a dedicated keybind. */
public class ControlsScreen extends Screen {

    private final Screen parent;

    public ControlsScreen(Screen parent) {
        super(Component.m_237113_("Spider's Titanfall Controls"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        // Centres a 220-pixel-wide column, with rows 24 pixels apart starting 70 above the middle;
        // on a 480x270 screen, for example, x = 130 and y = 65.
        int x = f_96543_ / 2 - 110;
        int y = f_96544_ / 2 - 70;

        m_142416_(Button.m_253074_(label("Weapon ability", Controls.weaponCast), b -> {
            // next() wraps by ordinal, so USE goes to ATTACK, ATTACK goes to KEY, and KEY goes
            // back to USE.
            Controls.weaponCast = Controls.weaponCast.next();
            b.m_93666_(label("Weapon ability", Controls.weaponCast));
        }).m_252987_(x, y, 220, 20).m_253136_());

        m_142416_(Button.m_253074_(label("Weapon wheel (sneak +)", Controls.weaponWheel), b -> {
            Controls.weaponWheel = Controls.weaponWheel.next();
            b.m_93666_(label("Weapon wheel (sneak +)", Controls.weaponWheel));
        }).m_252987_(x, y + 24, 220, 20).m_253136_());

        m_142416_(Button.m_253074_(label("Race ability in hand", Controls.abilityCast), b -> {
            // 2-state toggle: Use <-> Attack
            Controls.abilityCast = Controls.abilityCast == Controls.Button.USE
                    ? Controls.Button.ATTACK : Controls.Button.USE;
            b.m_93666_(label("Race ability in hand", Controls.abilityCast));
        }).m_252987_(x, y + 48, 220, 20).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237113_("Portrait HUD: "
                + (Controls.portraitHud ? "§aOn" : "§cOff")), b -> {
            Controls.portraitHud = !Controls.portraitHud;
            b.m_93666_(Component.m_237113_("Portrait HUD: "
                    + (Controls.portraitHud ? "§aOn" : "§cOff")));
        }).m_252987_(x, y + 72, 220, 20).m_253136_());

        // Passes this screen as the key-binds screen's parent, so leaving that list comes back
        // here.
        m_142416_(Button.m_253074_(Component.m_237113_("Key Binds..."),
                b -> f_96541_.m_91152_(new KeyBindsScreen(
                        this, f_96541_.f_91066_)))
                .m_252987_(x, y + 100, 108, 20).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237113_("Done"), b -> m_7379_())
                .m_252987_(x + 112, y + 100, 108, 20).m_253136_());
    }

    /**
     * Builds a caption such as "Weapon ability: §eKeybind only", where the § code colours the
     * chosen trigger.
     */
    private static Component label(String what, Controls.Button b) {
        return Component.m_237113_(what + ": §e" + b.label);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        m_280273_(g);
        g.m_280653_(f_96547_, f_96539_, f_96543_ / 2, f_96544_ / 2 - 96, -1);
        g.m_280137_(f_96547_, "§7Use / Attack follow your Minecraft keys, so swapped mouse buttons just work.",
                f_96543_ / 2, f_96544_ / 2 - 84, -1);
        // Sits at +56, just under the bottom button row, which ends at +50.
        g.m_280137_(f_96547_, "§7Epic Fight owns left-click on weapons: pick Use or a keybind there.",
                f_96543_ / 2, f_96544_ / 2 + 56, -1);
        // Called last so the buttons draw over the background and text.
        super.m_88315_(g, mx, my, pt);
    }

    @Override
    public void m_7379_() {
        // Saving here persists the choices for both Done and this close path; the parent is still
        // shown if the write fails, because save() swallows errors.
        Controls.save();
        Minecraft.m_91087_().m_91152_(parent);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
