package net.mcreator.spiderstitanfall.races.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.fml.loading.FMLPaths;

import org.lwjgl.glfw.GLFW;

public final class Controls {

    /** What triggers an ability: a key press, the Use Item key (right-click), or
     *  the Attack key (left-click). Follows the player's real Minecraft bindings, so
     *  swapped mouse buttons (or left-handed Use) just work. */
    public enum Button {
        USE("Use key (right-click)"),
        ATTACK("Attack key (left-click)"),
        KEY("Keybind only");

        public final String label;

        Button(String s) {
            label = s;
        }

        Button next() {
            // Wraps around: USE -> ATTACK -> KEY -> USE. Declaration order sets the cycle, and a
            // new constant joins it automatically.
            return values()[(ordinal() + 1) % values().length];
        }
    }

    /** Trigger for the held weapon's ability. Default USE follows the Minecraft Use
     *  Item key. Some weapon mods already own left-click (Epic Fight etc), so they
     *  can pick KEY. */
    public static Button weaponCast = Button.USE;
    /** Held weapon's extra abilities: sneak + this trigger. */
    public static Button weaponWheel = Button.USE;
    /** Race ability while holding an item. Default USE, changing to ATTACK lets
     *  left-click do it instead. */
    public static Button abilityCast = Button.USE;

    /** Portrait HUD toggle (on by default). */
    public static boolean portraitHud = true;

    /** Our own key category; the binds show under it in Key Binds. */
    static final String CAT = "key.categories.spiders_titanfall";

    public static final KeyMapping CYCLE =
            new KeyMapping("Cycle Abilities (bottom-left)", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_X, CAT);
    public static final KeyMapping WEAPON_CAST =
            new KeyMapping("Cast Weapon Ability", InputConstants.Type.KEYSYM,
                    InputConstants.f_84822_.m_84873_(), CAT);
    public static final KeyMapping WEAPON_WHEEL =
            new KeyMapping("Open Weapon Ability Wheel", InputConstants.Type.KEYSYM,
                    InputConstants.f_84822_.m_84873_(), CAT);
    public static final KeyMapping CONTROLS =
            new KeyMapping("Spider's Titanfall Controls", InputConstants.Type.KEYSYM,
                    InputConstants.f_84822_.m_84873_(), CAT);

    private Controls() {}

    /**
     * load and save share this path under the Forge config folder.
     */
    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("spiders_titanfall-controls.properties");
    }

    public static void load() {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(file())) {
            p.load(r);
        } catch (Exception ignored) {
            return; // no readable file: keep defaults
        }
        // A missing or bad entry keeps the value already in the field, not the enum's declared
        // default.
        weaponCast = get(p, "weaponCast", weaponCast);
        weaponWheel = get(p, "weaponWheel", weaponWheel);
        abilityCast = get(p, "abilityCast", abilityCast);
        // Only the exact text "false" turns the HUD off. A missing entry, "False" or any other
        // value leaves it on.
        portraitHud = !"false".equals(p.getProperty("portraitHud")); // default on
    }

    public static void save() {
        Properties p = new Properties();
        // Stored by constant name, so renaming a constant makes older files fall back to the
        // current value on load.
        p.setProperty("weaponCast", weaponCast.name());
        p.setProperty("weaponWheel", weaponWheel.name());
        p.setProperty("abilityCast", abilityCast.name());
        p.setProperty("portraitHud", String.valueOf(portraitHud));
        try (Writer w = Files.newBufferedWriter(file())) {
            p.store(w, "Spider's Titanfall controls. USE / ATTACK follow your Minecraft Use Item / Attack keys; KEY = only the dedicated keybind.");
        } catch (Exception ignored) {}
    }

    /**
     * valueOf is case sensitive, so a stored "use" or an unknown name falls back to d. A missing
     * key yields d.name(), which parses back to d.
     */
    private static Button get(Properties p, String k, Button d) {
        try {
            return Button.valueOf(p.getProperty(k, d.name()));
        } catch (Exception e) {
            return d;
        }
    }
}
