/*
 * Abstract splash screen that keeps the display up for about two seconds before handing off to the
 * subclass's onSplashFinish. The start time, in whole seconds, is taken on create and again on
 * each resume. When the base class calls onSplashStop, the elapsed seconds decide between
 * finishing at once or showing a fullscreen splash image and finishing 2000 ms later. Subclasses
 * supply onSplashBefore, run right after creation, and onSplashFinish.
 */
package com.lib.csmaster.sdk;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.langfanuc.GameSplashActivity;

public abstract class CSMasterSplashActivity extends GameSplashActivity {

    private ImageView imageView;
    /**
     * Whole seconds since the epoch; it stays 0 until onCreate sets it.
     */
    private long startTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        startTime = System.currentTimeMillis() / 1000;
        super.onCreate(savedInstanceState);
        onSplashBefore(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting on resume means time spent in the background does not count toward the two
        // seconds.
        startTime = System.currentTimeMillis() / 1000;
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        long endTime = System.currentTimeMillis() / 1000;
        Log.i("libMaster", "endTime:" + endTime+"  -  startTime:"+startTime);
        // Because both times are truncated to seconds, the gap is approximate. For example, start
        // 100 and end 101 give 1, so the splash is shown for another 2000 ms, while start 100 and
        // end 102 finish at once.
        if ((endTime - startTime) >= 2) {
            onSplashFinish();
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The layout, view id and drawable are looked up by name at runtime, so these
            // resources must exist in the app's package.
            int layoutId = getResources().getIdentifier("csmaster_splash_9377", "layout", getPackageName());
            setContentView(layoutId);
            imageView = findViewById(getResources().getIdentifier("iv_splash", "id", getPackageName()));
            // Orientation follows the landscape flag in CSMasterSDK's masterConfig.
            if (CSMasterSDK.getInstance().masterConfig.isLandscape()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("bg_master_splash_land", "drawable", getPackageName())));
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("bg_master_splash_land", "drawable", getPackageName())));
            }
            // The Handler is bound to the current thread's looper and calls onSplashFinish 2000 ms
            // after the splash image is shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onSplashFinish();
                }
            }, 2000);
        }
    }

    public abstract void onSplashBefore(Context context, Bundle savedInstanceState);

    public abstract void onSplashFinish();
}
