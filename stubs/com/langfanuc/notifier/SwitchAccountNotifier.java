// Stand-in for the channel SDK.
package com.langfanuc.notifier;

public interface SwitchAccountNotifier extends LoginNotifier {
}
