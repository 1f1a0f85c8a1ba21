// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package com.mojang.brigadier;

/** A text that can be shown to a command user. */
public interface Message {
    String getString();
}
