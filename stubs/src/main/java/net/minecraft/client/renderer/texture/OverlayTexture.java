// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraft.client.renderer.texture;

/** Packed overlay coordinates: u = white flash (0..15), v = red hurt tint (3) or none (10). */
public class OverlayTexture {
    /** NO_OVERLAY */
    public static final int f_118083_ = hostPack(0, 10);

    public static int hostPack(int u, int v) {
        return u | v << 16;
    }

    public static int hostU(float whiteOverlay) {
        return (int) (whiteOverlay * 15.0F);
    }

    public static int hostV(boolean hurt) {
        return hurt ? 3 : 10;
    }
}
