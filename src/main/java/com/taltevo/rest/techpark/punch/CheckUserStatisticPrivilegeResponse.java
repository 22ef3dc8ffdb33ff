package com.taltevo.rest.techpark.punch;

/**
 * The user's statistics privilege.
 */
public class CheckUserStatisticPrivilegeResponse {
    /** 1: may see team statistics; 0: may not */
    private Byte queryPrivilege;

    public Byte getQueryPrivilege() {
        return queryPrivilege;
    }

    public void setQueryPrivilege(Byte queryPrivilege) {
        this.queryPrivilege = queryPrivilege;
    }
}
