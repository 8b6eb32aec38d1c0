/*
 * Picks the config the client reads and where edits go: in multiplayer the local CONFIG copy is
 * read, and save sends it to the server as JSON in a ConfigUpdatePacket; otherwise
 * ConfigManager.CONFIG is read, saved locally, and RuntimeConfig is reloaded after that save.
 */
package com.garmefen.moonborne.config;

import com.garmefen.moonborne.MoonBorne;
import com.garmefen.moonborne.config.data.MoonborneConfigData;
import com.garmefen.moonborne.config.runtime.RuntimeConfig;
import com.garmefen.moonborne.networking.Channel;
import com.garmefen.moonborne.networking.ConfigUpdatePacket;

import net.minecraft.client.Minecraft;

public class ClientConfigManager {
    /**
     * Client copy, replaced wholesale by setConfig; getActiveConfig and save use it only while
     * isMultiplayer() holds.
     */
    public static MoonborneConfigData CONFIG=new MoonborneConfigData();
    public static MoonborneConfigData getActiveConfig(){
        return isMultiplayer()?CONFIG:ConfigManager.CONFIG;
    }
    public static void setConfig(MoonborneConfigData config){
        CONFIG=config;
    }

    public static void save(){
        if(isMultiplayer()){
            String json= ConfigSerializer.toJson(CONFIG);
            MoonBorne.LOGGER.info("[Config] Sending configuration update to server");
            Channel.CHANNEL.sendToServer(new ConfigUpdatePacket(json));
        }
        else{
            ConfigManager.save();
            RuntimeConfig.reload();
        }
    }


    // True when a world is loaded that is not hosted by the integrated server.
    public static boolean isMultiplayer(){
        Minecraft minecraft=Minecraft.m_91087_();
        return minecraft.f_91073_!=null && !minecraft.m_91091_();
    }
}
