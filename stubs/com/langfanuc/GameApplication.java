// Stand-in for the channel SDK.
package com.langfanuc;

import android.app.Application;

public class GameApplication extends Application {
}
