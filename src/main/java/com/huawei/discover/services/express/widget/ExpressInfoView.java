/*
 * A ConstraintLayout that inflates a package card and fills it from a PackageInfo. The constructor
 * chain inflates the layout and looks up the five child views once. bind writes the phone/express
 * line, a time-plus-message line, and a status label whose text and colour depend on the state and
 * pickup code. bind also wires the copy button and the whole-card click. showExpressType
 * separately reveals and labels the type text by role, and it only works after construction has
 * found typeText.
 */
package com.huawei.discover.services.express.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.express.bean.response.expressdetail.PackageInfo;

import unnamed.LogisticsStatus;
import unnamed.ToastUtils;

public class ExpressInfoView extends ConstraintLayout {
    public TextView statusText;

    public TextView descText;

    public TextView phoneAndExpressText;

    public TextView typeText;

    public ImageView copyButton;

    /**
     * constructor
     *
     * @param context context
     */
    public ExpressInfoView(Context context) {
        // Delegates to the three-argument constructor with no attributes and default style 0, so
        // every construction path inflates the same layout.
        this(context, null, 0);
    }

    /**
     * constructor
     *
     * @param context context
     * @param attrs attrs
     */
    public ExpressInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * constructor
     *
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public ExpressInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated children become children of this view; the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.services_express_layout_express_info_view, this, true);
        statusText = findViewById(R.id.tv_express_status);
        descText = findViewById(R.id.tv_express_desc);
        phoneAndExpressText = findViewById(R.id.tv_phone_and_express);
        typeText = findViewById(R.id.tv_express_type);
        copyButton = findViewById(R.id.iv_express_copy_no);
        // Makes the whole card clickable and focusable so the card-level listener set in bind can
        // fire.
        setClickable(true);
        setFocusable(true);
    }

    /**
     *  bind ui info
     *
     * @param packageInfo packageInfo
     */
    public void bind(PackageInfo packageInfo) {
        phoneAndExpressText.setText(packageInfo.getPhoneNoAndExpress());
        // getDate returns null for a null time, and StringBuilder then appends the text "null"
        // before the message.
        String operateTimeStr = new StringBuilder()
            .append(getDate(packageInfo.getOperateTime()))
            .append("  ")
            .append(packageInfo.getOperateMessage())
            .toString();
        descText.setText(operateTimeStr);
        String statusStr = LogisticsStatus.STATUS_TEXTS.get(packageInfo.getState());
        // DELIVERING always gets the highlight colour, and its text is replaced by the pickup-code
        // label only when a code exists. AGENT without a code falls through to the default colour
        // and the mapped status text.
        if ("DELIVERING".equals(packageInfo.getState())) {
            if (!TextUtils.isEmpty(packageInfo.getGetCode())) {
                statusStr =
                    NetworkUtils.getApplication().getString(R.string.services_express_get_code) + " " + packageInfo
                    .getGetCode();
            }
            statusText.setTextColor(NetworkUtils.getApplication().getColor(R.color.services_c_FFFF7500));
        } else if ("AGENT".equals(packageInfo.getState()) && !TextUtils.isEmpty(packageInfo.getGetCode())) {
            statusStr = NetworkUtils.getApplication().getString(R.string.services_express_get_code) + " " + packageInfo
                .getGetCode();
            statusText.setTextColor(NetworkUtils.getApplication().getColor(R.color.services_c_FFFF7500));
        } else {
            statusText.setTextColor(NetworkUtils.getApplication().getColor(R.color.services_c_E6000000));
        }
        statusText.setText(statusStr);
        // Each bind call replaces both listeners, because a View keeps only one click listener.
        // The lambdas capture this packageInfo, so a later bind replaces them.
        copyButton.setOnClickListener(view -> {
            ClipboardManager clipboardManager =
                (ClipboardManager) NetworkUtils.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the pickup code only for AGENT with a non-empty code; every other case,
            // including DELIVERING with a code, copies the tracking number.
            ClipData clipData = ClipData.newPlainText(null,
                "AGENT".equals(packageInfo.getState()) && !TextUtils.isEmpty(packageInfo.getGetCode())
                    ? packageInfo.getGetCode()
                    : packageInfo.getTrackingNo());
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.showToast(NetworkUtils.getApplication().getString(R.string.services_copy_success));
        });
        // A tap on the card opens the express detail route and passes the tracking number under
        // the key "express".
        setOnClickListener(view -> ARouter.getInstance().build("/services/main/express/detail")
            .withString("express", packageInfo.getTrackingNo())
            .navigation());
    }

    /**
     * show expressType
     *
     * @param packageInfo packageInfo
     */
    public void showExpressType(PackageInfo packageInfo) {
        typeText.setVisibility(View.VISIBLE);
        // Only the exact role "SENDER" gets the send label; any other role, including null, shows
        // the receiver label.
        if ("SENDER".equals(packageInfo.getRole())) {
            typeText.setText(NetworkUtils.getApplication().getString(R.string.services_express_send));
        } else {
            typeText.setText(NetworkUtils.getApplication().getString(R.string.services_express_receiver));
        }
    }

    /**
     * Reads fixed positions: characters 4–5 as month, 6–7 as day, 8–9 as hour and 10–11 as minute,
     * giving "MM月DD号 hh:mm"; anything after index 12 is ignored. Input shorter than 12 characters
     * throws inside substring and is returned unchanged. Null is returned as is.
     */
    private String getDate(String time) {
        if (time == null) {
            return time;
        } else {
            try {
                StringBuilder timeString = new StringBuilder();
                String monthDate = time.substring(4, 6);
                timeString.append(monthDate).append("月");
                String dayDate = time.substring(6, 8);
                timeString.append(dayDate).append("号").append(" ");
                String hourDate = time.substring(8, 10);
                timeString.append(hourDate).append(":");
                String minuteDate = time.substring(10, 12);
                timeString.append(minuteDate);
                return timeString.toString();
            } catch (IndexOutOfBoundsException e) {
                return time;
            }
        }
    }
}
