// Stand-in for GeckoLib's GeoEntity; the real GeckoLib is not served here.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;
import org.jetbrains.annotations.Nullable;

public interface GeoEntity extends GeoAnimatable {
    @Override
    default double getTick(@Nullable Object entity) {
        return ((class_1297) this).field_6012;
    }
}
