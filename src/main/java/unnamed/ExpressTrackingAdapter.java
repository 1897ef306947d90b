/*
 * Binds each tracking step of a shipment to a timeline row. Which dots and connector lines show
 * depends on the row's position in trackingDetails, which is the same list handed to the base
 * adapter. The first row also shows the express code as colored HTML, and the step time is rebuilt
 * from a digit string. dialPhone opens the system dialer for a number.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.alex.textview.view.LinkTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.discover.services.R;
import com.huawei.discover.services.express.bean.response.expressdetail.TrackingDetail;

import java.util.List;

public class ExpressTrackingAdapter extends BaseQuickAdapter<TrackingDetail, BaseViewHolder> {

    public List<TrackingDetail> trackingDetails;

    public Context context;

    public String expressCode;
    public ExpressTrackingAdapter(Context context, int layoutResId, List<TrackingDetail> trackingDetails, String expressCode) {
        super(layoutResId, trackingDetails);
        this.context = context;
        this.expressCode = expressCode;
        this.trackingDetails = trackingDetails;
    }

    @Override
    public void convert(BaseViewHolder helper, TrackingDetail item) {
        TrackingDetail trackingDetail = (TrackingDetail) item;
        String expressCpdeStr ="";
        // Only the first row gets the code suffix, and only when a code was given; other rows
        // append an empty string.
        if(helper.getLayoutPosition() == 0 && !TextUtils.isEmpty(expressCode)){
            StringBuilder sb = new StringBuilder();
            sb.append(" ")
                    .append(context.getResources().getString(R.string.services_express_get_code))
                    .append(" <font color=\"#254FF7\">")
                    .append(expressCode)
                    .append("</font>");
            expressCpdeStr = sb.toString();
        }
        // The first row hides iv_old and makes the short line invisible. iv_new is hidden on later
        // rows only when there are two or more rows. The last row hides the long and bottom lines,
        // so a single row shows iv_new and no lines below. The text is parsed as HTML so the font
        // tag takes effect.
        BaseViewHolder viewHolder = helper.setGone(R.id.iv_new, helper.getLayoutPosition() !=0 && trackingDetails.size() >1)
                .setGone(R.id.iv_old,helper.getLayoutPosition() == 0)
                .setVisible(R.id.v_short_line,helper.getLayoutPosition() !=  0 )
                .setGone(R.id.v_long_line,helper.getLayoutPosition() == trackingDetails.size() - 1 )
                .setGone(R.id.v_bottom_line,helper.getLayoutPosition() == trackingDetails.size()-1)
                .setText(R.id.tv_info, Html.fromHtml(trackingDetail.getContext() + expressCpdeStr, Html.FROM_HTML_MODE_LEGACY));
        String time = trackingDetail.getTime();
        if (time != null) {
            // Rebuilds the time from characters 4–5 and 6–7, each followed by a label, then from
            // 8–9, 10–11 and 12–13 joined by colons. A string shorter than 14 characters throws,
            // and the raw value is kept.
            try {
                time = time.substring(4, 6) + "月" + time.substring(6, 8) + "号 " + time.substring(8, 10) + ":"
                        + time.substring(10, 12) + ":" + time.substring(12, 14);
            } catch (IndexOutOfBoundsException e) {
                // too short to format, the raw time is shown
            }
        }
        viewHolder.setText(R.id.tv_date, time);


        LinkTextView tvInfo = helper.findView(R.id.tv_info);
        // Each bind replaces the listener, so a recycled view does not keep the one for its
        // previous item.
        tvInfo.setOnLinkClickListener(new LinkClickListener(this));
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    public void dialPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
    }
}
