// Stand-in for the CSMaster base SDK.
package com.cs.master.entity.pay;

public class CSMasterGotPayInfo {
    private final String orderId;

    public CSMasterGotPayInfo(String orderId) { this.orderId = orderId; }

    public String getOrderId() { return orderId; }
}
