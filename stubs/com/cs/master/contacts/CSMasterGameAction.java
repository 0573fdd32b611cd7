// Stand-in for the CSMaster base SDK.
package com.cs.master.contacts;

public enum CSMasterGameAction {
    ENTER_SERVER, CREATE_ROLE, LEVEL_UP, EXIT_SERVER
}
