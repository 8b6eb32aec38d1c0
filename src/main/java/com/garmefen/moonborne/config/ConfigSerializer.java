/*
 * Converts MoonborneConfigData to pretty-printed JSON and back with one shared Gson instance; both
 * readers substitute a default-built MoonborneConfigData when Gson yields null, such as for a JSON
 * null document, so they never hand back null.
 */
package com.garmefen.moonborne.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garmefen.moonborne.config.data.MoonborneConfigData;

import java.io.Reader;

public class ConfigSerializer {

    /**
     * Pretty printing only changes the layout of written JSON; the readers accept compact or
     * indented input alike.
     */
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting()
            .create();

    public static String toJson(MoonborneConfigData config) {
        return GSON.toJson(config);
    }

    public static MoonborneConfigData fromJson(Reader reader) {
        MoonborneConfigData config = GSON.fromJson(reader, MoonborneConfigData.class);

        if (config == null) {
            return new MoonborneConfigData();
        }

        return config;
    }

    public static MoonborneConfigData fromJson(String json) {
        MoonborneConfigData config = GSON.fromJson(json, MoonborneConfigData.class);

        if (config == null) {
            return new MoonborneConfigData();
        }

        return config;
    }
}
