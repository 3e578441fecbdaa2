package com.ralnorex.pantheon;

import com.ralnorex.pantheon.block.AltarRite;
import com.ralnorex.pantheon.block.PantheonBlocks;
import com.ralnorex.pantheon.block.PortalTravel;
import com.ralnorex.pantheon.boss.BossAura;
import com.ralnorex.pantheon.boss.BossEntrance;
import com.ralnorex.pantheon.boss.HadesVendetta;
import com.ralnorex.pantheon.boss.TempleAmbience;
import com.ralnorex.pantheon.boss.TempleEncounter;
import com.ralnorex.pantheon.command.PantheonCommand;
import com.ralnorex.pantheon.entity.DivineBossBars;
import com.ralnorex.pantheon.entity.DivineCombat;
import com.ralnorex.pantheon.entity.PantheonEntities;
import com.ralnorex.pantheon.item.DivineFlight;
import com.ralnorex.pantheon.item.PantheonItemGroups;
import com.ralnorex.pantheon.item.PantheonItems;
import com.ralnorex.pantheon.player.PantheonDifficulty;
import com.ralnorex.pantheon.player.PantheonWelcome;
import com.ralnorex.pantheon.quest.PantheonAdvancements;
import com.ralnorex.pantheon.quest.QuestBook;
import com.ralnorex.pantheon.quest.QuestEvents;
import com.ralnorex.pantheon.world.TempleProtection;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pantheon — Les territoires des dieux de la mythologie grecque.
 *
 * Point d'entrée commun du mod.
 */
public class PantheonMod implements ModInitializer {
    /** Identifiant du mod (clé Fabric + namespace de resource-pack). */
    public static final String MOD_ID = "pantheon";

    /** Logger commun. */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /** Helper : crée un identifiant namespacé du mod. */
    public static class_2960 id(String path) {
        // Builds an identifier in the "pantheon" namespace; id("altar") gives pantheon:altar, the
        // same key used for the altar block and its item.
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Pantheon : initialisation (côté commun).");

        // Registre les entités.
        PantheonEntities.initialize();

        // Registre les items et blocs.
        PantheonItems.initialize();
        // Entities are registered first, then items before blocks and item groups; the groups are
        // built after everything they list exists.
        PantheonBlocks.initialize();

        // Groupes d'items custom.
        PantheonItemGroups.initialize();

        // Commandes du mod.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                PantheonCommand.register(dispatcher));

        // Tâches exécutées à chaque tick serveur.
        ServerTickEvents.END_SERVER_TICK.register(server -> TempleEncounter.tick(server));
        // Every tick task runs once per server tick after the world update, in the order
        // registered here, so the encounter logic runs before entrances, portal travel and the
        // boss-bar sweep in the same tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> BossEntrance.tick(server));
        ServerTickEvents.END_SERVER_TICK.register(server -> PantheonWelcome.tick(server));
        ServerTickEvents.END_SERVER_TICK.register(server -> PortalTravel.tick(server));
        ServerTickEvents.END_SERVER_TICK.register(server -> TempleAmbience.tick(server));
        ServerTickEvents.END_SERVER_TICK.register(server -> BossAura.tick(server));
        ServerTickEvents.END_SERVER_TICK.register(server -> DivineFlight.tick(server));
        ServerTickEvents.END_SERVER_TICK.register(server -> QuestEvents.tick(server));
        // The boss-bar sweep is registered last so it sees the state every other task left behind
        // in this tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> DivineBossBars.sweep(server));

        // Quête : réaction aux morts.
        ServerLivingEntityEvents.AFTER_DEATH.register(QuestEvents::onDeath);

        // Vendetta d'Hadès : réaction aux morts.
        ServerLivingEntityEvents.AFTER_DEATH.register(HadesVendetta::onDeath);

        // Purge des états (boss bars, entrées, accueil) à l'arrêt du serveur.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            // Boss bars, entrances and welcome state live in static memory that outlasts a stopped
            // server; clearing them stops a later server in the same process from seeing stale
            // players or bars.
            DivineBossBars.clear();
            BossEntrance.clear();
            PantheonWelcome.clear();
        });

        // Lumières des boss et vols divins retirés avant la sauvegarde des mondes et des joueurs.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            BossAura.clear();
            server.method_3760().method_14571().forEach(DivineFlight::revoke);
        });
        // A player who leaves loses a flight still running before being saved.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> DivineFlight.revoke(handler.field_14140));

        // Combat divin : filtre des dégâts.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) ->
                DivineCombat.allowDamage(entity, source));

        // Rituels d'autel : clé tenue face à un autel ouvre la porte du dieu.
        UseBlockCallback.EVENT.register(AltarRite::onUseBlock);

        // Protection des temples.
        TempleProtection.init();

        // À la connexion : synchronise les advancements, puis accueil ou rappel de quête.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Advancements are synced before anything else so the welcome or quest reminder works
            // from up-to-date progress.
            PantheonAdvancements.sync(handler.field_14140);
            // A player greeted for the first time gets only the welcome; the quest reminder and
            // difficulty prompt are for returning players.
            if (!PantheonWelcome.beginIfFirstTime(handler.field_14140)) {
                QuestBook.announce(handler.field_14140);
                PantheonDifficulty.promptIfNeeded(handler.field_14140);
            }
        });
    }
}
