// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/** Which screen opens for which menu type. */
public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /** register */
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        synchronized (SCREENS) {
            if (SCREENS.put(type, factory) != null) throw new IllegalStateException("Duplicate registration for " + type);
        }
    }

    /** Host: make the registered screen for a menu, or null when its type has none. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Screen hostCreate(AbstractContainerMenu menu, Inventory inventory, Component title) {
        ScreenConstructor factory;
        synchronized (SCREENS) {
            factory = SCREENS.get(menu.m_6772_());
        }
        return factory == null ? null : (Screen) factory.create(menu, inventory, title);
    }

    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        /** create */
        U create(T menu, Inventory inventory, Component title);
    }
}
