// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** Draws one kind of entity; nothing is drawn here, only the texture is chosen. */
public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** getTextureLocation: the texture the entity is drawn with. */
    public abstract ResourceLocation m_5478_(T entity);

    public ResourceLocation getTextureLocation(T entity) {
        return m_5478_(entity);
    }
}
