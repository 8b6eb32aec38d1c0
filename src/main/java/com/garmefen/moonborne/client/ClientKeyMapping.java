/*
 * Declares the F8 binding for opening the mod's config in the mod's own controls category, and
 * hands it to Forge's key-mapping registration event.
 */
package com.garmefen.moonborne.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;

public class ClientKeyMapping {

    public static final KeyMapping OPEN_CONFIG = new KeyMapping(
            "key.moonborne.open_config",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_F8,
            "key.categories.moonborne"
    );

    public static void register(RegisterKeyMappingsEvent event) {
        event.register(OPEN_CONFIG);

    }
}
