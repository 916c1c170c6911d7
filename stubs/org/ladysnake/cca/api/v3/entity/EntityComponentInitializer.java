// Stand-in for Cardinal Components API's EntityComponentInitializer; the real CCA is not served here.
package org.ladysnake.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
