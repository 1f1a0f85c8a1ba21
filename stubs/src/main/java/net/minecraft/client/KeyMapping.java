// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;

/** A named key binding: holds whether it is down and counts presses not yet consumed. */
public class KeyMapping implements Comparable<KeyMapping> {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final String category;
    private InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = type.getOrCreate(keyCode);
        this.category = category;
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    public KeyMapping(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    /** Host: press (down = true) or release a mapping, as the keyboard handler does. */
    public static void hostPress(KeyMapping mapping, boolean down) {
        if (down && !mapping.isDown) mapping.clickCount++;
        mapping.isDown = down;
        if (mapping.key.getType() == InputConstants.Type.KEYSYM) InputConstants.hostSetKeyDown(mapping.key.m_84873_(), down);
    }

    /** Host: every mapping made so far. */
    public static List<KeyMapping> hostAll() {
        synchronized (ALL) {
            return new ArrayList<>(ALL);
        }
    }

    /** isDown */
    public boolean m_90857_() {
        return isDown;
    }

    /** consumeClick: true once for each press not yet consumed */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** setDown */
    public void setDown(boolean down) {
        isDown = down;
    }

    /** getName */
    public String getName() {
        return name;
    }

    /** getCategory */
    public String getCategory() {
        return category;
    }

    /** matches(keyCode, scanCode) */
    public boolean m_90832_(int keyCode, int scanCode) {
        return keyCode == InputConstants.f_84822_.m_84873_()
                ? key.getType() == InputConstants.Type.SCANCODE && key.m_84873_() == scanCode
                : key.getType() == InputConstants.Type.KEYSYM && key.m_84873_() == keyCode;
    }

    public boolean hostMatches(int keyCode) {
        return key.getType() == InputConstants.Type.KEYSYM && key.m_84873_() == keyCode;
    }

    /** getTranslatedKeyMessage: the bound key's name */
    public Component m_90863_() {
        return key.getDisplayName();
    }

    /** isUnbound */
    public boolean isUnbound() {
        return key.equals(InputConstants.f_84822_);
    }

    /** setKey */
    public void setKey(InputConstants.Key key) {
        this.key = key;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    @Override
    public int compareTo(KeyMapping other) {
        return category.equals(other.category) ? name.compareTo(other.name) : category.compareTo(other.category);
    }

    @Override
    public String toString() {
        return "KeyMapping[" + name + "=" + key + "]";
    }
}
