package com.huawei.openalliance.ad.activity;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.openalliance.ad.views.PPSRewardView;

/**
 * Stand-in for the ads SDK's reward ad page: shows a PPSRewardView; the answers of its
 * permission dialogs go to its PermissionResultListener.
 */
public class PPSRewardActivity extends Activity {
    /**
     * The answer of a permission dialog: action 11 (install) or another (storage).
     */
    public interface PermissionResultListener {
        void onInstallPermissionResult(boolean granted, boolean cancelled);

        void onStoragePermissionResult(boolean granted, boolean cancelled);
    }

    private PPSRewardView rewardView;

    private PermissionResultListener permissionResultListener;

    public static PPSRewardView getRewardView(PPSRewardActivity activity) {
        return activity.rewardView;
    }

    public static void setRewardView(PPSRewardActivity activity, PPSRewardView rewardView) {
        activity.rewardView = rewardView;
    }

    public static PermissionResultListener getPermissionResultListener(PPSRewardActivity activity) {
        return activity.permissionResultListener;
    }

    public void setPermissionResultListener(PermissionResultListener listener) {
        this.permissionResultListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rewardView = new PPSRewardView(this);
        setContentView(rewardView);
    }
}
