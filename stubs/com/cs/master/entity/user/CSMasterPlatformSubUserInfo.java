// Stand-in for the CSMaster base SDK.
package com.cs.master.entity.user;

/** roleCTime is in milliseconds. */
public class CSMasterPlatformSubUserInfo extends CSMasterCpUserInfo {
    private final String zoneId;
    private final String zoneName;
    private final String balance;
    private final long roleCTime;

    public CSMasterPlatformSubUserInfo(String zoneId, String zoneName, String roleId, String roleName,
                                       String gameLevel, String vipLevel, String balance, long roleCTime) {
        super(roleId, roleName, gameLevel, vipLevel);
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.balance = balance;
        this.roleCTime = roleCTime;
    }

    public String getZoneId() { return zoneId; }

    public String getZoneName() { return zoneName; }

    public String getBalance() { return balance; }

    public long getRoleCTime() { return roleCTime; }
}
