// Stand-in for Fabric API's FabricDataGenerator; the real Fabric API is not served here.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
