// Stand-in for the channel SDK.
package com.langfanuc.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
