/*
 * Connects the CSMaster base SDK to a channel SDK reached through the Sdk, Platform, User and
 * Payment singletons. onCreate must run before login, because it starts the channel SDK with the
 * productCode and productKey config values and registers the notifiers. Those notifiers turn
 * channel init, login, logout, account-switch, pay and exit events into CSMaster callbacks. Login
 * and switch results pass through onGotUserInfo before reaching loginCallBack or switchCallBack. A
 * payment first gets an order from onGotOrderInfo, whose id is kept in a field and later reported
 * by the pay notifier. Lifecycle methods pass each Activity event on to Sdk using the stored
 * mActivity.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cs.master.api.CSMasterBaseSDK;
import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.pay.CSMasterGotPayInfo;
import com.cs.master.entity.user.CSMasterCpUserInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;
import com.cs.master.utils.ConfigUtil;
import com.cs.master.utils.LogUtil;
import com.langfanuc.Payment;
import com.langfanuc.Platform;
import com.langfanuc.Sdk;
import com.langfanuc.User;
import com.langfanuc.entity.GameRoleInfo;
import com.langfanuc.entity.OrderInfo;
import com.langfanuc.entity.UserInfo;
import com.langfanuc.notifier.ExitNotifier;
import com.langfanuc.notifier.InitNotifier;
import com.langfanuc.notifier.LoginNotifier;
import com.langfanuc.notifier.LogoutNotifier;
import com.langfanuc.notifier.PayNotifier;
import com.langfanuc.notifier.SwitchAccountNotifier;

import java.util.HashMap;
import java.util.Map;

public class CSMasterSDK extends CSMasterBaseSDK {

    /**
     * Set only by setFloatViewSwitchAccountListener; until then it is null, and the logout and
     * switch notifiers drop their results.
     */
    CSMasterCallBack<CSMasterGotUserInfo> switchCallBack;
    private static CSMasterSDK instance = null;
    private final String CHANNEL_NAME = "quick";
    /**
     * Stored by quit and called by the exit notifier; if quit was never called, a channel exit
     * success does nothing.
     */
    private CSMasterQuitCallBack mQuitCallBack;
    /**
     * Written only by the init notifier: true after a success, false after a failure. login reads
     * it to decide whether to reach the channel at all.
     */
    private boolean inited;


    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both saw null from each creating an object.
     */
    public static CSMasterSDK getInstance() {
        if (instance == null) {
            synchronized (CSMasterSDK.class) {
                if (instance == null)
                    instance = new CSMasterSDK();
            }
        }
        return instance;
    }

    @Override
    public void initGameActivity(Activity activity) {
        super.initGameActivity(activity);
    }


    @Override
    public void onCreate(final Context context) {
        // super.onCreate runs first. mActivity and configInfo, read below, are base-class fields.
        super.onCreate(context);
        Sdk.getInstance().onCreate(mActivity);
        // Registered before the init call on the next statement, so the notifier is already in
        // place when init reports its result.
        Platform.getInstance().setInitNotifier(new InitNotifier() {

            @Override
            public void onSuccess() {
                inited = true;
            }

            @Override
            public void onFailed(String code, String msg) {
                inited = false;
            }
        });
        // The two values come from the SDK config map under the same keys that getConfigKeys
        // returns.
        Sdk.getInstance().init(mActivity, configInfo.getSdkConfigMap().get("productCode"), configInfo.getSdkConfigMap().get("productKey"));
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                // This login map includes product_code from config; the switch-account map built
                // later has only uid, username and token.
                Map<String, String> loginMap = new HashMap<String, String>();
                loginMap.put("uid", userInfo.getUID());
                loginMap.put("username", userInfo.getUserName());
                loginMap.put("product_code", configInfo.getSdkConfigMap().get("productCode"));
                loginMap.put("token", userInfo.getToken());
                // onGotUserInfo turns the channel's login data into a CSMasterGotUserInfo. Both
                // outcomes go to loginCallBack, which is stored when login calls super.login.
                onGotUserInfo(mActivity, getChannelName(), loginMap, new CSMasterCallBack<CSMasterGotUserInfo>() {
                    @Override
                    public void onSuccess(CSMasterGotUserInfo info) {
                        loginCallBack.onSuccess(info);
                    }

                    @Override
                    public void onFailed(CSMasterErrorInfo errorInfo) {
                        loginCallBack.onFailed(errorInfo);

                    }
                });
            }

            @Override
            public void onCancel() {
                // A cancelled channel login is reported as a failure with code -100101.
                loginCallBack.onFailed(new CSMasterErrorInfo(-100101, "登陆取消"));
            }

            @Override
            public void onFailed(String code, String msg) {
                // The channel's code and msg are discarded. Every channel login failure becomes
                // -100103, the same code login uses before init succeeds.
                loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
            }
        });
        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {

            @Override
            public void onSuccess() {
                // A channel logout is reported to the switch listener as a failure with code
                // -1000103. With no listener set, it is ignored.
                if (switchCallBack != null) {
                    switchCallBack.onFailed(new CSMasterErrorInfo(-1000103, "用户失效"));
                }
            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {

            @Override
            public void onSuccess(UserInfo userInfo) {

                Map<String, String> loginMap = new HashMap<String, String>();
                loginMap.put("uid", userInfo.getUID());
                loginMap.put("username", userInfo.getUserName());
                loginMap.put("token", userInfo.getToken());
                // Goes through the same onGotUserInfo step as login, but the result goes to
                // switchCallBack instead of loginCallBack.
                onGotUserInfo(mActivity, getChannelName(), loginMap, new CSMasterCallBack<CSMasterGotUserInfo>() {
                    @Override
                    public void onSuccess(CSMasterGotUserInfo info) {
                        if (switchCallBack != null)
                            switchCallBack.onSuccess(info);
                    }

                    @Override
                    public void onFailed(CSMasterErrorInfo errorInfo) {
                        if (switchCallBack != null)
                            switchCallBack.onFailed(errorInfo);

                    }
                });

            }

            // A cancelled account switch sends nothing to the game.
            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String code, String msg) {
                // A failed switch uses the same -1000103 failure as a channel logout.
                if (switchCallBack != null) {
                    switchCallBack.onFailed(new CSMasterErrorInfo(-1000103, "用户失效"));
                }
            }
        });
        Platform.getInstance().setPayNotifier(new PayNotifier() {

            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                if (payCallBack != null) {
                    Bundle bundle = new Bundle();
                    // The bundle carries orderid, saved by the most recent doPayBySDK order step,
                    // not the sdkOrderID or cpOrderID passed in. If no order was created yet, it
                    // is null.
                    bundle.putString("key_order_id", orderid);
                    payCallBack.onSuccess(bundle);
                }
            }

            @Override
            public void onCancel(String code) {
                // Cancel and failure are both reported with the same code, -100201, and the
                // channel's code and message are dropped.
                if (payCallBack != null) {
                    payCallBack.onFailed(new CSMasterErrorInfo(-100201, "支付失败"));
                }
            }

            @Override
            public void onFailed(String cpOrderID, String code, String msg) {
                if (payCallBack != null) {
                    payCallBack.onFailed(new CSMasterErrorInfo(-100201, "支付失败"));
                }
            }
        });

        Platform.getInstance().setExitNotifier(new ExitNotifier() {

            @Override
            public void onSuccess() {
                // The quit callback runs only when the channel reports a successful exit; an exit
                // failure is ignored.
                if (mQuitCallBack != null)
                    mQuitCallBack.quit();
            }

            @Override
            public void onFailed(String code, String msg) {
            }
        });


    }


    @Override
    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> listener) {
        super.setFloatViewSwitchAccountListener(context, listener);
        // Kept so the logout and switch-account notifiers registered in onCreate can report to
        // this listener.
        switchCallBack = listener;
    }

    @Override
    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        super.login(context, callBack);
        // Before init succeeds, this reports a login failure without reaching the channel. The
        // callback was already stored by super.login for the login notifier.
        if (inited) {
            User.getInstance().login(mActivity);
        } else {
            loginCallBack.onFailed(new CSMasterErrorInfo(-100103, "登录失败"));
        }

    }

    /**
     * Written when an order is created in doPayBySDK and read by the pay notifier. It is null
     * until the first order succeeds.
     */
    private String orderid;

    @Override
    public void logout(Context context, CSMasterCallBack<String> logoutCallBack) {
        LogUtil.i("==========logout==========");
        // The logoutCallBack argument is not used. The channel's logout result only comes back
        // through the logout notifier, which reports it to switchCallBack.
        User.getInstance().logout(mActivity);
    }


    @Override
    public void doPayBySDK(final Context context, final CSMasterCpPayInfo masterCpPayInfo, final CSMasterCallBack<Bundle> masterPayCallBack) {
        // super.doPayBySDK runs first; payCallBack, used by the order-failure path and the pay
        // notifier, is a base-class field.
        super.doPayBySDK(context, masterCpPayInfo, masterPayCallBack);

        Map<String, Object> extinfo = new HashMap<String, Object>();
        // Payment happens in two steps: onGotOrderInfo creates an order for the channel with an
        // empty extinfo map, and only on its success is the channel pay screen opened.
        onGotOrderInfo(context, getChannelName(), masterCpPayInfo, extinfo, new CSMasterCallBack<CSMasterGotPayInfo>() {
            @Override
            public void onSuccess(CSMasterGotPayInfo payInfo) {
                // Saved before Payment.pay, so the pay notifier can report this order id once the
                // channel finishes.
                orderid = payInfo.getOrderId();
                CSMasterCpUserInfo userInfo = masterCpPayInfo.getCpUserInfo();
                GameRoleInfo role = new GameRoleInfo(); // 设置角色信息
                role.setServerID(masterCpPayInfo.getZoneId());
                role.setServerName(masterCpPayInfo.getZoneName());
                role.setGameRoleName(userInfo.getRoleName());
                role.setGameRoleID(userInfo.getRoleId());
                role.setGameUserLevel(userInfo.getGameLevel());
                role.setVipLevel(userInfo.getVipLevel());
                // This path sends a fixed balance of "0" and an empty party name, while
                // submitSDKUserInfo sends the real balance and "无".
                role.setGameBalance("0");
                role.setPartyName(""); // 设置帮派

                OrderInfo product = new OrderInfo(); // 设置订单信息
                product.setCpOrderID(payInfo.getOrderId());
                // The goods name is taken without the count; the count is set separately on the
                // next line.
                product.setGoodsName(masterCpPayInfo.getProductNameNoCount());
                product.setCount(masterCpPayInfo.getCount());
                int amount = Integer.valueOf(masterCpPayInfo.getAmount());
                product.setAmount(amount);
                product.setGoodsID(masterCpPayInfo.getProductId());
                // The pay custom parameter is the app game id from ConfigUtil, not any value from
                // the pay info.
                product.setExtrasParams(ConfigUtil.getAppgameAppId(mActivity)); // 设置支付自定义参数
                Payment.getInstance().pay(mActivity, product, role);
            }

            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                // The order step's own errorInfo is replaced by the generic -100201 failure.
                payCallBack.onFailed(new CSMasterErrorInfo(-100201, "支付失败"));
            }
        });


    }


    @Override
    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo info) {
        super.submitUserInfo(context, action, info);
        // Only these three actions reach the channel. CREATE_ROLE passes isFirst true,
        // ENTER_SERVER and LEVEL_UP pass false, and any other action sends nothing.
        if (action == CSMasterGameAction.ENTER_SERVER) {
            submitSDKUserInfo(info, false);
        } else if (action == CSMasterGameAction.CREATE_ROLE) {
            submitSDKUserInfo(info, true);
        } else if (action == CSMasterGameAction.LEVEL_UP) {
            submitSDKUserInfo(info, false);
        }
    }


    /**
     * Copies the game's reported role data into a GameRoleInfo and submits it to the channel.
     * Fields the game does not report are filled with fixed defaults.
     */
    private void submitSDKUserInfo(CSMasterPlatformSubUserInfo info, boolean isFirst) {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(info.getZoneId());
        gameRoleInfo.setServerName(info.getZoneName());
        gameRoleInfo.setGameRoleName(info.getRoleName());
        gameRoleInfo.setGameRoleID(info.getRoleId());
        gameRoleInfo.setGameBalance(info.getBalance());
        gameRoleInfo.setVipLevel(info.getVipLevel());
        gameRoleInfo.setGameUserLevel(info.getGameLevel());
        gameRoleInfo.setPartyName("无");
        // The creation time is divided by 1000 and sent as a decimal string; for example 123456789
        // becomes "123456".
        gameRoleInfo.setRoleCreateTime(String.valueOf(info.getRoleCTime() / 1000));
        // 以下参数使用固定默认值
        gameRoleInfo.setPartyId("-1");
        gameRoleInfo.setGameRoleGender("男");
        gameRoleInfo.setGameRolePower("1");
        gameRoleInfo.setPartyRoleId("1");
        gameRoleInfo.setPartyRoleName("主");
        gameRoleInfo.setProfessionId("1");
        gameRoleInfo.setProfession("无");
        gameRoleInfo.setFriendlist("无");

        User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, isFirst);
    }

    @Override
    public boolean hadPlatformQuitUI() {
        // Whether a platform quit dialog exists is decided by the channel's Platform setting.
        return Platform.getInstance().isShowExitDialog();

    }

    @Override
    public String[] getConfigKeys() {
        // These are the same keys onCreate reads from the SDK config map.
        return new String[]{"productCode", "productKey"};
    }

    @Override
    public String getChannelName() {
        return CHANNEL_NAME;
    }

    @Override
    public String getPlatformVersion() {
        return "2.3.6";
    }

    /**
     * These lifecycle overrides pass the stored mActivity, not the context argument, to Sdk;
     * onNewIntent passes only the intent.
     */
    @Override
    public void onResume(Context context) {
        super.onResume(context);
        Sdk.getInstance().onResume(mActivity);
    }

    @Override
    public void onStart(Context context) {
        super.onStart(context);
        Sdk.getInstance().onStart(mActivity);
    }

    @Override
    public void onStop(Context context) {
        super.onStop(context);
        Sdk.getInstance().onStop(mActivity);
    }

    @Override
    public void onRestart(Context context) {
        super.onRestart(context);
        Sdk.getInstance().onRestart(mActivity);
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        super.onNewIntent(context, intent);
        Sdk.getInstance().onNewIntent(intent);

    }

    @Override
    public void onPause(Context context) {
        super.onPause(context);
        Sdk.getInstance().onPause(mActivity);
    }

    @Override
    public void onDestroy(Context context) {
        Sdk.getInstance().onDestroy(mActivity);
    }


    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(context, requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public void quit(Context context, CSMasterQuitCallBack quitCallBack) {
        LogUtil.i("==========quit==========");
        // The callback is stored before exit is requested, so the exit notifier can find it when
        // the channel confirms.
        mQuitCallBack = quitCallBack;
        Sdk.getInstance().exit(mActivity);
    }
}
