// Stand-in for Minecraft 1.20.1 (host engine, not rebuilt): plain behaviour the MoonBorne mod needs.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/** The client's player. Nothing is played: every sound it hears is kept in {@link #heardSounds}. */
public class LocalPlayer extends Player {
    /** A sound this player heard. */
    public record HeardSound(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** Stand-in: the sounds played to this player, in order. */
    public final List<HeardSound> heardSounds = new ArrayList<>();

    public LocalPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
    }

    /** playNotifySound (m_6330_ delegates here): recorded, not played. */
    @Override
    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
        heardSounds.add(new HeardSound(sound, source, volume, pitch));
    }
}
