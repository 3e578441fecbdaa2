package com.ralnorex.pantheon.boss;

import com.ralnorex.pantheon.entity.DivineAnimated;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.util.Titles;
import com.ralnorex.pantheon.world.TempleBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1531;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.server.MinecraftServer;

/**
 * The grand entrance — a short cinematic that plays the moment a titan is summoned, so the
 * fight starts with weight rather than a pop-in.
 *
 * <p>For the duration the boss is held above the centre of its arena with its AI off while it
 * slowly descends, turning to face the challengers. Every player in the temple is hijacked —
 * frozen and pulled into a hidden camera that sweeps around and pushes in on the boss — while
 * the god's name shows as a title. On the final frame the camera is removed, players snap back
 * to where they stood, and the boss is released to stand and fight.
 */
public final class BossEntrance {

    private BossEntrance() {
    }

    /** Tag carried by the boss while the cinematic runs. */
    public static final String TAG = "pantheon_entrance";

    /** Tag on the hidden cameras so stranded ones can be scrubbed later. */
    public static final String CAM_TAG = "pantheon_cam";

    /**
     * Length of the descent in ticks; freeze() adds 40 ticks on top, so the slowness and
     * resistance outlast the cinematic until endCinematic clears them.
     */
    private static final int DURATION = 110; // ~5.5 s of descent at 20 TPS
    /**
     * Height above the spawn block where the boss is parked; the descent eases it from spawn Y + 4
     * down to spawn Y.
     */
    private static final double RISE = 4.0;

    private record PlayerAnchor(UUID uuid, double x, double y, double z, float yaw, float pitch) {
    }

    /**
     * One running cinematic. startTick is the boss's own age counter when it began, so progress is
     * measured in the boss's ticks, not in server ticks.
     */
    private record Active(class_1308 boss, Pantheon god, int startTick, double focusX, double focusZ,
            class_1531 camera, List<PlayerAnchor> players) {
    }

    /**
     * Keyed by boss UUID, so a second begin() for the same boss replaces the first session and
     * orphans its camera until recoverStranded removes it.
     */
    private static final Map<UUID, Active> ACTIVE = new HashMap<>();

    /** Throttles the slow stranded-thing sweep to every 40 ticks. */
    private static int slowTick = 0;

