// Stand-in for GeckoLib's Animation (only its LoopType); the real GeckoLib is not served here.
package software.bernie.geckolib.animation;

public final class Animation {
    private Animation() {
    }

    /**
     * Only two loop types here; GeckoLib also defines DEFAULT and PLAY_ONCE.
     */
    public enum LoopType { HOLD_ON_LAST_FRAME, LOOP }
}
