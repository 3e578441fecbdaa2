/*
 * Decides what divine bosses and their tagged summons may hurt or target. allowDamage shields
 * entities carrying DivineMoves.SUMMON_TAG from damage whose causing or direct entity is one of
 * the four boss classes or another tagged summon. Targeting treats as fair game players not
 * excluded by two state checks, plus any other living boss of those classes, and
 * targetOtherDivinity wraps the divinity test in a target goal. slainByPlayer is the kill-credit
 * test used by boss death handlers.
 */
package com.ralnorex.pantheon.entity;

import com.ralnorex.pantheon.entity.moves.DivineMoves;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1400;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class DivineCombat {
    private DivineCombat() {
    }

    private static boolean isProtectedMinion(class_1309 entity) {
        return entity.method_5752().contains(DivineMoves.SUMMON_TAG);
    }

    private static boolean inDivineCamp(class_1297 entity) {
        if (entity == null) {
            return false;
        }
        // The camp is the four boss classes plus anything tagged as a summon; a null entity is
        // outside it.
        return entity instanceof OlympianBoss
                || entity instanceof Artemis
                || entity instanceof Athena
                || entity instanceof Hephaestus
                || entity.method_5752().contains(DivineMoves.SUMMON_TAG);
    }

    public static boolean allowDamage(class_1309 victim, class_1282 source) {
        // Untagged victims always take damage; a tagged one struck by a player is hurt, but one
        // struck by another tagged summon is not.
        if (!isProtectedMinion(victim)) {
            return true;
        }
        // Protected summons ignore damage coming from the divine camp.
        return !(inDivineCamp(source.method_5529()) || inDivineCamp(source.method_5526()));
    }

    /** Targets other divinities on sight. */
    public static class_1400<class_1309> targetOtherDivinity(class_1308 attacker) {
        return new class_1400<>(
                attacker,
                class_1309.class,
                8,
                true,
                false,
                (target, level) -> canTargetDivinity(attacker, target, level)
        );
    }

    public static boolean isDivineCombatTarget(class_1308 attacker, class_1309 target) {
        return target.method_5805() && (isAttackablePlayer(target) || isOtherDivinity(attacker, target));
    }

    /** True when the killing blow's source entity is a player. */
    public static boolean slainByPlayer(class_1309 slain, class_1282 source) {
        // Only the source's causing entity is checked, and it must be a server player; the slain
        // argument is not read.
        return source.method_5529() instanceof class_3222;
    }

    private static boolean canTargetDivinity(class_1308 attacker, class_1309 target, class_3218 level) {
        // The level argument is ignored, so targeting rests solely on isOtherDivinity.
        return isOtherDivinity(attacker, target);
    }

    private static boolean isOtherDivinity(class_1308 attacker, class_1309 target) {
        // Excludes the attacker itself and dead bosses, so a boss never targets itself.
        return target != attacker
                && target.method_5805()
                && (target instanceof OlympianBoss
                || target instanceof Artemis
                || target instanceof Athena
                || target instanceof Hephaestus);
    }

    private static boolean isAttackablePlayer(class_1309 target) {
        // A player passes only when both state checks on it return false.
        return target instanceof class_1657 player && !player.method_68878() && !player.method_7325();
    }
}
