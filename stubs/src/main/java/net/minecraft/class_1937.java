// Stand-in for Minecraft's World (intermediary class_1937): block states in 16^3 sections, block entities,
// entities, time, biomes, and a log of the sounds and particles it was asked to play.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 {
    /** One sound, particle burst or world event (kind "sound", "particle" or "event"). */
    public record Effect(String kind, Object type, double x, double y, double z, int count) {
        @Override
        public String toString() {
            return String.format(java.util.Locale.ROOT, "%s %s at %.1f %.1f %.1f%s", kind, type, x, y, z,
                    count > 1 ? " x" + count : "");
        }
    }

    private static final int MAX_EFFECTS = 300;

    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_5321<class_1937> key;
    private final boolean isClient;
    private final Map<Long, class_2680[]> sections = new HashMap<>();
    private final Map<Long, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<Long, class_6880<class_1959>> biomes = new HashMap<>();
    private class_6880<class_1959> defaultBiome;
    private final Deque<Effect> effects = new ArrayDeque<>();
    protected long time;
    protected long timeOfDay;

    protected class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.isClient = isClient;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public boolean method_8608() {
        return isClient;
    }

    public abstract MinecraftServer method_8503();

    public class_5819 method_8409() {
        return field_9229;
    }

    // ---- blocks ----

    private static long sectionKey(int x, int y, int z) {
        return ((long) (x >> 4) & 0x3FFFFFL) << 42 | ((long) (z >> 4) & 0x3FFFFFL) << 20 | ((long) (y >> 4) & 0xFFFFFL);
    }

    private static int index(int x, int y, int z) {
        return (y & 15) << 8 | (z & 15) << 4 | (x & 15);
    }

    /** The state at a position; air where nothing was placed. */
    public class_2680 method_8320(class_2338 pos) {
        class_2680[] section = sections.get(sectionKey(pos.method_10263(), pos.method_10264(), pos.method_10260()));
        class_2680 state = section == null ? null : section[index(pos.method_10263(), pos.method_10264(), pos.method_10260())];
        return state == null ? class_2246.field_10124.method_9564() : state;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /**
     * Puts a state; the block entity of the old block goes (its container spills) when the block changes, and
     * the new block's entity is made. Returns false when the state was already there. Flags are not used:
     * the stand-in has no neighbour updates and no clients to notify.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // There is no build-height check here. Minecraft returns false for positions outside the
        // world's height.
        int x = pos.method_10263(), y = pos.method_10264(), z = pos.method_10260();
        long sk = sectionKey(x, y, z);
        class_2680[] section = sections.get(sk);
        class_2680 old = section == null ? null : section[index(x, y, z)];
        if (old == null) old = class_2246.field_10124.method_9564();
        if (old == state) return false;
        if (section == null) sections.put(sk, section = new class_2680[4096]);
        section[index(x, y, z)] = state.method_26215() ? null : state;
        long pk = pos.method_10063();
        class_2586 be = blockEntities.get(pk);
        if (old.method_26204() != state.method_26204()) {
            if (be != null) {
                blockEntities.remove(pk);
                be.method_11012();
                be.onBlockReplaced(pos.method_10062(), old);
            }
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 made = provider.method_10123(pos.method_10062(), state);
                if (made != null) {
                    made.method_31662(this);
                    blockEntities.put(pk, made);
                }
            }
        } else if (be != null) {
            be.method_31664(state);
        }
        return true;
    }

    /** Removes the block (air in its place); move is vanilla's "moved by a piston" flag, unused here. */
    public boolean method_8650(class_2338 pos, boolean move) {
        // Always air here. Minecraft puts the block's fluid state in its place, so a waterlogged
        // block leaves water.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos.method_10063());
    }

    /** Every block entity of the world, in the order they were made. */
    public List<class_2586> blockEntities() {
        return List.copyOf(blockEntities.values());
    }

    public class_1266 method_8404(class_2338 pos) {
        // Built only from the time of day and a fixed 1.0. Minecraft also uses the world
        // difficulty, the chunk's inhabited time and the moon size.
        return new class_1266(timeOfDay, 1.0F);
    }

    // ---- biomes (one per 16x16 column, standing in for world generation) ----

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return biomes.getOrDefault(class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4), defaultBiome);
    }

    public void setBiome(class_2338 pos, class_6880<class_1959> biome) {
        biomes.put(class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4), biome);
    }

    public void setDefaultBiome(class_6880<class_1959> biome) {
        this.defaultBiome = biome;
    }

    // ---- entities ----

    private boolean present(class_1297 e) {
        return !e.method_31481() && e.method_73183() == this;
    }

    /** Adds an entity (made for this world); false if it is already here, removed, or of another world. */
    public boolean method_8649(class_1297 entity) {
        entities.removeIf(e -> !present(e));
        if (!present(entity) || entities.contains(entity)) return false;
        for (class_1297 e : entities) if (e.method_5667().equals(entity.method_5667())) return false;
        entities.add(entity);
        return true;
    }

    /** The entities in this world, in the order they came, without removed ones. */
    public List<class_1297> entities() {
        entities.removeIf(e -> !present(e));
        return List.copyOf(entities);
    }

    public Iterable<class_1297> method_27909() {
        return entities();
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities())
            if (type.isInstance(e) && e.method_5829().method_994(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    /** One tick of the stand-in world: time, then each entity, then each ticking block entity. */
    protected void tickWorld() {
        time++;
        timeOfDay++;
        for (class_1297 e : entities()) if (present(e)) e.method_5773();
        entities.removeIf(e -> !present(e));
        for (class_2586 be : blockEntities()) {
            if (be.method_11015()) continue;
            class_2680 state = be.method_11010();
            if (state.method_26204() instanceof class_2343 provider) tickBlockEntity(provider, be.method_11017(), be);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(class_2343 provider, class_2591<T> type, class_2586 be) {
        class_5558<T> ticker = provider.method_31645(this, be.method_11010(), type);
        if (ticker != null) ticker.tick(this, be.method_11016(), be.method_11010(), (T) be);
    }

    // ---- time ----

    public long method_75260() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    // ---- sounds, particles and world events: only recorded ----

    protected void record(String kind, Object type, double x, double y, double z, int count) {
        if (effects.size() >= MAX_EFFECTS) effects.removeFirst();
        effects.addLast(new Effect(kind, type, x, y, z, count));
    }

    /** The effects played since the last call, oldest first; clears them. */
    public List<Effect> takeEffects() {
        List<Effect> out = new ArrayList<>(effects);
        effects.clear();
        return out;
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        record("sound", sound, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 1);
    }

    public void method_8396(class_1657 source, class_2338 pos, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_8396(source, pos, sound.comp_349(), category, volume, pitch);
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        record("sound", sound, x, y, z, 1);
    }

    public void method_43128(class_1657 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_43128(source, x, y, z, sound.comp_349(), category, volume, pitch);
    }

    public void method_60511(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        record("sound", sound, x, y, z, 1);
    }

    public void method_60511(class_1297 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
        method_60511(source, x, y, z, sound.comp_349(), category, volume, pitch);
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        record("sound", sound, x, y, z, 1);
    }

    public void method_8486(double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        method_8486(x, y, z, sound.comp_349(), category, volume, pitch, useDistance);
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        record("particle", particle, x, y, z, 1);
    }

    /** A numbered world event (1505: bone-meal sparkles, 2001: block broken...). */
    public void method_20290(int eventId, class_2338 pos, int data) {
        record("event", eventId, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 1);
    }
}
