/*
 * Fabric data generation entry point. onInitializeDataGenerator has an empty body, so running
 * datagen registers no providers and produces nothing.
 */
package com.lanvivan;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Datagen entry point.
 */
@Environment(EnvType.CLIENT)
public class HumansDataGenerator implements DataGeneratorEntrypoint {


    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

    }
}
