// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;

/** The wolf renderer. */
public class WolfRenderer extends EntityRenderer<Wolf> {
    public WolfRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(Wolf entity) {
        // Fixed here; Minecraft varies it when tame or angry.
        return new ResourceLocation("minecraft", "textures/entity/wolf/wolf.png");
    }
}