    /**
     * Start an entrance for a freshly-summoned {@code boss} enshrining {@code god}. {@code focus}
     * is the challenger the boss ends up facing; may be null.
     */
    public static void begin(class_3218 level, class_1308 boss, Pantheon god, class_3222 focus) {
        class_2338 spawn = TempleBuilder.BOSS_SPAWN;
        double bx = spawn.method_10263() + 0.5;
        double bz = spawn.method_10260() + 0.5;
        // With no focus player, the boss faces 8 blocks toward +Z from the spawn centre, so every
        // yaw below still has a direction.
        double focusX = focus != null ? focus.method_23317() : bx;
        double focusZ = focus != null ? focus.method_23321() : bz + 8;

        // Park the boss above the spawn point with its AI off, invulnerable and weightless,
        // facing away from its champion; it turns around as it descends.
        boss.method_5977(true);
        boss.method_5684(true);
        boss.method_5875(true);
        boss.method_18799(class_243.field_1353);
        boss.method_5780(TAG);
        float faceYaw = faceYaw(bx, bz, focusX, focusZ);
        // Start turned half a turn away from the focus; advance() lowers the offset from 180 to 0
        // as ease goes from 0 to 1.
        setYaw(boss, faceYaw + 180.0f);
        boss.method_5808(bx, spawn.method_10264() + RISE, bz, faceYaw + 180.0f, 0.0f);
        if (boss instanceof DivineAnimated animable) animable.startDivineAnim((byte) 1, 140);

        // A hidden camera that frames the boss; players spectate through it.
        class_1531 camera = new class_1531(level, bx, spawn.method_10264() + RISE + 6.0, bz + 12.0);
        camera.method_5648(true);  // invisible
        camera.method_5875(true);  // no gravity
        camera.method_5684(true);
        camera.method_5803(true);  // silent
        camera.method_6907(true);  // marker
        camera.method_5780(CAM_TAG);
        level.method_8649(camera);

        class_2561 name = god.godName().method_27695(god.color(), class_124.field_1067);
        class_2561 epithet = class_2561.method_43471("pantheon.epithet." + god.entityPath())
                .method_27695(class_124.field_1080, class_124.field_1056);

        // Hijack every player in the temple.
        List<PlayerAnchor> hijacked = new ArrayList<>();
        for (class_3222 p : level.method_18456()) {
            // The position and view are saved before freezing so endCinematic can teleport each
            // player back to where they stood.
            hijacked.add(new PlayerAnchor(p.method_5667(), p.method_23317(), p.method_23318(), p.method_23321(),
                    p.method_36454(), p.method_36455()));
            freeze(p);
            Titles.show(p, name, epithet, 12, 104, 24);
            p.method_64398(class_2561.method_43470("⚡ ").method_27692(god.color())
                    .method_10852(name)
                    .method_10852(class_2561.method_43470(" — ").method_27692(class_124.field_1080))
                    .method_10852(epithet));
        }
        // Players who join the level after this point are not in the anchor list, so they are
        // never hijacked or restored.
        ACTIVE.put(boss.method_5667(), new Active(boss, god, boss.field_6012, focusX, focusZ, camera, hijacked));

        // Announce the arrival.
        level.method_8396(null, spawn, class_3417.field_14703, class_3419.field_15251, 1.3f, 0.55f);
        level.method_8396(null, spawn, class_3417.field_14669, class_3419.field_15251, 1.0f, 0.7f);
        emit(level, god, bx, spawn.method_10264() + RISE, bz, 60);
    }

    /** Server-tick hook: advances every active cinematic, and (slowly) sweeps strays. */
    public static void tick(MinecraftServer server) {
        if (!ACTIVE.isEmpty()) advance(server);
        // Runs even when no session is active, so a camera or parked boss left from an interrupted
        // run is still cleaned up.
        if (++slowTick % 40 == 0) recoverStranded(server);
    }

    private static void advance(MinecraftServer server) {
        class_2338 spawn = TempleBuilder.BOSS_SPAWN;
        double bx = spawn.method_10263() + 0.5;
        double bz = spawn.method_10260() + 0.5;

        Iterator<Active> it = ACTIVE.values().iterator();
        while (it.hasNext()) {
            Active a = it.next();
            class_1308 boss = a.boss;
            // When the boss is gone or out of a server level, the players are restored without
            // releaseBoss, since there is nothing left to stand up.
            if (boss.method_31481() || !boss.method_5805() || !(boss.method_73183() instanceof class_3218 level)) {
                // Boss died or was removed mid-presentation — restore players and drop it.
                endCinematic(server, a);
                // Removal goes through the iterator; removing from ACTIVE directly during this
                // loop would throw ConcurrentModificationException.
                it.remove();
                continue;
            }

            int age = boss.field_6012 - a.startTick;
            // Spectating is set again on ticks 1 to 3 rather than at spawn; armCameras skips
            // players who already view through the camera, so the repeats are cheap.
            if (age >= 1 && age <= 3) armCameras(server, a);

            // t is clamped at 1, so if a tick is missed and age passes DURATION, the boss stays on
            // the floor instead of overshooting.
            double t = Math.min(1.0, age / (double) DURATION);
            // Ease-out cubic: fast at first, slow near the floor. At t = 0.5, ease = 1 - 0.125 =
            // 0.875, so the boss is already 3.5 of its 4 blocks down.
            double ease = 1.0 - Math.pow(1.0 - t, 3.0);   // ease-out
            double s = t * t * (3.0 - 2.0 * t);           // smoothstep, drives the camera push

            // ---- boss: descend to the floor, turning toward the focus ----
            double bossY = spawn.method_10264() + RISE * (1.0 - ease);
            float faceYaw = faceYaw(bx, bz, a.focusX, a.focusZ);
            // The offset shrinks with the same ease as the height, so the turn and the landing
            // finish on the same frame.
            setYaw(boss, faceYaw + 180.0f * (float) (1.0 - ease)); // half-spin as it lands
            boss.method_5814(bx, bossY, bz);
            // Velocity is zeroed every tick so no knockback or leftover motion drifts the boss off
            // its scripted path.
            boss.method_18799(class_243.field_1353);

            // ---- camera: orbit the boss and push in ----
            frameCamera(a, bx, bz, bossY, s);

            // ---- vortex particles gathering at the boss ----
            int count = 6 + (int) (age * 0.5);
            // The particle count grows half a particle per tick from 6 and is capped at 40, which
            // is reached at age 68.
            emit(level, a.god, bx, bossY, bz, Math.min(count, 40));

            // ---- a slow building hum to underscore the descent ----
            if (age % 16 == 0) {
                level.method_43128(null, bx, bossY, bz, class_3417.field_15045, class_3419.field_15251,
                        0.9f, 0.6f + 0.5f * (float) t);
            }

            // Release happens on the same tick the final frame is placed, so the boss stands at
            // spawn Y with its half-turn finished.
            if (age >= DURATION) {
                releaseBoss(level, a.god, boss);
                endCinematic(server, a);
                it.remove();
            }
        }
    }

