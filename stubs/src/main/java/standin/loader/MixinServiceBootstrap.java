// Stand-in for Fabric Loader's Mixin service bootstrap: names the stand-in Mixin service.
package standin.loader;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class MixinServiceBootstrap implements IMixinServiceBootstrap {
    @Override public String getName() { return "Stand-in"; }
    @Override public String getServiceClassName() { return MixinService.class.getName(); }
    @Override public void bootstrap() { }
}
