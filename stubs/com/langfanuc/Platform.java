// Stand-in for the channel SDK.
package com.langfanuc;

import com.langfanuc.notifier.ExitNotifier;
import com.langfanuc.notifier.InitNotifier;
import com.langfanuc.notifier.LoginNotifier;
import com.langfanuc.notifier.LogoutNotifier;
import com.langfanuc.notifier.PayNotifier;
import com.langfanuc.notifier.SwitchAccountNotifier;

public class Platform {
    private static final Platform INSTANCE = new Platform();
    InitNotifier initNotifier;
    LoginNotifier loginNotifier;
    LogoutNotifier logoutNotifier;
    SwitchAccountNotifier switchAccountNotifier;
    PayNotifier payNotifier;
    ExitNotifier exitNotifier;

    public static Platform getInstance() { return INSTANCE; }

    public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }

    public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }

    public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }

    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; }

    public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }

    public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }

    public boolean isShowExitDialog() { return false; }
}