    /** Point every hijacked player's view through the camera (retried over the first few ticks). */
    private static void armCameras(MinecraftServer server, Active a) {
        // A missing or removed camera skips arming; the players then stay frozen in their own
        // bodies until the end.
        if (a.camera == null || a.camera.method_31481()) return;
        for (PlayerAnchor anchor : a.players) {
            class_3222 p = server.method_3760().method_14602(anchor.uuid);
            if (p != null && p.method_14242() != a.camera) p.method_14224(a.camera);
        }
    }

    /** Position the camera around the boss and aim it back at the boss, pushing in over time. */
    private static void frameCamera(Active a, double bx, double bz, double bossY, double s) {
        class_1531 cam = a.camera;
        if (cam == null || cam.method_31481()) return;

        // Horizontal frame direction: from the boss toward the focus player (so they see the face).
        double dx = a.focusX - bx;
        double dz = a.focusZ - bz;
        double len = Math.sqrt(dx * dx + dz * dz);
        // When the focus is within 0.1 blocks of the centre, the direction falls back to +Z so the
        // division by len cannot blow up.
        double ux = len < 0.1 ? 0.0 : dx / len;
        double uz = len < 0.1 ? 1.0 : dz / len;
        // Rotating (ux, uz) by 90 degrees gives the sideways axis that the lateral offset slides
        // along.
        double px = uz;          // perpendicular (for an arcing orbit)
        double pz = -ux;

        double chestY = bossY + 1.2;
        // At s = 0 the camera is 15 out, 7 up and 7 to the side; at s = 1 it is 7 out, 1.5 up and
        // 2 to the other side.
        double radius = lerp(15.0, 7.0, s);     // push in
        double height = lerp(7.0, 1.5, s);      // close to eye level by the end
        double lateral = lerp(7.0, -2.0, s);    // sweep to the side, so no static topdown

        double camX = bx + ux * radius + px * lateral;
        double camZ = bz + uz * radius + pz * lateral;
        double camY = chestY + height;

        float[] look = lookAngles(camX, camY, camZ, bx, chestY + 0.3, bz);
        // Eye height is subtracted so that the stand's eye, which the spectating player sees from,
        // lands exactly on camY.
        cam.method_5814(camX, camY - cam.method_5751(), camZ);
        cam.method_18799(class_243.field_1353);
        cam.method_36456(look[0]);
        cam.method_5847(look[0]);
        cam.method_5636(look[0]);
        cam.method_36457(look[1]);
    }

