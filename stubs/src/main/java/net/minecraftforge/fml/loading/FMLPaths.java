// Stand-in for the host (Minecraft 1.20.1 / Forge 47), which can't be had here: only the members this mod calls, doing plain real work.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    /** Host: the game folder, set by the launcher (the system property spiders.gamedir, else ./run). */
    public static Path gameDir = Paths.get(System.getProperty("spiders.gamedir", "run"));

    /** The folder, made on first use as FML makes the game and config folders at launch. */
    public Path get() {
        Path dir = gameDir.resolve(relative).toAbsolutePath();
        try {
            java.nio.file.Files.createDirectories(dir);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return dir;
    }
}
