/*
 * Registers the /pantheon command tree, whose quest board, claim and difficulty branches are open
 * to any player and whose status, tp, unlock, defeat, reset and verify branches require operator
 * permission. Each handler reads the command source, hands the work to the quest, progression,
 * temple or verifier classes, and reports back through the source. Handlers return 1 when they act
 * and 0 when they refuse or find failures.
 */
package com.ralnorex.pantheon.command;

import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.boss.PantheonProgression;
import com.ralnorex.pantheon.boss.TempleEncounter;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.item.PantheonItems;
import com.ralnorex.pantheon.player.PantheonDifficulty;
import com.ralnorex.pantheon.quest.GodQuests;
import com.ralnorex.pantheon.quest.Quest;
import com.ralnorex.pantheon.quest.QuestBook;
import com.ralnorex.pantheon.quest.QuestState;
import com.ralnorex.pantheon.world.PantheonVerifier;
import com.ralnorex.pantheon.world.TempleBuilder;
import com.ralnorex.pantheon.world.TempleProtection;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

/**
 * The {@code /pantheon} command: the quest board and difficulty toggle for
 * everyone, plus the operator controls (status, teleport, unlock, defeat,
 * reset, verify) used while testing the trial.
 */
public final class PantheonCommand {

    private PantheonCommand() {}

    /**
     * Builds every branch on one root literal and registers it once at the end, so all subcommands
     * exist before the dispatcher sees the tree.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("pantheon");

        // --- Everyone: the quest board and its difficulty ---
        root.executes(PantheonCommand::quests);
        // The root's own executes and this quests literal run the same handler, so a bare
        // /pantheon also opens the quest board.
        root.then(class_2170.method_9247("quests").executes(PantheonCommand::quests));
        root.then(class_2170.method_9247("claim").executes(PantheonCommand::claim));

        LiteralArgumentBuilder<class_2168> difficulty = class_2170.method_9247("difficulty")
                .executes(PantheonCommand::difficultyPrompt);
        // Adds one child literal per difficulty value, named by its commandKey. Each lambda
        // captures its own loop value, so every literal sets the difficulty it is named after.
        for (PantheonDifficulty d : PantheonDifficulty.values())
            difficulty.then(class_2170.method_9247(d.commandKey())
                    .executes(ctx -> difficultySet(ctx, d)));
        root.then(difficulty);

        // --- Operators: progression and testing controls ---
        root.then(op(class_2170.method_9247("status")).executes(PantheonCommand::status));

        // The permission requirement sits on each parent literal, and Brigadier checks every node
        // on the path, so the per-god children added below need no requirement of their own.
        LiteralArgumentBuilder<class_2168> tp = op(class_2170.method_9247("tp"));
        LiteralArgumentBuilder<class_2168> unlock = op(class_2170.method_9247("unlock"));
        LiteralArgumentBuilder<class_2168> defeat = op(class_2170.method_9247("defeat"));
        // The god's entityPath is the literal, so each god gets a tp, unlock and defeat child, and
        // adding a Pantheon value adds these children with no change here.
        for (Pantheon god : Pantheon.values()) {
            tp.then(class_2170.method_9247(god.entityPath()).executes(ctx -> tp(ctx, god)));
            unlock.then(class_2170.method_9247(god.entityPath()).executes(ctx -> unlock(ctx, god)));
            defeat.then(class_2170.method_9247(god.entityPath()).executes(ctx -> defeat(ctx, god)));
        }
        root.then(tp);
        root.then(unlock);
        root.then(defeat);
        root.then(op(class_2170.method_9247("reset")).executes(PantheonCommand::reset));
        root.then(op(class_2170.method_9247("verify")).executes(PantheonCommand::verify));

        dispatcher.register(root);
    }

    /**
     * Attaches the operator permission requirement to the node it is given and returns that same
     * builder, so it can be chained.
     */
    private static LiteralArgumentBuilder<class_2168> op(
            LiteralArgumentBuilder<class_2168> node) {
        return node.requires(class_2170.method_71774(class_2170.field_31839));
    }

    // ------------------------------------------------------------------
    // Everyone
    // ------------------------------------------------------------------

    private static int quests(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        // Uses the executing player, so these everyone commands act only for a player source. For
        // any other source the lookup throws the CommandSyntaxException that the handler declares.
        QuestBook.show(ctx.getSource().method_9207());
        return 1;
    }

    private static int claim(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        QuestBook.claim(ctx.getSource().method_9207());
        return 1;
    }

    private static int difficultyPrompt(CommandContext<class_2168> ctx)
            throws CommandSyntaxException {
        PantheonDifficulty.prompt(ctx.getSource().method_9207());
        return 1;
    }

    private static int difficultySet(CommandContext<class_2168> ctx,
            PantheonDifficulty difficulty) throws CommandSyntaxException {
        class_3222 player = ctx.getSource().method_9207();
        // Refuses to change difficulty while a divine battle is near the player. It sends an error
        // and returns 0 instead of changing the setting.
        if (PantheonDifficulty.divineBattleNearby(player)) {
            ctx.getSource().method_9213(class_2561.method_43471("pantheon.cmd.difficulty_locked"));
            return 0;
        }
        PantheonDifficulty.set(player, difficulty);
        return 1;
    }

    // ------------------------------------------------------------------
    // Operators
    // ------------------------------------------------------------------

