// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.world.food;

import net.minecraft.world.entity.player.Player;

/** A player's hunger: food level (0-20) and saturation; a well-fed hurt player heals 1 every 80 ticks. */
public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private int tickTimer;

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    public void m_38705_(int foodLevel) { setFoodLevel(foodLevel); }

    public float getSaturationLevel() { return saturationLevel; }

    public void setSaturation(float saturation) { this.saturationLevel = saturation; }

    public void m_38717_(float saturation) { setSaturation(saturation); }

    /** Natural regeneration: with food 18 or more, heal(1) every 80 ticks while hurt. */
    public void tick(Player player) {
        if (foodLevel >= 18 && player.isHurt()) {
            if (++tickTimer >= 80) {
                // Free here; Minecraft charges exhaustion for healing and also starves at food 0.
                player.heal(1.0F);
                tickTimer = 0;
            }
        } else {
            tickTimer = 0;
        }
    }
}
