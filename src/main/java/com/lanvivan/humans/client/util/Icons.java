/*
 * Holds client-only string constants, each a single symbol character for movement, rotation,
 * vertical movement, sleep or camera, usable as icon text.
 */
package com.lanvivan.humans.client.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Fabric treats this class as client-only, so code running on a dedicated server must not
 * reference it.
 */
@Environment(EnvType.CLIENT)
public class Icons {
    private Icons() {}
    public static final String MOVE_FORWARD = "▲";
    public static final String MOVE_BACKWARD = "▼";
    public static final String ROTATE_RIGHT = "↻";
    public static final String ROTATE_LEFT = "↺";
    public static final String MOVE_UP = "⬆";
    public static final String MOVE_DOWN = "⬇";

    public static final String SLEEP = "😴";
    public static final String CAMERA = "📷";


}