    /** Stand the boss up on the floor and hand it back to the fight. */
    private static void releaseBoss(class_3218 level, Pantheon god, class_1308 boss) {
        class_2338 spawn = TempleBuilder.BOSS_SPAWN;
        // The current yaw is read before teleporting so the boss keeps the facing it turned to
        // during the descent.
        float yaw = boss.method_36454();
        // The tag is removed first so recoverStranded no longer treats this boss as parked.
        boss.method_5738(TAG);
        boss.method_5875(false);
        boss.method_5684(false);
        boss.method_5977(false);
        boss.method_18799(class_243.field_1353);
        boss.method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, yaw, 0.0f);
        boss.method_5636(yaw);
        boss.method_5847(yaw);
        if (boss instanceof DivineAnimated animable) animable.startDivineAnim((byte) 0, 0);
        // A burst and a per-god roar as the titan takes the floor.
        level.method_65096(class_2398.field_11208, spawn.method_10263() + 0.5, spawn.method_10264() + 1.4,
                spawn.method_10260() + 0.5, 120, 0.9, 1.2, 0.9, 0.18);
        level.method_8396(null, spawn, roar(god), class_3419.field_15251, 1.5f, 0.7f);
    }

    /** Undo the hijack: free the players, put them back where they stood, remove the camera. */
    private static void endCinematic(MinecraftServer server, Active a) {
        class_1308 boss = a.boss;
        boolean bossHere = !boss.method_31481() && boss.method_5805();
        for (PlayerAnchor anchor : a.players) {
            class_3222 p = server.method_3760().method_14602(anchor.uuid);
            if (p == null) continue;
            // Spectating yourself ends camera mode; this has to happen before the teleport so the
            // player moves their own body.
            p.method_14224(p); // back to their own body
            p.method_6016(class_1294.field_5909);
            p.method_6016(class_1294.field_5907);
            float yaw = anchor.yaw, pitch = anchor.pitch;
            // While the boss is alive, the restored view is aimed at 60% of its height from the
            // saved eye position, instead of the saved yaw and pitch.
            if (bossHere) { // leave them watching the boss, not frozen mid-orbit
                float[] look = lookAngles(anchor.x, anchor.y + p.method_5751(), anchor.z,
                        boss.method_23317(), boss.method_23318() + boss.method_17682() * 0.6, boss.method_23321());
                yaw = look[0];
                pitch = look[1];
            }
            // This is a network teleport to the saved spot, which also undoes any drift that
            // happened while the player was frozen.
            p.field_13987.method_14363(anchor.x, anchor.y, anchor.z, yaw, pitch);
        }
        if (a.camera != null && !a.camera.method_31481()) a.camera.method_31472();
    }

    /**
     * Hard-freeze a player for the cinematic. The effects outlast it; {@link #endCinematic}
     * clears them explicitly.
     */
    private static void freeze(class_3222 p) {
        int dur = DURATION + 40;
        p.method_18799(class_243.field_1353);
        // Amplifier 6 is slowness VII, which stops walking; resistance V (amplifier 4) blocks
        // damage while the player cannot act.
        p.method_6092(new class_1293(class_1294.field_5909, dur, 6, false, false)); // SLOWNESS — can't move
        p.method_6092(new class_1293(class_1294.field_5907, dur, 4, false, false)); // RESISTANCE
    }

    // ---- recovery -------------------------------------------------------------------------------------

    /** Scrub cinematic cameras / parked bosses no active session owns (a crashed or interrupted run). */
    private static void recoverStranded(MinecraftServer server) {
        Set<UUID> liveCams = new HashSet<>();
        // Only cameras owned by a live session are spared; any CAM_TAG entity not in this set is
        // discarded.
        for (Active a : ACTIVE.values()) if (a.camera != null) liveCams.add(a.camera.method_5667());

        for (Pantheon god : Pantheon.values()) {
            class_3218 level = god.temple(server);
            if (level == null) continue;
            // Parked bosses (the TAG) that no active session holds — free them.
            for (class_1308 boss : level.method_8390(class_1308.class, TempleEncounter.domainBounds(),
                    e -> e.method_5752().contains(TAG) && !ACTIVE.containsKey(e.method_5667()))) {
                releaseBoss(level, god, boss);
            }
            // Orphaned cinematic cameras (the CAM_TAG) with no living session.
            for (class_1297 cam : level.method_8390(class_1297.class, TempleEncounter.domainBounds(),
                    e -> e.method_5752().contains(CAM_TAG) && !liveCams.contains(e.method_5667()))) {
                cam.method_31472();
            }
        }
    }

    /** Drop tracking for a fresh world. */
    public static void clear() {
        ACTIVE.clear();
        slowTick = 0;
    }

    // ---- helpers ----------------------------------------------------------------------------------

    private static double lerp(double a, double b, double s) {
        return a + (b - a) * s;
    }

    /** Yaw (Minecraft degrees) for an entity at (fromX,fromZ) to face (toX,toZ). */
    private static float faceYaw(double fromX, double fromZ, double toX, double toZ) {
        // atan2 gives 0 along +X, while Minecraft yaw 0 faces +Z, hence the -90. Facing +Z:
        // atan2(1, 0) = 90 degrees, and 90 - 90 = 0.
        return (float) (class_3532.method_15349(toZ - fromZ, toX - fromX) * (180.0 / Math.PI)) - 90.0f;
    }

    /** {@code [yaw, pitch]} for a viewer at (fx,fy,fz) to look at (tx,ty,tz). */
    private static float[] lookAngles(double fx, double fy, double fz, double tx, double ty, double tz) {
        double dx = tx - fx, dy = ty - fy, dz = tz - fz;
        double horiz = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (class_3532.method_15349(dz, dx) * (180.0 / Math.PI)) - 90.0f;
        // Minecraft pitch is positive looking down, so the angle above the horizontal is negated.
        float pitch = (float) -(class_3532.method_15349(dy, horiz) * (180.0 / Math.PI));
        return new float[]{class_3532.method_15393(yaw), class_3532.method_15393(pitch)};
    }

    /** Set all three yaw fields so the boss actually renders the turn. */
    private static void setYaw(class_1308 boss, float yaw) {
        // Yaw is wrapped to -180..180 before it is written to the rotation, body and head fields.
        yaw = class_3532.method_15393(yaw);
        boss.method_36456(yaw);
        boss.method_5636(yaw);
        boss.method_5847(yaw);
    }

    private static void emit(class_3218 level, Pantheon god, double x, double y, double z, int count) {
        level.method_65096(class_2398.field_23190, x, y + 1.0, z, count, 0.5, 1.2, 0.5, 0.05);
        // The themed burst is half the base count but at least 4, so low counts still show the
        // god's particle.
        level.method_65096(themed(god), x, y + 1.0, z, Math.max(4, count / 2), 0.55, 1.0, 0.55, 0.04);
    }

    private static class_2394 themed(Pantheon god) {
        return switch (god) {
            case ZEUS -> class_2398.field_29644;       // ELECTRIC_SPARK
            case POSEIDON -> class_2398.field_11202;
            case HERA -> class_2398.field_11215;
            case DEMETER -> class_2398.field_11211;
            case HESTIA -> class_2398.field_11240;     // FLAME
            case APOLLON -> class_2398.field_11240;    // FLAME
            case HEPHAISTOS -> class_2398.field_11240; // FLAME
            case ARTEMIS -> class_2398.field_11207;
            case ARES -> class_2398.field_11205;       // CRIT
            case APHRODITE -> class_2398.field_11201;  // HEART
            case ATHENA -> class_2398.field_11215;
            case HERMES -> class_2398.field_11204;
            case HADES -> class_2398.field_22246;      // SOUL
        };
    }

    private static class_3414 roar(Pantheon god) {
        if (god == null) return class_3417.field_14733;
        return switch (god) {
            case ZEUS -> class_3417.field_14865;
            case HADES -> class_3417.field_14792;
            case POSEIDON, HERA -> class_3417.field_14671;
            default -> class_3417.field_14733;
        };
    }
}
