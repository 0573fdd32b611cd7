// Stand-in for the CSMaster base SDK.
package com.cs.master.utils;

import android.util.Log;

public final class LogUtil {
    public static void i(String msg) {
        Log.i("CSMaster", msg);
    }
}
