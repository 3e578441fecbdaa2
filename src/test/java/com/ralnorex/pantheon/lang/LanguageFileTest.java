/*
 * Gathers every translation key the mod can request and asserts that each one is present in the
 * English language file. Keys come from three sources: string constants read with ASM from the
 * mod's compiled classes, keys assembled from enum values and quest counts, and the translation
 * keys of every registered item and entity type in the "pantheon" namespace. Only missing keys,
 * without duplicates and in first-seen order, reach the assertion, so a failure names exactly
 * those keys.
 */
package com.ralnorex.pantheon.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import com.google.gson.JsonParser;
import com.ralnorex.pantheon.GameRun;
import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.god.Pantheon;
import com.ralnorex.pantheon.item.DivineDominion;
import com.ralnorex.pantheon.item.DivinePower;
import com.ralnorex.pantheon.player.PantheonDifficulty;
import com.ralnorex.pantheon.quest.GodQuests;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_7923;

class LanguageFileTest {
    /**
     * Matches strings that start with "pantheon." or "item.pantheon.", "block.pantheon.",
     * "entity.pantheon.", "itemGroup.pantheon." or "advancements.pantheon.", continue with
     * lowercase letters, digits, underscores or dots, and do not end in a dot; for example
     * "pantheon.god.title." is rejected because it ends in a dot, and keys built by appending to
     * such a prefix are added separately below.
     */
    private static final Pattern KEY = Pattern.compile("(pantheon|(item|block|entity|itemGroup|advancements)\\.pantheon)\\.[a-z0-9_.]*[a-z0-9_]");

    @Test
    void everyKeyTheModUsesIsInTheLanguageFile() throws Exception {
        Set<String> lang;
        try (var in = PantheonMod.class.getResourceAsStream("/assets/pantheon/lang/en_us.json")) {
            // Only the top-level keys of the JSON object count; the translated values are not
            // checked.
            lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().keySet();
        }
        List<String> used = new ArrayList<>();
        // Literal keys, as the mod's compiled classes hold them.
        Path classes = Path.of(PantheonMod.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path f : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                new ClassReader(Files.readAllBytes(f)).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exceptions) {
                        return new MethodVisitor(Opcodes.ASM9) {
                            @Override
                            public void visitLdcInsn(Object value) {
                                // Only string constants loaded by a single instruction are seen,
                                // so a key produced by concatenation at run time never appears
                                // here whole.
                                if (value instanceof String s && KEY.matcher(s).matches()) used.add(s);
                            }
                        };
                    }
                }, 0);
            }
        }
        // Built keys.
        for (Pantheon god : Pantheon.values()) {
            used.addAll(List.of("entity.pantheon." + god.entityPath(), "pantheon.god.title." + god.entityPath(), "pantheon.epithet." + god.entityPath()));
            // One label key for each quest index from 0 to the god's quest count minus one.
            for (int i = 0; i < GodQuests.of(god).size(); i++) used.add(GodQuests.labelKey(god, i));
        }
        for (PantheonDifficulty d : PantheonDifficulty.values())
            for (String s : List.of("", ".upper", ".blurb")) used.add("pantheon.difficulty." + d.commandKey() + s);
        for (DivinePower p : DivinePower.values())
            used.addAll(List.of("item.pantheon.power." + p.name().toLowerCase(Locale.ROOT), "item.pantheon.power." + p.name().toLowerCase(Locale.ROOT) + ".desc"));
        for (DivineDominion d : DivineDominion.values())
            for (String s : List.of(".power", ".desc")) used.add("item.pantheon.relic." + d.name().toLowerCase(Locale.ROOT) + s);
        try (GameRun run = new GameRun()) {
            // Only entries whose registry id has the namespace "pantheon" contribute, and each
            // supplies its own translation key instead of one built from its path.
            for (class_1792 item : class_7923.field_41178)
                if (class_7923.field_41178.method_10221(item).method_12836().equals("pantheon")) used.add(item.method_7876());
            for (class_1299<?> type : class_7923.field_41177)
                if (class_7923.field_41177.method_10221(type).method_12836().equals("pantheon")) used.add(type.method_5882());
        }
        // Comparing with an empty list makes a failure print the missing keys themselves.
        assertEquals(List.of(), used.stream().filter(k -> !lang.contains(k)).distinct().toList());
    }
}
