// Stand-in for the CSMaster base SDK.
package com.cs.master.entity.user;

public class CSMasterGotUserInfo {
    private final String uid;
    private final String userName;
    private final String token;

    public CSMasterGotUserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUid() { return uid; }

    public String getUserName() { return userName; }

    public String getToken() { return token; }
}
