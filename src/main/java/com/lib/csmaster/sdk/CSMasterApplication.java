/*
 * Application entry point whose creation does nothing beyond GameApplication's own onCreate.
 */
package com.lib.csmaster.sdk;

import com.langfanuc.GameApplication;

public class CSMasterApplication extends GameApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
