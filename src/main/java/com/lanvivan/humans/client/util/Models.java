/*
 * Exposes a public, reassignable list of model ids that starts as just "default", the same id
 * HumanEntityModel falls back to.
 */
package com.lanvivan.humans.client.util;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Models {
    public static List<String> all = List.of("default");
}
