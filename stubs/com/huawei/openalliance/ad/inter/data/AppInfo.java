package com.huawei.openalliance.ad.inter.data;

import com.huawei.openalliance.ad.beans.metadata.ApkInfo;

import java.util.List;

import unnamed.PermissionItem;

/**
 * Stand-in for the ads SDK's app of a download ad: its package, name, size (bytes), download
 * address, intent, unique id, version and file hash, whether its permissions are to be shown,
 * and the permissions once loaded.
 */
public class AppInfo {
    public final String packageName;

    public final String appName;

    public final long fileSize;

    public final String downloadUrl;

    public AppInfo(String packageName, String appName, long fileSize, String downloadUrl) {
        this.packageName = packageName;
        this.appName = appName;
        this.fileSize = fileSize;
        this.downloadUrl = downloadUrl;
    }

    public AppInfo(ApkInfo apkInfo) {
        this(apkInfo.getPackageName(), apkInfo.getAppName(), apkInfo.getFileSize(), apkInfo.getUrl());
    }

    public String intentUri;

    public String uniqueId;

    public String versionCode;

    public String sha256;

    public boolean checkPermission;

    private List<PermissionItem> permissions;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setIntentUri(String intentUri) {
        this.intentUri = intentUri;
    }

    public String getIntentUri() {
        return intentUri;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getSha256() {
        return sha256;
    }

    public boolean isCheckPermission() {
        return checkPermission;
    }

    public List<PermissionItem> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<PermissionItem> permissions) {
        this.permissions = permissions;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public long getFileSize() {
        return fileSize;
    }

    /**
     * The channel the app was published through (JSON, URL-encoded), as the ad gives it.
     */
    public String channelInfo;

    public String getChannelInfo() {
        return channelInfo;
    }
}
