// Stand-in for Fabric Loader's Mixin bootstrap (FabricMixinBootstrap + Knot's class loading): a Java agent applying the mods' mixins.
package standin.loader;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "standin/loader/", "org/objectweb/asm/"
    };

    private MixinAgent() { }

    public static void premain(String args, Instrumentation inst) {
        try {
            start(inst);
        } catch (Throwable t) {
            System.err.println("[MixinAgent] cannot start Mixin: " + t);
            t.printStackTrace();
            System.err.flush();
            Runtime.getRuntime().halt(1);
        }
    }

    private static void start(Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        // The stand-in game is a single-player client (with its integrated server): client mixins apply too.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : ModLoader.readModFiles()) {
            if (!mod.has("mixins")) continue;
            for (JsonElement e : mod.getAsJsonArray("mixins")) {
                // An object entry's environment field is ignored and every config is added,
                // whereas Fabric Loader adds a config only when its environment matches the
                // running side.
                Mixins.addConfiguration(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
            }
            for (Config config : Mixins.getConfigs()) {
                if (!config.getConfig().hasDecoration(FabricUtil.KEY_MOD_ID)) {
                    config.getConfig().decorate(FabricUtil.KEY_MOD_ID, mod.get("id").getAsString());
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinService.transformer();
        if (transformer == null) throw new IllegalStateException("Mixin offered no transformer to the stand-in service");
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || redefined != null || loader == null) return null;
                for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
                String dotted = name.replace('/', '.');
                try {
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    // The JVM would drop this silently and load the class without its mixins; Fabric crashes instead.
                    System.err.println("[MixinAgent] mixin transformation of " + dotted + " failed, stopping: " + t);
                    t.printStackTrace();
                    System.err.flush();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
