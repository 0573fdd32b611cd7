/*
 * Drives the CSMaster adapter through a Robolectric game activity and checks what each channel
 * call and callback produces. Every test starts from a new Game activity whose onCreate has
 * already initialised the SDK. The float-view switch listener is then replaced with a recorder so
 * that switch results can be read. Login and switch dialogs come from User.showLogin and are
 * answered with answerLogin, while pay outcomes depend on Payment's private paid flag. Channel
 * calls leave their inputs in the User and Payment singletons, which the tests read back, and
 * lifecycle forwarding is read from the log lines tagged Sdk.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.utils.ConfigUtil;
import com.langfanuc.Payment;
import com.langfanuc.User;
import com.langfanuc.entity.GameRoleInfo;
import com.langfanuc.entity.OrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static com.cs.master.contacts.CSMasterGameAction.*;
import static com.lib.csmaster.sdk.ExampleGame.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CSMasterAdapterTest {

    /**
     * Kept so the lifecycle test can drive further Activity callbacks on the same instance after
     * setup.
     */
    private ActivityController<Game> controller;
    private Game game;
    /**
     * Recorders for the login callback and for the float-view switch listener; each holds only the
     * last success and the last error.
     */
    private final Shown<CSMasterGotUserInfo> login = new Shown<>("login");
    private final Shown<CSMasterGotUserInfo> switched = new Shown<>("switch account");

    @Before
    public void startGame() {
        // setup() runs create, start and resume, so Game.onCreate has already called
        // initGameActivity and onCreate on game.sdk before any test body.
        controller = Robolectric.buildActivity(Game.class).setup();
        game = controller.get();
        // Replaces the printing listener Game.onCreate registered, so switch and logout outcomes
        // land in switched.
        game.sdk.setFloatViewSwitchAccountListener(game, switched);
    }

    /**
     * Initialises another SDK object the way Game.onCreate does, activity first and then onCreate,
     * and returns it for chaining, so a test can check an SDK that was configured differently or
     * never given a switch listener.
     */
    private CSMasterSDK start(CSMasterSDK sdk) {
        sdk.initGameActivity(game);
        sdk.onCreate(game);
        return sdk;
    }

    @Test
    public void theAppIsCSMasterApplication() {
        // Robolectric builds the application class the manifest declares, so this fails unless
        // that class is a CSMasterApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof CSMasterApplication);
    }

    @Test
    public void aShortChannelSplashIsFollowedByTheOwnSplashFor2000Ms() {
        // GameSplashActivity calls onSplashStop after 1000 ms of looper time; once that has run,
        // the own splash image is expected to be showing.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        idle(1000);
        ImageView image = splash.findViewById(splash.getResources().getIdentifier("iv_splash", "id", splash.getPackageName()));
        assertNotNull(image.getDrawable());
        // The orientation follows the landscape property that MasterConfig reads from
        // csmaster.properties.
        assertEquals(game.sdk.masterConfig.isLandscape() ? SCREEN_ORIENTATION_LANDSCAPE : SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());
        idle(1900); // Robolectric's frames move its clock on by a few ms while the layout is set.
        // Worked numbers: the own splash appears at 1000 ms and lasts 2000 ms, so at 2900 ms
        // finish() has not been called yet, and the next 100 ms reaches 3000 ms, where it has.
        assertFalse(splash.isFinishing());
        idle(100);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSplashFinishesAtOnceAfterTwoWholeSeconds() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Thread.sleep(2000); // the splash reads the real clock
        // Splash was created before the real sleep, so at least 2000 ms of real time have passed
        // when the 1000 ms channel splash ends, and the own splash is expected to add no wait.
        idle(1000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void initFromTheConfigLetsLoginReachTheChannel() {
        // Sdk.init fails when productCode or productKey is empty, and login then shows no dialog,
        // so a dialog here means that init fed from the config succeeded.
        start(new CSMasterSDK()).login(game, login);
        assertNotNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void loginGivesTheTypedAccount() {
        // User.showLogin reports the trimmed typed name as both uid and user name, with a random
        // UUID as token, so the token is never empty.
        game.sdk.login(game, login);
        answerLogin("alice", BUTTON_POSITIVE);
        assertEquals("alice", login.result.getUid());
        assertEquals("alice", login.result.getUserName());
        assertFalse(login.result.getToken().isEmpty());
    }

    @Test
    public void loginCancelledFailedOrNotInited() {
        game.sdk.login(game, login);
        // An empty name makes the channel report failure, expected as -100103; Cancel gives
        // onCancel, expected as -100101.
        answerLogin("", BUTTON_POSITIVE);
        assertEquals(-100103, login.error.getCode());
        game.sdk.login(game, login);
        answerLogin("alice", BUTTON_NEGATIVE);
        assertEquals(-100101, login.error.getCode());

        // Remembered so the test can prove that the uninitialised SDK below opened no new dialog.
        Object last = ShadowAlertDialog.getLatestDialog();
        // With only productCode read from the config, productKey stays null and Sdk.init fails, so
        // login must answer -100103 at once; the previous error was -100101, so the final check
        // sees a new value.
        start(new CSMasterSDK() {
            @Override
            public String[] getConfigKeys() {
                return new String[]{"productCode"};
            }
        }).login(game, login);
        assertSame(last, ShadowAlertDialog.getLatestDialog());
        assertEquals(-100103, login.error.getCode());
    }

    @Test
    public void switchAccountFromTheFloatViewReachesTheListener() {
        // This is the float view's button path: the switch notifier, not the login one, receives
        // the answer.
        User.getInstance().switchAccount(game);
        answerLogin("bob", BUTTON_POSITIVE);
        assertEquals("bob", switched.result.getUid());
    }

    @Test
    public void logoutTellsTheSwitchListener() {
        // Passes no logout callback; the channel's logout success is expected to reach the switch
        // listener as error -1000103, and the call must return without using the null callback.
        game.sdk.logout(game, null);
        assertEquals(-1000103, switched.error.getCode());
    }

    @Test
    public void switchCancelledOrFailedAndNoListener() {
        User.getInstance().switchAccount(game);
        // A cancelled switch is expected to call the listener neither way, so both fields stay at
        // their initial null.
        answerLogin("bob", BUTTON_NEGATIVE);
        assertNull(switched.result);
        assertNull(switched.error);
        User.getInstance().switchAccount(game);
        // An empty account is a failed switch, reported with the same -1000103 code as a logout.
        answerLogin("", BUTTON_POSITIVE);
        assertEquals(-1000103, switched.error.getCode());

        // unheard is never given a switch listener; the calls below have no asserts, so the test
        // only requires that failed and successful switches and a logout return without throwing.
        CSMasterSDK unheard = start(new CSMasterSDK());
        User.getInstance().switchAccount(game);
        answerLogin("", BUTTON_POSITIVE);
        User.getInstance().switchAccount(game);
        answerLogin("bob", BUTTON_POSITIVE);
        unheard.logout(game, null);
    }

    @Test
    public void payCarriesTheServerOrderAndAnswersUnpaidUnlessPaid() {
        Shown<Bundle> paid = new Shown<>("pay");
        // item("6") asks for 60 of gem60, named Gems, for the text "6"; the checks expect the int
        // 6 and the config's appgameAppId carried as extrasParams.
        game.sdk.doPayBySDK(game, item("6"), paid);
        OrderInfo order = Payment.getInstance().getLastOrder();
        assertEquals(6, order.get("amount"));
        assertEquals(60, order.get("count"));
        assertEquals("gem60", order.get("goodsID"));
        assertEquals("Gems", order.get("goodsName"));
        assertEquals(ConfigUtil.getAppgameAppId(game), order.get("extrasParams"));
        assertEquals("Hero", Payment.getInstance().getLastRoleInfo().get("gameRoleName"));
        // Payment.pay reports failure while paid is false, and this is expected to reach the pay
        // callback as -100201.
        assertEquals(-100201, paid.error.getCode());

        // Payment is a static singleton, so the flag is put back straight after the call to keep
        // later payments unpaid.
        ReflectionHelpers.setField(Payment.getInstance(), "paid", true);
        game.sdk.doPayBySDK(game, item("6"), paid);
        ReflectionHelpers.setField(Payment.getInstance(), "paid", false);
        // On success, the Bundle's key_order_id must equal the cpOrderID that the channel order
        // carried.
        assertEquals(Payment.getInstance().getLastOrder().get("cpOrderID"), paid.result.getString("key_order_id"));
    }

    @Test
    public void payRefusedByTheServerOrWithADecimalAmount() {
        Shown<Bundle> paid = new Shown<>("pay");
        // This is null if no order was placed before; assertSame still holds then.
        OrderInfo before = Payment.getInstance().getLastOrder();
        // onGotOrderInfo refuses an empty amount, so the order is expected never to reach
        // Payment.pay, and the last order stays the same object.
        game.sdk.doPayBySDK(game, item(""), paid);
        assertEquals(-100201, paid.error.getCode());
        assertSame(before, Payment.getInstance().getLastOrder());
        try {
            // The amount is expected to be parsed as a whole number, so "6.00" throws
            // NumberFormatException out of doPayBySDK instead of reaching the callback.
            game.sdk.doPayBySDK(game, item("6.00"), paid);
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void createRoleReachesTheChannelAsFirstInSecondsOtherActionsNotFirstAndExitServerNotAtAll() {
        // Each round submits CREATE_ROLE again first, so every action is checked against a newly
        // created role.
        for (CSMasterGameAction action : Arrays.asList(ENTER_SERVER, LEVEL_UP, EXIT_SERVER)) {
            game.sdk.submitUserInfo(game, CREATE_ROLE, role(1234567890123L));
            GameRoleInfo created = User.getInstance().getLastRoleInfo();
            assertTrue(User.getInstance().isLastRoleFirst());
            // 1234567890123 ms divided by 1000 gives 1234567890 s with the fraction dropped, sent
            // as a string.
            assertEquals("1234567890", created.get("roleCreateTime"));
            game.sdk.submitUserInfo(game, action, role(0));
            // ENTER_SERVER and LEVEL_UP are expected to replace the role info with isFirst false;
            // EXIT_SERVER must not reach the channel, which leaves the created role and its true
            // flag.
            assertEquals(action == EXIT_SERVER, created == User.getInstance().getLastRoleInfo());
            assertEquals(action == EXIT_SERVER, User.getInstance().isLastRoleFirst());
        }
    }

    @Test
    public void quitReachesTheQuitCallbackThroughTheChannelExit() {
        Shown<Void> quit = new Shown<>("quit");
        // Platform.isShowExitDialog returns false and Sdk.exit reports success to the exit
        // notifier; the test expects this to end in the quit callback's quit().
        game.sdk.quit(game, quit);
        assertTrue(quit.quit);
    }

    @Test
    public void theActivityLifecycleReachesTheChannel() {
        // setup() already produced onCreate, onStart and onResume; restart() runs onRestart and
        // then onStart, as the expected string shows.
        controller.newIntent(new Intent()).pause().stop().restart().destroy();
        // Called directly on the destroyed activity; the test shares Game's package, so the
        // protected method is reachable.
        game.onActivityResult(1, Activity.RESULT_OK, null);
        StringBuilder calls = new StringBuilder();
        // Each Sdk lifecycle method logs its own name under the tag Sdk, so the joined messages
        // give the forwarding order; every message is followed by a space, hence the trailing
        // space in the expected string.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Sdk")) {
            calls.append(item.msg).append(' ');
        }
        assertEquals("onCreate onStart onResume onNewIntent onPause onStop onRestart onStart onDestroy onActivityResult ", calls.toString());
    }
}
