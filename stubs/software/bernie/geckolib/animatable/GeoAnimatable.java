// Stand-in for GeckoLib's GeoAnimatable; the real GeckoLib is not served here.
package software.bernie.geckolib.animatable;

import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    double getTick(@Nullable Object object);
}
