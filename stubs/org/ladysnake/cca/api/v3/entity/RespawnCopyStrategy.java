// Stand-in for Cardinal Components API's RespawnCopyStrategy; the real CCA is not served here.
package org.ladysnake.cca.api.v3.entity;

import net.minecraft.class_2487;
import org.ladysnake.cca.api.v3.component.Component;

@FunctionalInterface
public interface RespawnCopyStrategy<C extends Component> {
    RespawnCopyStrategy<Component> ALWAYS_COPY = (from, to, lossless, keepInventory, sameCharacter) -> copy(from, to);

    void copyForRespawn(C from, C to, boolean lossless, boolean keepInventory, boolean sameCharacter);

    /** Copies through NBT: writeToNbt on the old component, then readFromNbt on the new one. */
    static <C extends Component> void copy(C from, C to) {
        class_2487 tag = new class_2487();
        // A null registry lookup here, where CCA passes the players' registries.
        from.writeToNbt(tag, null);
        to.readFromNbt(tag, null);
    }
}