    private static int status(CommandContext<class_2168> ctx) {
        MinecraftServer server = ctx.getSource().method_9211();
        Pantheon current = PantheonProgression.currentGod(server);
        class_5250 out = class_2561.method_43470("— Panthéon —").method_27692(class_124.field_1065);
        // Gives one mark per god. Defeated comes first, so a defeated god shows ✔ even if it is
        // the current one. Otherwise the current god shows ⚷ once its key is claimed and ⚔ before
        // that, and any other god shows ✖.
        for (Pantheon god : Pantheon.values()) {
            String mark = QuestState.defeated(server, god) ? " ✔"
                    : god == current ? (QuestState.keyClaimed(server, god)
                            ? " ⚷" : " ⚔") : " ✖";
            // Floors are shown counting from one, so floor 0 is listed as "1.".
            out.method_10852(class_2561.method_43470("\n" + (god.floor() + 1) + ". "))
                    .method_10852(god.godName().method_27692(god.color()))
                    .method_10852(class_2561.method_43470(mark).method_27692(class_124.field_1080));
        }
        ctx.getSource().method_9226(() -> out, false);
        return 1;
    }

    private static int tp(CommandContext<class_2168> ctx, Pantheon god)
            throws CommandSyntaxException {
        class_3222 player = ctx.getSource().method_9207();
        class_3218 temple = god.temple(ctx.getSource().method_9211());
        // A god whose temple level can't be resolved on this server gets an error and no teleport.
        if (temple == null) {
            ctx.getSource().method_9213(class_2561.method_43471("pantheon.travel.missing"));
            return 0;
        }
        // Builds the temple if it is absent before moving the player, so the arrival point has
        // structure under it.
        TempleBuilder.ensure(temple, god);
        class_2338 a = TempleBuilder.ARRIVAL;
        // Adding 0.5 to x and z puts the player at the centre of the ARRIVAL block. The empty flag
        // set makes every coordinate absolute, and the player faces yaw 180 with level pitch.
        player.method_48105(temple, a.method_10263() + 0.5, a.method_10264(), a.method_10260() + 0.5,
                Set.of(), 180f, 0f, true);
        ctx.getSource().method_9226(
                () -> class_2561.method_43469("pantheon.cmd.tp", god.godName()), false);
        return 1;
    }

    private static int unlock(CommandContext<class_2168> ctx, Pantheon god)
            throws CommandSyntaxException {
        class_3222 player = ctx.getSource().method_9207();
        MinecraftServer server = ctx.getSource().method_9211();
        // Mark every earlier floor defeated, then finish the chosen god's objectives and hand over its key.
        for (Pantheon g : Pantheon.values())
            if (g.floor() < god.floor())
                QuestState.setDefeated(server, g);
        // Progress is stored by the quest's index in this list, so the list order from
        // GodQuests.of must match the order QuestState was written with. Untracked quests are
        // skipped.
        List<Quest> quests = GodQuests.of(god);
        for (int i = 0; i < quests.size(); i++)
            if (quests.get(i).tracked())
                QuestState.setProgress(server, god, i, quests.get(i).count());
        QuestState.setKeyClaimed(server, god);
        class_1799 key = new class_1799(PantheonItems.key(god));
        // If the key does not fit in the inventory, it is dropped at the player so it is never
        // lost.
        if (!player.method_31548().method_7394(key))
            player.method_7328(key, false);
        ctx.getSource().method_9226(
                () -> class_2561.method_43469("pantheon.cmd.unlock", god.godName()), true);
        return 1;
    }

    private static int defeat(CommandContext<class_2168> ctx, Pantheon god) {
        // Progression is always recorded against the server's overworld, whichever level the
        // operator is in.
        class_3218 level = ctx.getSource().method_9211().method_30002();
        PantheonProgression.markDefeated(level, god);
        ctx.getSource().method_9226(
                () -> class_2561.method_43469("pantheon.cmd.defeat", god.godName()), true);
        return 1;
    }

    private static int reset(CommandContext<class_2168> ctx) {
        MinecraftServer server = ctx.getSource().method_9211();
        // Wipes the saved quest state and then clears the live encounters and the static temple
        // protection. Without the last two steps, fights or protected areas would outlive the
        // progress they belong to.
        QuestState.reset(server);
        TempleEncounter.dismissAll(server);
        TempleProtection.clear();
        ctx.getSource().method_9226(
                () -> class_2561.method_43471("pantheon.cmd.reset"), true);
        return 1;
    }

    private static int verify(CommandContext<class_2168> ctx) {
        MinecraftServer server = ctx.getSource().method_9211();
        int fails = 0;
        // Logs every verifier line with a greppable PANTHEON-VERIFY tag, echoes it to the sender,
        // and counts the lines that start with "FAIL".
        for (String line : PantheonVerifier.run(server)) {
            PantheonMod.LOGGER.info("PANTHEON-VERIFY {}", line);
            ctx.getSource().method_9226(() -> class_2561.method_43470(line), false);
            if (line.startsWith("FAIL"))
                fails++;
        }
        // With zero FAIL lines the check passes and returns 1. Otherwise it sends the failure
        // count as an error, logs FAIL with the count, and returns 0.
        if (fails == 0) {
            ctx.getSource().method_9226(
                    () -> class_2561.method_43470("PANTHEON-VERIFY: tout est en ordre."), false);
            PantheonMod.LOGGER.info("PANTHEON-VERIFY RESULT: PASS");
            return 1;
        }
        ctx.getSource().method_9213(
                class_2561.method_43470("PANTHEON-VERIFY: " + fails + " échec(s)."));
        PantheonMod.LOGGER.info("PANTHEON-VERIFY RESULT: FAIL ({})", fails);
        return 0;
    }
}
