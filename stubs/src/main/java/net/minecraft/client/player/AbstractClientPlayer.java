// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/** A player as the client sees it (with a skin). */
public abstract class AbstractClientPlayer extends Player {
    public final ClientLevel clientLevel;
    private ResourceLocation skin;

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.clientLevel = level;
    }

    /** getSkinTextureLocation: the default wide skin unless one was set */
    public ResourceLocation m_108560_() {
        return skin != null ? skin : new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png");
    }

    /** Host (getFieldOfViewModifier): the FOV factor the renderer uses, 1.1 while flying, then Forge's ComputeFovModifierEvent. */
    public float hostFovModifier() {
        float f = this.m_150110_().f_35935_ ? 1.1F : 1.0F;
        var event = new net.minecraftforge.client.event.ComputeFovModifierEvent(this, f);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
        return event.getNewFovModifier();
    }
}
