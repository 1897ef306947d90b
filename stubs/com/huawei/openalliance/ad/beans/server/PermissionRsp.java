package com.huawei.openalliance.ad.beans.server;

import java.util.List;

import unnamed.PermissionItem;

/**
 * Stand-in for the ads server's answer to a permissions request: a return code and the app's
 * permissions.
 */
public class PermissionRsp {
    private final int retCode;

    private final List<PermissionItem> permissions;

    public PermissionRsp(int retCode, List<PermissionItem> permissions) {
        this.retCode = retCode;
        this.permissions = permissions;
    }

    public int getRetCode() {
        return retCode;
    }

    public List<PermissionItem> getPermissions() {
        return permissions;
    }
}
