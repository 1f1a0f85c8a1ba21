// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.chat.Component;

/** Keys and the live keyboard state (kept by the host: {@link #hostSetKeyDown}). */
public class InputConstants {
    private static final Set<Integer> DOWN = new HashSet<>();

    /** UNKNOWN */
    public static final Key f_84822_ = Type.KEYSYM.getOrCreate(-1);

    /** isKeyDown(window, key) */
    public static boolean m_84830_(long window, int key) {
        synchronized (DOWN) {
            return DOWN.contains(key);
        }
    }

    /** Host: the physical state of a key. */
    public static void hostSetKeyDown(int key, boolean down) {
        synchronized (DOWN) {
            if (down) DOWN.add(key);
            else DOWN.remove(key);
        }
    }

    /** getKey(keyCode, scanCode) */
    public static Key getKey(int keyCode, int scanCode) {
        return keyCode == -1 ? Type.SCANCODE.getOrCreate(scanCode) : Type.KEYSYM.getOrCreate(keyCode);
    }

    public enum Type {
        KEYSYM("key.keyboard"), SCANCODE("scancode"), MOUSE("key.mouse");

        private final String defaultPrefix;
        private final Map<Integer, Key> map = new HashMap<>();

        Type(String prefix) {
            this.defaultPrefix = prefix;
        }

        /** getOrCreate */
        public Key getOrCreate(int value) {
            synchronized (map) {
                return map.computeIfAbsent(value, v -> new Key(this, v));
            }
        }
    }

    public static final class Key {
        private final Type type;
        private final int value;
        private final String name;

        Key(Type type, int value) {
            this.type = type;
            this.value = value;
            this.name = value == -1 ? type.defaultPrefix + ".unknown" : type.defaultPrefix + "." + value;
        }

        /** getValue */
        public int m_84873_() {
            return value;
        }

        /** getType */
        public Type getType() {
            return type;
        }

        /** getName */
        public String getName() {
            return name;
        }

        /** getDisplayName: the key's printable name */
        public Component getDisplayName() {
            return Component.m_237113_(hostLabel());
        }

        String hostLabel() {
            if (value == -1) return "Not bound";
            if (type == Type.MOUSE) return "Button " + (value + 1);
            if (value >= 32 && value <= 96) return String.valueOf((char) value);
            return "Key " + value;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
