// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

/** Mod-bus event: HUD overlays, ordered relative to the vanilla ones. Ids get the registering mod's namespace. */
public class RegisterGuiOverlaysEvent extends Event {
    private final List<NamedGuiOverlay> order;
    private final String namespace;

    public RegisterGuiOverlaysEvent(List<NamedGuiOverlay> order, String namespace) {
        this.order = order;
        this.namespace = namespace;
    }

    /** Host: a fresh ordering holding the vanilla overlays. */
    public static List<NamedGuiOverlay> hostVanillaOrder() {
        List<NamedGuiOverlay> list = new ArrayList<>();
        for (VanillaGuiOverlay v : VanillaGuiOverlay.values()) list.add(v.type());
        return list;
    }

    private int indexOf(ResourceLocation id) {
        for (int i = 0; i < order.size(); i++) if (order.get(i).id().equals(id)) return i;
        throw new IllegalArgumentException("No overlay " + id);
    }

    private NamedGuiOverlay named(String id, IGuiOverlay overlay) {
        return new NamedGuiOverlay(new ResourceLocation(namespace, id), overlay);
    }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        order.add(indexOf(other) + 1, named(id, overlay));
    }
}
