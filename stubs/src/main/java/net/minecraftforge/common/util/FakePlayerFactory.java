// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;

/** Hands out one fake player per level and profile. */
public final class FakePlayerFactory {
    private static final GameProfile MINECRAFT = new GameProfile(UUID.fromString("41C82C87-7AfB-4024-BA57-13D2C99CAE77"), "[Minecraft]");
    private static final Map<Key, FakePlayer> PLAYERS = new HashMap<>();

    private record Key(ServerLevel level, GameProfile profile) {}

    private FakePlayerFactory() {}

    /** getMinecraft */
    public static FakePlayer getMinecraft(ServerLevel level) { return get(level, MINECRAFT); }

    /** get: the fake player of this level and profile, made once */
    public static FakePlayer get(ServerLevel level, GameProfile profile) {
        return PLAYERS.computeIfAbsent(new Key(level, profile), k -> new FakePlayer(k.level(), k.profile()));
    }

    /** unloadLevel */
    public static void unloadLevel(ServerLevel level) {
        PLAYERS.entrySet().removeIf(e -> e.getKey().level() == level);
    }
}
