/*
 * onCreate binds the views, reads the tracking number through SafeIntent and asks ExpressService
 * for the parcel's data. The result is posted to the main handler, so showExpress, which changes
 * views, runs on the main thread. showExpress uses only the first entry of the package list: it
 * loads the courier logo when there is a medium one, fills in name, number, source and state, and
 * gives the tracking details to an ExpressTrackingAdapter. Without any package the other views
 * stay as the layout left them, and only the no-result prompt is shown.
 */
package com.huawei.discover.services.express.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.services.R;
import com.huawei.discover.services.express.bean.response.expressdetail.ExpressData;
import com.huawei.discover.services.express.bean.response.expressdetail.PackageInfo;
import com.huawei.secure.android.common.intent.SafeIntent;

import unnamed.AppExecutors;
import unnamed.ExpressService;
import unnamed.ExpressTrackingAdapter;
import unnamed.GlideImageLoader;
import unnamed.LogisticsStatus;

/**
 * One parcel (extra "express": its tracking number): courier, number, state and the tracking
 * timeline, newest first; phone numbers in the timeline dial.
 */
@Route(path = "/services/main/express/detail")
public class ExpressDetailActivity extends AppCompatActivity {
    public ImageView iconView;

    public TextView nameView;

    public TextView numberView;

    public TextView fromView;

    public TextView statusView;

    public RecyclerView detailList;

    public View noResultLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_activity_express_detail);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        iconView = findViewById(R.id.iv_express_icon);
        nameView = findViewById(R.id.tv_express_name);
        numberView = findViewById(R.id.tv_express_no);
        fromView = findViewById(R.id.tv_express_from);
        statusView = findViewById(R.id.tv_express_status);
        noResultLayout = findViewById(R.id.layout_no_result);
        detailList = findViewById(R.id.rv_detail_list);
        // The layout manager is set here, ahead of the adapter that showExpress attaches once the
        // data has arrived.
        detailList.setLayoutManager(new LinearLayoutManager(this));

        // The extra is passed on as read; an intent without it gives a null tracking number to the
        // query.
        String trackingNo = new SafeIntent(getIntent()).getStringExtra("express");
        ExpressService.InstanceHolder.INSTANCE.queryExpressDataByTrackingNo(this, trackingNo,
                data -> AppExecutors.mainHandler.post(() -> showExpress(data)));
    }

    /**
     * The first parcel found; none (or a failed query) shows the no-result prompt.
     */
    public final void showExpress(ExpressData data) {
        // Null data, a null list and an empty list are all handled alike.
        if (data == null || data.getPackageInfoList() == null || data.getPackageInfoList().isEmpty()) {
            noResultLayout.setVisibility(View.VISIBLE);
            return;
        }
        noResultLayout.setVisibility(View.GONE);
        PackageInfo packageInfo = data.getPackageInfoList().get(0);
        // Both the logo and its medium size are checked; without them iconView keeps whatever the
        // layout gave it.
        if (packageInfo.getVendorLogo() != null && packageInfo.getVendorLogo().getMedium() != null) {
            GlideImageLoader.InstanceHolder.INSTANCE.loadCroppedWithFade(
                    packageInfo.getVendorLogo().getMedium().getUrl(), this, iconView);
        }
        nameView.setText(packageInfo.getVendorName());
        numberView.setText(packageInfo.getTrackingNo());
        // The source line is the string resource with the provider name (getCpName) appended.
        fromView.setText(getString(R.string.services_express_from) + packageInfo.getCpName());
        // The package's state is turned into display text through LogisticsStatus.STATUS_TEXTS.
        statusView.setText(LogisticsStatus.STATUS_TEXTS.get(packageInfo.getState()));
        // The adapter gets the tracking details together with the value of getGetCode.
        detailList.setAdapter(new ExpressTrackingAdapter(this, R.layout.services_item_express_tracking,
                packageInfo.getTrackingDetails(), packageInfo.getGetCode()));
    }
}
