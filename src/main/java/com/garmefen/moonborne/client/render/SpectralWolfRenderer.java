package com.garmefen.moonborne.client.render;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.WolfRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Wolf;

import org.jetbrains.annotations.NotNull;

/**
 * Renderizador personalizado para los lobos espectrales.
 */
public class SpectralWolfRenderer extends WolfRenderer {

    /**
     * Constructor del renderizador.
     *
     * @param context Contexto de renderizado proporcionado por Minecraft.
     */
    public SpectralWolfRenderer(EntityRendererProvider.Context context) {
        // The context is only forwarded to the stock wolf renderer, so model and layers stay
        // vanilla and only the texture differs.
        super(context);
    }

    /**
     * Every wolf drawn by this renderer gets the same spectral texture, whatever its collar, anger
     * or tame state.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull Wolf entity) {
        // Usar textura propia del lobo espectral
        return new ResourceLocation("moonborne", "textures/entity/spectral_wolf.png");
    }
}
