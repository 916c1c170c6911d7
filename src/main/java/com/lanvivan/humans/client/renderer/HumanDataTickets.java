/*
 * Holds three typed keys: HumanEntityRenderer stores a human's model id, texture id and scale
 * under them in the render state, and HumanEntityModel and the renderer read them back.
 */
package com.lanvivan.humans.client.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import software.bernie.geckolib.constant.dataticket.DataTicket;

@Environment(EnvType.CLIENT)
public class HumanDataTickets {
    public static final DataTicket<String> CUSTOM_MODEL = DataTicket.create("custom_model", String.class);
    public static final DataTicket<String> CUSTOM_TEXTURE = DataTicket.create("custom_texture", String.class);
    public static final DataTicket<Float> CUSTOM_SCALE = DataTicket.create("custom_scale", Float.class);
}
