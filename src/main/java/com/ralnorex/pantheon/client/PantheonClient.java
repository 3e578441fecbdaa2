/*
 * Registers the mod's client-side rendering when the client initialises. It sets the portal's
 * render layer and tint, gives the relic beacon a class_822 block entity renderer and the lunar
 * arrow its renderer, and gives each of thirteen god entities a model layer and a
 * GodEntityRenderer. The tint reads the portal's GOD property through Pantheon.atFloor and ORs
 * 0xFF000000 onto that god's veil colour, forcing the top byte to FF, so a veil colour of 0x3366AA
 * becomes 0xFF3366AA. Every god goes through the private god helper, which ties the mesh
 * registration and the renderer factory to one shared layer.
 */
package com.ralnorex.pantheon.client;

import com.ralnorex.pantheon.PantheonMod;
import com.ralnorex.pantheon.block.PantheonBlocks;
import com.ralnorex.pantheon.block.PortalBlock;
import com.ralnorex.pantheon.client.render.AphroditeModel;
import com.ralnorex.pantheon.client.render.ApolloModel;
import com.ralnorex.pantheon.client.render.AresModel;
import com.ralnorex.pantheon.client.render.ArtemisModel;
import com.ralnorex.pantheon.client.render.AthenaModel;
import com.ralnorex.pantheon.client.render.DemeterModel;
import com.ralnorex.pantheon.client.render.GodEntityRenderer;
import com.ralnorex.pantheon.client.render.GodRenderState;
import com.ralnorex.pantheon.client.render.HadesModel;
import com.ralnorex.pantheon.client.render.HephaestusModel;
import com.ralnorex.pantheon.client.render.HeraModel;
import com.ralnorex.pantheon.client.render.HermesModel;
import com.ralnorex.pantheon.client.render.HestiaModel;
import com.ralnorex.pantheon.client.render.LunarArrowRenderer;
import com.ralnorex.pantheon.client.render.PoseidonModel;
import com.ralnorex.pantheon.client.render.ZeusModel;
import com.ralnorex.pantheon.entity.PantheonEntities;
import com.ralnorex.pantheon.god.Pantheon;

import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_11515;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_5601;
import net.minecraft.class_5607;
import net.minecraft.class_5616;
import net.minecraft.class_5619;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_822;

/** Initialisation client : rendu du portail, du fanal de relique, des flèches lunaires et des dieux. */
@Environment(EnvType.CLIENT)
public class PantheonClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        PantheonMod.LOGGER.info("Pantheon : initialisation (côté client).");

        // Maps the portal block to the class_11515.field_60926 render layer. The relic beacon's
        // factory ignores its context and builds a new class_822 each time it is called.
        BlockRenderLayerMap.putBlock(PantheonBlocks.PORTAL, class_11515.field_60926);
        class_5616.method_32144(PantheonBlocks.RELIC_BEACON, ctx -> new class_822());

        // Teinte le portail à la couleur de voile du dieu associé.
        ColorProviderRegistry.BLOCK.register((state, world, pos, index) ->
                0xFF000000 | Pantheon.atFloor(state.method_11654(PortalBlock.GOD)).veilColor(),
            PantheonBlocks.PORTAL);

        // LunarArrowRenderer::new serves as the factory, so an arrow renderer is built from
        // whatever context the registry passes in.
        class_5619.method_32173(PantheonEntities.LUNAR_ARROW, LunarArrowRenderer::new);

        // Each row gives the entity type, the model's own LAYER, its mesh builder, its
        // constructor, a texture path resolved by PantheonMod.id and a shadow value. Most gods use
        // 0.60 for the shadow value and Hermes and Artemis use 0.50. The layer must be the one the
        // model class declares, because the helper uses it both to register the mesh and to build
        // the renderer.
        god(PantheonEntities.HESTIA,    HestiaModel.LAYER,    HestiaModel::createBodyLayer,    HestiaModel::new,    "textures/entity/olympian/hestia.png",    0.60f);
        god(PantheonEntities.DEMETER,   DemeterModel.LAYER,   DemeterModel::createBodyLayer,   DemeterModel::new,   "textures/entity/olympian/demeter.png",   0.60f);
        god(PantheonEntities.APHRODITE, AphroditeModel.LAYER, AphroditeModel::createBodyLayer, AphroditeModel::new, "textures/entity/olympian/aphrodite.png", 0.60f);
        god(PantheonEntities.HEPHAESTUS, HephaestusModel.LAYER, HephaestusModel::createBodyLayer, HephaestusModel::new, "textures/entity/hephaestus/hephaestus.png", 0.60f);
        god(PantheonEntities.HERMES,    HermesModel.LAYER,    HermesModel::createBodyLayer,    HermesModel::new,    "textures/entity/olympian/hermes.png",    0.50f);
        god(PantheonEntities.ARES,      AresModel.LAYER,      AresModel::createBodyLayer,      AresModel::new,      "textures/entity/olympian/ares.png",      0.60f);
        god(PantheonEntities.ARTEMIS,   ArtemisModel.LAYER,   ArtemisModel::createBodyLayer,   ArtemisModel::new,   "textures/entity/artemis/artemis.png",   0.50f);
        god(PantheonEntities.APOLLO,    ApolloModel.LAYER,    ApolloModel::createBodyLayer,    ApolloModel::new,    "textures/entity/olympian/apollo.png",    0.60f);
        god(PantheonEntities.ATHENA,    AthenaModel.LAYER,    AthenaModel::createBodyLayer,    AthenaModel::new,    "textures/entity/athena/athena.png",      0.60f);
        god(PantheonEntities.HERA,      HeraModel.LAYER,      HeraModel::createBodyLayer,      HeraModel::new,      "textures/entity/olympian/hera.png",      0.60f);
        god(PantheonEntities.POSEIDON,  PoseidonModel.LAYER,  PoseidonModel::createBodyLayer,  PoseidonModel::new,  "textures/entity/olympian/poseidon.png",  0.60f);
        god(PantheonEntities.ZEUS,      ZeusModel.LAYER,      ZeusModel::createBodyLayer,      ZeusModel::new,      "textures/entity/olympian/zeus.png",      0.60f);
        god(PantheonEntities.HADES,     HadesModel.LAYER,     HadesModel::createBodyLayer,     HadesModel::new,     "textures/entity/olympian/hades.png",     0.60f);
    }

    /** Enregistre la couche de modèle et le rendu GodEntityRenderer d'un dieu. */
    private static <E extends class_1308> void god(class_1299<? extends E> type,
                                                class_5601 layer,
                                                Supplier<class_5607> meshSupplier,
                                                Function<class_630, class_572<GodRenderState>> factory,
                                                String texture, float shadow) {
        // meshSupplier::get adapts the Supplier to the registry's provider type, so
        // createBodyLayer runs when the registry calls that provider, not at this line.
        EntityModelLayerRegistry.registerModelLayer(layer, meshSupplier::get);
        // The lambda captures the layer, factory, texture path and shadow value.
        // PantheonMod.id(texture) is evaluated on each call, so every renderer built gets the same
        // arguments.
        class_5619.method_32173(type,
            ctx -> new GodEntityRenderer<>(ctx, layer, factory, PantheonMod.id(texture), shadow));
    }
}
