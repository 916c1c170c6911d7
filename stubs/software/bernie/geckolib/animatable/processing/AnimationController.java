// Stand-in for GeckoLib's AnimationController; the real GeckoLib is not served here.
package software.bernie.geckolib.animatable.processing;

import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private @Nullable RawAnimation currentRawAnimation;

    public AnimationController(String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        // transitionTickTime is ignored in this stub; in GeckoLib it sets how many ticks the
        // controller takes to blend into a newly set animation.
        this.name = name;
        this.stateHandler = handler;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        if (animation == null || animation.getAnimationStages().isEmpty()) {
            stop();
            return;
        }
        currentRawAnimation = animation;
    }

    public @Nullable RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    public void stop() {
        currentRawAnimation = null;
    }

    /** Host side: runs the handler once; CONTINUE keeps the animation it set, STOP stops it. */
    public PlayState runHandler(AnimationTest<T> test) {
        PlayState state = stateHandler.handle(test);
        if (state == PlayState.STOP) stop();
        return state;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationTest<A> test);
    }
}
