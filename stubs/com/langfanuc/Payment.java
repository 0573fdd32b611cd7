// Stand-in for the channel SDK.
package com.langfanuc;

import android.app.Activity;

import com.langfanuc.entity.GameRoleInfo;
import com.langfanuc.entity.OrderInfo;

import java.util.UUID;

public class Payment {
    private static final Payment INSTANCE = new Payment();
    /** Unpaid; only test code sets it. */
    private boolean paid;
    private OrderInfo lastOrder;
    private GameRoleInfo lastRoleInfo;

    public static Payment getInstance() { return INSTANCE; }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        lastOrder = order;
        lastRoleInfo = roleInfo;
        String cpOrderID = (String) order.get("cpOrderID");
        if (paid) {
            Platform.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), cpOrderID, (String) order.get("extrasParams"));
        } else {
            Platform.getInstance().payNotifier.onFailed(cpOrderID, "-1", "unpaid");
        }
    }

    public OrderInfo getLastOrder() { return lastOrder; }

    public GameRoleInfo getLastRoleInfo() { return lastRoleInfo; }
}
