// Stand-in for Fabric API's DataGeneratorEntrypoint; the real Fabric API is not served here.
package net.fabricmc.fabric.api.datagen.v1;

@FunctionalInterface
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator generator);
}
