// Stand-in for GeckoLib's PlayState; the real GeckoLib is not served here.
package software.bernie.geckolib.animation;

public enum PlayState { CONTINUE, STOP }
