package com.ralnorex.pantheon;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.game.Game;

/** A game opened in the test's process, driven through the console as a player would; each run returns what it printed. */
public final class GameRun implements AutoCloseable {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    /**
     * Autoflush is on, so each print is already in bytes when run or call reads it back.
     */
    private final PrintStream out = new PrintStream(bytes, true, StandardCharsets.UTF_8);
    public final Path worldDir;
    public final Game game;

    public GameRun() {
        // Each run built this way gets its own temporary folder, so tests never share a world.
        this(newWorldDir());
    }

    /** Opens (or reopens) the world saved in that folder. */
    public GameRun(Path worldDir) {
        this.worldDir = worldDir;
        this.game = Game.open(out, worldDir);
    }

    private static Path newWorldDir() {
        try {
            return Files.createTempDirectory("pantheon-world");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The printed form of a translatable text (key looked up in the language file), so tests hold no wording of their own. */
    public static String tr(String key, Object... args) {
        return net.minecraft.class_2561.method_43469(key, args).getString();
    }

    /** Runs the console lines and returns everything printed while they ran. */
    public String run(String... lines) {
        // Output is per call: reset drops whatever earlier runs printed.
        bytes.reset();
        for (String line : lines) game.line(line);
        // Decoded as UTF-8, the same charset the stream writes, so symbols such as ⚔ and ⚡ compare
        // intact.
        return bytes.toString(StandardCharsets.UTF_8);
    }

    /** Runs a direct call into the game (as a listener or another player's command would) and returns what it printed. */
    public String call(Runnable action) {
        bytes.reset();
        action.run();
        return bytes.toString(StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        // The restart tests reopen worldDir only after this stop has run.
        game.stop();
    }
}
