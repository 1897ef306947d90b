/*
 * Recycler adapter that shows one express card per PackageInfo in items. It inflates the card
 * layout and binds the vendor logo, vendor name, tracking number and a combined phone-and-courier
 * line into each card. Each card's setting icon opens the express setting route.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.express.bean.response.expressdetail.PackageInfo;
import com.huawei.discover.services.express.widget.ExpressInfoView;

import java.util.ArrayList;
import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    /**
     * Read by position on every bind; getItemCount treats a null list as zero items.
     */
    public List<PackageInfo> items = new ArrayList<PackageInfo>();

    public ExpressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.services_list_item_express_card, viewGroup, false);
        return new ExpressViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // The cast holds because onCreateViewHolder is the only place this adapter makes holders,
        // always as ExpressViewHolder.
        ExpressViewHolder mHolder = (ExpressViewHolder) holder;
        PackageInfo packageInfo = items.get(i);
        GlideImageLoader.InstanceHolder.INSTANCE.loadCroppedWithFade(packageInfo.getVendorLogo().getMedium().getUrl(), context, mHolder.iconView);
        mHolder.nameView.setText(packageInfo.getVendorName());
        mHolder.numberView.setText(packageInfo.getTrackingNo());
        String phoneStr = packageInfo.getPhoneNo();
        String courier = packageInfo.getCpName();
        // The phone text is the phone-end label, a space, and getLastChars of the number with 4.
        // The courier text puts the express-from label directly before cpName, with no space.
        phoneStr = context.getResources().getString(R.string.services_phone_end) + " " + NetworkUtils.getLastChars(phoneStr, 4);
        courier = context.getResources().getString(R.string.services_express_from) + courier;
        // Writes the combined line back onto the model before binding, joined with " | ", so the
        // text travels with packageInfo into infoView.bind.
        packageInfo.setPhoneNoAndExpress(phoneStr + " | " + courier);
        mHolder.infoView.bind(packageInfo);
        mHolder.infoView.showExpressType(packageInfo);

        // A new listener replaces the old one on each bind, since recycled holders reuse the same
        // view.
        mHolder.settingView.setOnClickListener(v -> ARouter.getInstance().build("/services/main/express/setting").navigation());

    }

    /**
     * Looks up the five child views once per inflated card, so binds do not call findViewById
     * again.
     */
    private static class ExpressViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView numberView;
        public ImageView settingView;
        public ExpressInfoView infoView;

        public ExpressViewHolder(View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.iv_express_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_express_name);
            numberView = (TextView) itemView.findViewById(R.id.tv_express_no);
            settingView = (ImageView) itemView.findViewById(R.id.iv_express_setting);
            infoView = (ExpressInfoView) itemView.findViewById(R.id.express_info_view);

        }
    }
}
