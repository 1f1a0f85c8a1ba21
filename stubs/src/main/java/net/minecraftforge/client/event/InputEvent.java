// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Event;

/** Raw input events. */
public abstract class InputEvent extends Event {

    /** A key was pressed (1), released (0) or repeated (2). */
    public static class Key extends InputEvent {
        private final int key, modifiers;

        public Key(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.modifiers = modifiers;
        }

        public int getKey() { return key; }
        public int getModifiers() { return modifiers; }
    }

    /** The attack, use or pick-block mapping fired in the world; cancel to stop the vanilla action. */
    public static class InteractionKeyMappingTriggered extends InputEvent {
        private final int button;
        private final InteractionHand hand;
        private boolean handSwing = true;

        public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) {
            this.button = button;
            this.hand = hand;
        }

        @Override
        public boolean isCancelable() { return true; }

        public boolean isAttack() { return button == 0; }
        public boolean isUseItem() { return button == 1; }
        public InteractionHand getHand() { return hand; }
        public void setSwingHand(boolean value) { handSwing = value; }
    }
}
