// Stand-in for the channel SDK.
package com.langfanuc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.langfanuc.entity.GameRoleInfo;
import com.langfanuc.entity.UserInfo;
import com.langfanuc.notifier.LoginNotifier;

import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();
    private GameRoleInfo lastRoleInfo;
    private boolean lastRoleFirst;

    public static User getInstance() { return INSTANCE; }

    public void login(Activity activity) { showLogin(activity, Platform.getInstance().loginNotifier); }

    /** The float view's "switch account" button. */
    public void switchAccount(Activity activity) { showLogin(activity, Platform.getInstance().switchAccountNotifier); }

    public void logout(Activity activity) { Platform.getInstance().logoutNotifier.onSuccess(); }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isFirst) {
        lastRoleInfo = roleInfo;
        lastRoleFirst = isFirst;
    }

    public GameRoleInfo getLastRoleInfo() { return lastRoleInfo; }

    public boolean isLastRoleFirst() { return lastRoleFirst; }

    /** Login reports the account typed, with a new token. */
    private void showLogin(Activity activity, final LoginNotifier notifier) {
        final EditText account = new EditText(activity);
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = account.getText().toString().trim();
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    notifier.onCancel();
                } else if (name.isEmpty()) {
                    notifier.onFailed("-1", "no account");
                } else {
                    notifier.onSuccess(new UserInfo(name, name, UUID.randomUUID().toString()));
                }
            }
        };
        new AlertDialog.Builder(activity).setTitle("Login").setView(account)
                .setPositiveButton("Login", answer).setNegativeButton("Cancel", answer).show();
    }
}
