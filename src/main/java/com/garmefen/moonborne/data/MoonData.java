/*
 * Keeps the moon cycle's state in world saved data: a countdown of days, the selected and active
 * moon types, and two tick values that are -1 until they are set. get reaches the server from
 * whatever level it is given, then reads or creates the entry named "moonborne_moon_data" in one
 * fixed level's storage, so every dimension shares the same instance. Each setter flags the data
 * for saving, and m_7176_ writes every field that load reads back.
 */
package com.garmefen.moonborne.data;

import com.garmefen.moonborne.config.runtime.RuntimeConfig;
import com.garmefen.moonborne.enums.MoonType;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class MoonData extends SavedData {

    private int daysUntilSpecial;
    private MoonType selectedMoon = MoonType.NONE;
    private MoonType activeMoon = MoonType.NONE;
    private long nextHordeTick = -1;
    private long moonStartTime = -1;

    /**
     * Fresh data starts the countdown at the configured interval; load then overwrites it with the
     * stored count.
     */
    public MoonData() {
        this.daysUntilSpecial = RuntimeConfig.general.moonIntervalDays;
    }

    public static @NotNull MoonData get(@NotNull ServerLevel level) {
        // The passed level only supplies the server, and the level looked up is fixed, so every
        // dimension gets the same object. load builds it when stored data exists, and the
        // constructor when none does.
        return Objects.requireNonNull(level.m_7654_().m_129880_(ServerLevel.f_46428_))
                .m_8895_()
                .m_164861_(MoonData::load, MoonData::new, "moonborne_moon_data");
    }

    public static @NotNull MoonData load(@NotNull CompoundTag tag) {
        MoonData data = new MoonData();
        data.daysUntilSpecial = tag.m_128451_("daysUntilSpecial");
        data.selectedMoon = MoonType.valueOf(tag.m_128461_("selectedMoon"));
        // An absent key gives -1, the same as a fresh instance, so saves written without this
        // field still load.
        data.moonStartTime = tag.m_128441_("moonStartTime") ? tag.m_128454_("moonStartTime") : -1;
        String moonName = tag.m_128461_("activeMoon");
        // A stored name that matches no moon type falls back to NONE instead of failing the load.
        try {
            data.activeMoon = MoonType.valueOf(moonName);
        } catch (Exception e) {
            data.activeMoon = MoonType.NONE;
        }
        data.nextHordeTick = tag.m_128441_("nextHordeTick") ? tag.m_128454_("nextHordeTick") : -1;
        return data;
    }

    @Override
    public @NotNull CompoundTag m_7176_(@NotNull CompoundTag tag) {
        tag.m_128405_("daysUntilSpecial", daysUntilSpecial);
        tag.m_128359_("selectedMoon", selectedMoon.name());
        tag.m_128359_("activeMoon", activeMoon.name());
        tag.m_128356_("nextHordeTick", nextHordeTick);
        tag.m_128356_("moonStartTime", moonStartTime);
        return tag;
    }

    public int getDaysUntilSpecial() {
        return daysUntilSpecial;
    }

    public void setDaysUntilSpecial(int days) {
        this.daysUntilSpecial = days;
        // Without this call the new value would not be written on the next save.
        m_77762_();
    }

    public MoonType getSelectedMoon() {
        return selectedMoon;
    }

    public void setSelectedMoon(MoonType moon) {
        this.selectedMoon = moon;
        m_77762_();
    }

    public MoonType getActiveMoon() {
        return activeMoon;
    }

    public void setActiveMoon(MoonType moon) {
        this.activeMoon = moon;
        m_77762_();
    }

    public long getNextHordeTick() {
        return nextHordeTick;
    }

    public void setNextHordeTick(long tick) {
        this.nextHordeTick = tick;
        m_77762_();
    }

    public void setMoonStartTime(long tick) {
        this.moonStartTime = tick;
        m_77762_();
    }
}
