// Stand-in for the channel SDK.
package com.langfanuc;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.langfanuc.notifier.InitNotifier;

public class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() { return INSTANCE; }

    public void init(Activity activity, String productCode, String productKey) {
        InitNotifier notifier = Platform.getInstance().initNotifier;
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) notifier.onFailed("-1", "no product keys"); else notifier.onSuccess();
    }

    public void exit(Activity activity) { Platform.getInstance().exitNotifier.onSuccess(); }

    public void onCreate(Activity activity) { Log.i("Sdk", "onCreate"); }

    public void onResume(Activity activity) { Log.i("Sdk", "onResume"); }

    public void onStart(Activity activity) { Log.i("Sdk", "onStart"); }

    public void onStop(Activity activity) { Log.i("Sdk", "onStop"); }

    public void onRestart(Activity activity) { Log.i("Sdk", "onRestart"); }

    public void onNewIntent(Intent intent) { Log.i("Sdk", "onNewIntent"); }

    public void onPause(Activity activity) { Log.i("Sdk", "onPause"); }

    public void onDestroy(Activity activity) { Log.i("Sdk", "onDestroy"); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { Log.i("Sdk", "onActivityResult"); }
}
