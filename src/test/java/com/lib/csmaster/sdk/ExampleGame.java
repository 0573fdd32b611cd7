/*
 * Plays the host side of a small game against the CSMaster adapter: Splash hands over to Game, and
 * Game forwards each Activity callback to its CSMasterSDK. Shown records and prints whatever a
 * callback gets. The static helpers build role and pay data, answer the channel login dialog and
 * move the main looper's clock. CSMasterAdapterTest imports these classes and helpers, and play()
 * runs one whole session: splash, login, entering a server, a payment and quit.
 */
package com.lib.csmaster.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.cs.master.callback.CSMasterCallBack;
import com.cs.master.callback.CSMasterQuitCallBack;
import com.cs.master.contacts.CSMasterGameAction;
import com.cs.master.entity.CSMasterErrorInfo;
import com.cs.master.entity.pay.CSMasterCpPayInfo;
import com.cs.master.entity.user.CSMasterGotUserInfo;
import com.cs.master.entity.user.CSMasterPlatformSubUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The host's part in a short example game; it prints what each callback gets. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    public static class Splash extends CSMasterSplashActivity {
        @Override
        public void onSplashBefore(Context context, Bundle savedInstanceState) {
        }

        /**
         * finish() is what the tests' isFinishing checks observe, and the started Intent is what
         * play() picks up to build Game.
         */
        @Override
        public void onSplashFinish() {
            startActivity(new Intent(this, Game.class));
            finish();
        }
    }

    public static class Game extends Activity {
        final CSMasterSDK sdk = CSMasterSDK.getInstance();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // initGameActivity comes before onCreate, the order start() in the test also keeps, so
            // the SDK holds the activity before it initialises.
            sdk.initGameActivity(this);
            sdk.onCreate(this);
            // A default listener that only prints; tests replace it with their own recorder.
            sdk.setFloatViewSwitchAccountListener(this, new Shown<>("switch account"));
        }

        @Override
        protected void onStart() {
            // Every override calls super before forwarding, so the SDK sees each callback after
            // the Activity has handled it.
            super.onStart();
            sdk.onStart(this);
        }

        @Override
        protected void onResume() {
            super.onResume();
            sdk.onResume(this);
        }

        @Override
        protected void onPause() {
            super.onPause();
            sdk.onPause(this);
        }

        @Override
        protected void onStop() {
            super.onStop();
            sdk.onStop(this);
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            sdk.onRestart(this);
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            sdk.onNewIntent(this, intent);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            sdk.onActivityResult(this, requestCode, resultCode, data);
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            sdk.onDestroy(this);
        }
    }

    /**
     * One object serves as the login, pay, switch and quit callback; each field keeps only the
     * latest value and nothing clears it, so a reused recorder shows an earlier result until a new
     * one arrives.
     */
    static class Shown<T> implements CSMasterCallBack<T>, CSMasterQuitCallBack {
        final String what;
        T result;
        CSMasterErrorInfo error;
        boolean quit;

        Shown(String what) {
            this.what = what;
        }

        @Override
        public void onSuccess(T result) {
            this.result = result;
            // User info prints as the user name; anything else goes through string concatenation,
            // so a null result prints as null.
            Object shown = result instanceof CSMasterGotUserInfo ? ((CSMasterGotUserInfo) result).getUserName() : result;
            System.out.println(what + ": " + shown);
        }

        @Override
        public void onFailed(CSMasterErrorInfo errorInfo) {
            error = errorInfo;
            // errorInfo must not be null here, since its code and message are read.
            System.out.println(what + " failed: " + errorInfo.getCode() + " " + errorInfo.getMsg());
        }

        @Override
        public void quit() {
            // Marks that quit() was reached; the label is printed alone because there is no value.
            quit = true;
            System.out.println(what);
        }
    }

    /**
     * Builds the role Hero with id r1 in zone "1", level "1", VIP "0" and balance "0";
     * createdMillis is the creation time in milliseconds, passed as 0 where it is not checked.
     */
    static CSMasterPlatformSubUserInfo role(long createdMillis) {
        return new CSMasterPlatformSubUserInfo("1", "Zone 1", "r1", "Hero", "1", "0", "0", createdMillis);
    }

    /**
     * Pays for 60 of gem60, named Gems, in zone "1" for role(0); the amount stays text so tests
     * can try "", "6" and "6.00".
     */
    static CSMasterCpPayInfo item(String amount) {
        return new CSMasterCpPayInfo(role(0), "1", "Zone 1", "gem60", "Gems", amount, 60);
    }

    static void answerLogin(String account, int button) {
        // A dialog must already be showing, or the cast and getView fail; the dialog's custom view
        // is the EditText that User.showLogin set.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        // AlertDialog button clicks reach their listener through a message on the main looper, so
        // idle(0) is what runs the channel's answer and the callbacks behind it.
        dialog.getButton(button).performClick();
        idle(0);
    }

    /**
     * Advances Robolectric's main looper clock by millis and runs every task that falls due, such
     * as the 1000 ms channel splash delay; 0 runs only what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void play() {
        Robolectric.buildActivity(Splash.class).setup();
        // 3000 ms covers the 1000 ms channel splash plus the 2000 ms own splash, after which
        // Splash has started Game.
        idle(3000);
        // The Intent that Splash.onSplashFinish started is used to build Game, as a real launch
        // would.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Game game = Robolectric.buildActivity(Game.class, start).setup().get();

        game.sdk.login(game, new Shown<>("login"));
        answerLogin("player1", AlertDialog.BUTTON_POSITIVE);

        game.sdk.submitUserInfo(game, CSMasterGameAction.ENTER_SERVER, role(System.currentTimeMillis()));

        // Payment stays unpaid unless its flag is set, so this payment prints a failure.
        game.sdk.doPayBySDK(game, item("6"), new Shown<>("pay"));

        game.sdk.quit(game, new Shown<>("quit"));
    }
}
