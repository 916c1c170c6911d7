// Stand-in for Fabric Loader's ClientModInitializer; the real Fabric Loader is not served here.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
