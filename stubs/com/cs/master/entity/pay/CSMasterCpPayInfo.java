// Stand-in for the CSMaster base SDK.
package com.cs.master.entity.pay;

import com.cs.master.entity.user.CSMasterCpUserInfo;

public class CSMasterCpPayInfo {
    private final CSMasterCpUserInfo cpUserInfo;
    private final String zoneId;
    private final String zoneName;
    private final String productId;
    private final String productNameNoCount;
    private final String amount;
    private final int count;

    public CSMasterCpPayInfo(CSMasterCpUserInfo cpUserInfo, String zoneId, String zoneName, String productId,
                             String productNameNoCount, String amount, int count) {
        this.cpUserInfo = cpUserInfo;
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.productId = productId;
        this.productNameNoCount = productNameNoCount;
        this.amount = amount;
        this.count = count;
    }

    public CSMasterCpUserInfo getCpUserInfo() { return cpUserInfo; }

    public String getZoneId() { return zoneId; }

    public String getZoneName() { return zoneName; }

    public String getProductId() { return productId; }

    public String getProductNameNoCount() { return productNameNoCount; }

    public String getAmount() { return amount; }

    public int getCount() { return count; }
}
