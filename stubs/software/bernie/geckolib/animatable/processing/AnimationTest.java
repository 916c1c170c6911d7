// Stand-in for GeckoLib's AnimationTest; the real GeckoLib is not served here.
package software.bernie.geckolib.animatable.processing;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public record AnimationTest<T extends GeoAnimatable>(T animatable, GeoRenderState renderState,
        AnimatableManager<T> manager, AnimationController<T> controller) {
}
