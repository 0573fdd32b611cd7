// Stand-in for the CSMaster base SDK and its server, which checks logins and creates orders.
package com.cs.master.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.ConfigUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public abstract class CSMasterBaseSDK {

    public static class ConfigInfo {
        private final Map<String, String> sdkConfigMap = new HashMap<>();

        public Map<String, String> getSdkConfigMap() { return sdkConfigMap; }
    }

    public static class MasterConfig {
        public boolean isLandscape() { return Boolean.parseBoolean(ConfigUtil.load().getProperty("landscape")); }
    }

    protected Activity mActivity;
    protected final ConfigInfo configInfo = new ConfigInfo();
    public final MasterConfig masterConfig = new MasterConfig();
    protected CSMasterCallBack<CSMasterGotUserInfo> loginCallBack;
    protected CSMasterCallBack<Bundle> payCallBack;

    public void initGameActivity(Activity activity) { mActivity = activity; }

    public void onCreate(Context context) {
        Properties config = ConfigUtil.load();
        for (String key : getConfigKeys()) {
            configInfo.getSdkConfigMap().put(key, config.getProperty(key));
        }
    }

    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) { loginCallBack = callBack; }

    public void doPayBySDK(Context context, CSMasterCpPayInfo payInfo, CSMasterCallBack<Bundle> callBack) { payCallBack = callBack; }

    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> listener) { }

    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo info) { }

    public void onResume(Context context) { }

    public void onStart(Context context) { }

    public void onStop(Context context) { }

    public void onRestart(Context context) { }

    public void onNewIntent(Context context, Intent intent) { }

    public void onPause(Context context) { }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) { }

    public abstract void logout(Context context, CSMasterCallBack<String> logoutCallBack);

    public abstract boolean hadPlatformQuitUI();

    public abstract String[] getConfigKeys();

    public abstract String getChannelName();

    public abstract String getPlatformVersion();

    public abstract void onDestroy(Context context);

    public abstract void quit(Context context, CSMasterQuitCallBack quitCallBack);

    /** In place of the server's login check: a channel user needs a uid and a token. */
    protected void onGotUserInfo(Context context, String channel, Map<String, String> user, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        if (TextUtils.isEmpty(user.get("uid")) || TextUtils.isEmpty(user.get("token"))) {
            callBack.onFailed(new CSMasterErrorInfo(-1, "login refused"));
        } else {
            callBack.onSuccess(new CSMasterGotUserInfo(user.get("uid"), user.get("username"), user.get("token")));
        }
    }

    /** In place of the order server: an order needs a product id and an amount. */
    protected void onGotOrderInfo(Context context, String channel, CSMasterCpPayInfo payInfo, Map<String, Object> extra, CSMasterCallBack<CSMasterGotPayInfo> callBack) {
        if (TextUtils.isEmpty(payInfo.getProductId()) || TextUtils.isEmpty(payInfo.getAmount())) {
            callBack.onFailed(new CSMasterErrorInfo(-1, "order refused"));
        } else {
            callBack.onSuccess(new CSMasterGotPayInfo(channel + "-" + UUID.randomUUID()));
        }
    }
}
