// Stand-in for the CSMaster base SDK.
package com.cs.master.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class ConfigUtil {

    public static Properties load() {
        Properties config = new Properties();
        try (InputStream in = ConfigUtil.class.getClassLoader().getResourceAsStream("csmaster.properties")) {
            config.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return config;
    }

    public static String getAppgameAppId(Context context) {
        return load().getProperty("appgameAppId");
    }
}
