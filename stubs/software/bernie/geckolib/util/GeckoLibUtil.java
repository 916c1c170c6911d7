// Stand-in for GeckoLib's GeckoLibUtil; the real GeckoLib is not served here.
package software.bernie.geckolib.util;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.InstancedAnimatableInstanceCache;

public final class GeckoLibUtil {
    private GeckoLibUtil() {
    }

    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        // Always instanced here, whereas GeckoLib gives entities and block entities a singleton
        // cache.
        return new InstancedAnimatableInstanceCache(animatable);
    }
}
