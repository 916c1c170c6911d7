/*
 * Registers PointPathPayload's id and codec as a server-to-client play payload, so the client can
 * decode it; this has to run before any such payload arrives.
 */
package com.lanvivan.humans.client.network;

import com.lanvivan.humans.network.PointPathPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

@Environment(EnvType.CLIENT)
public class ModPackets {
    public static void registerS2CPayloads() {
        PayloadTypeRegistry.playS2C().register(PointPathPayload.ID, PointPathPayload.CODEC);
    }
}
