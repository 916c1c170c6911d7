// Stand-in for GeckoLib's DataTicket; the real GeckoLib is not served here.
package software.bernie.geckolib.constant.dataticket;

import java.util.Objects;

public class DataTicket<D> {
    private final String id;
    private final Class<? extends D> objectType;

    protected DataTicket(String id, Class<? extends D> objectType) {
        this.id = id;
        this.objectType = objectType;
    }

    public static <D> DataTicket<D> create(String id, Class<? extends D> objectType) {
        return new DataTicket<>(id, objectType);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DataTicket<?> other && id.equals(other.id) && objectType.equals(other.objectType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, objectType);
    }
}
