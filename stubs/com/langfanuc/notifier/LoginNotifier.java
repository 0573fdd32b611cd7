// Stand-in for the channel SDK.
package com.langfanuc.notifier;

import com.langfanuc.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String msg);
}
