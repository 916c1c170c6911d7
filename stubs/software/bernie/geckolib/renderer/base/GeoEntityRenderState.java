// Stand-in for the render state GeckoLib gives its entities (a LivingEntityRenderState that is a GeoRenderState); the real GeckoLib is not served here.
package software.bernie.geckolib.renderer.base;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_10042;
import software.bernie.geckolib.constant.dataticket.DataTicket;

public class GeoEntityRenderState extends class_10042 implements GeoRenderState {
    private final Map<DataTicket<?>, Object> dataMap = new HashMap<>();

    @Override
    public Map<DataTicket<?>, Object> getDataMap() {
        return dataMap;
    }
}
