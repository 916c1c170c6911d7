// Stand-in for Fabric Loader's ModInitializer; the real Fabric Loader is not served here.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
