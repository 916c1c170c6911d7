// Stand-in for GeckoLib's GeoRenderState; the real GeckoLib is not served here.
package software.bernie.geckolib.renderer.base;

import java.util.Map;

import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.constant.dataticket.DataTicket;

public interface GeoRenderState {
    Map<DataTicket<?>, Object> getDataMap();

    default <D> void addGeckolibData(DataTicket<D> ticket, @Nullable D data) {
        getDataMap().put(ticket, data);
    }

    @SuppressWarnings("unchecked")
    default <D> @Nullable D getGeckolibData(DataTicket<D> ticket) {
        return (D) getDataMap().get(ticket);
    }
}
