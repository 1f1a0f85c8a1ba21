// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

/** A server player with no connection, used by code that acts as a player. */
public class FakePlayer extends ServerPlayer {
    public FakePlayer(ServerLevel level, GameProfile name) {
        super(level.m_7654_(), level, name);
    }

    @Override
    public void m_5661_(Component c, boolean actionBar) {}
    @Override
    public boolean m_6673_(DamageSource s) { return true; }
    @Override
    public boolean m_7307_(Entity e) { return false; }
    @Override
    public void m_6667_(DamageSource s) {}
    /** Fake players are not ticked by the level. */
    @Override
    public void m_8119_() {}
}
