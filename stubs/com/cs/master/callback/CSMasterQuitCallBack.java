// Stand-in for the CSMaster base SDK.
package com.cs.master.callback;

public interface CSMasterQuitCallBack {
    void quit();
}
