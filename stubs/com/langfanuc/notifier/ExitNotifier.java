// Stand-in for the channel SDK.
package com.langfanuc.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
