/*
 * Drives one express card in a list, switching between a prompt layout (typeTwoLayout) and a
 * package layout (typeOneLayout). bind, onShow and onHide all go through refreshState. With no
 * user info it shows the login prompt; otherwise it asks ExpressService for packages and hands the
 * answer to ExpressDataCallback. applyState fills the prompt text and click action for one of
 * three type strings. showExpressData fills up to two PackageInfo rows plus a more link.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.express.bean.response.expressdetail.ExpressData;
import com.huawei.discover.services.express.bean.response.expressdetail.PackageInfo;
import com.huawei.discover.services.express.widget.ExpressInfoView;

import java.util.List;

public class ExpressCardHolder extends BaseViewHolder2 {
    public final Context context;

    public final LinearLayout typeOneLayout;

    public final LinearLayout typeTwoLayout;

    public final TextView moreText;

    public final LinearLayout moreLayout;

    public final ImageView foldIcon;

    public final View dividerView;

    public final ImageView settingIcon;

    public final ExpressInfoView firstInfoView;

    public final ExpressInfoView secondInfoView;

    public AccountApiService accountService;

    /**
     * LoginCallbackImpl is given this holder, and the constructor registers it with
     * accountService.
     */
    public LogInCallback loginCallback = new LoginCallbackImpl(this);



    public ExpressCardHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();

        typeOneLayout = (LinearLayout) itemView.findViewById(R.id.layout_item_type_one);
        typeTwoLayout = (LinearLayout) itemView.findViewById(R.id.layout_item_type_two);
        moreText = (TextView) itemView.findViewById(R.id.tv_express_more);
        moreLayout = (LinearLayout) itemView.findViewById(R.id.layout_more);
        foldIcon = (ImageView) itemView.findViewById(R.id.iv_express_fold);
        dividerView = itemView.findViewById(R.id.view_line);
        settingIcon = (ImageView) itemView.findViewById(R.id.iv_express_setting);
        firstInfoView = (ExpressInfoView) itemView.findViewById(R.id.express_view_first);
        secondInfoView = (ExpressInfoView) itemView.findViewById(R.id.express_view_second);

        // The service is looked up by route path, and the next line calls it at once, so a lookup
        // that returns null fails right here.
        accountService = (AccountApiService) StringUtils2.getService("/me/api/accountservice");
        accountService.registerLogInCallback(loginCallback);

    }

    // Static entry points to the state methods
    public static void applyStateOf(ExpressCardHolder holder, String type) {
        holder.applyState(type);
    }

    public static void loadExpressDataOf(ExpressCardHolder holder) {
        holder.loadExpressData();
    }

    @Override
    public void bind() {
        refreshState();
    }

    @Override
    public void onShow() {
        refreshState();
    }

    @Override
    public void onHide() {
        // The service cache is cleared first, and then the state is worked out again from the
        // login status.
        ExpressService.InstanceHolder.INSTANCE.clearCache();
        refreshState();
    }

    public final void refreshState() {
        // getUserInfo is read on every refresh, so logging in or out changes the card on its next
        // bind, show or hide.
        if (accountService.getUserInfo() == null) { // 未登录状态
            applyState("express_type_login");
        } else { // 已登录状态
            loadExpressData();
        }
    }

    public final void loadExpressData() {
        // The layout is not touched here; ExpressDataCallback receives the query result along with
        // this holder.
        ExpressService.InstanceHolder.INSTANCE.queryExpressDataByPhoneNos(context, new ExpressDataCallback(this));
    }

    public final void applyState(String type) {
        View view = itemView;
        // Every prompt state uses typeTwoLayout, so the package layout is hidden whatever type is
        // given, even one the switch ignores.
        typeTwoLayout.setVisibility(View.VISIBLE);
        typeOneLayout.setVisibility(View.GONE);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_action_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_action_content);
        TextView tvJump = (TextView) view.findViewById(R.id.tv_jump);

        // Only the none state wires the small setting icon; other states leave any listener set on
        // it earlier in place.
        if ("express_type_none".equals(type)) {
            ImageView ivSetting = (ImageView) view.findViewById(R.id.iv_setting);
            ivSetting.setOnClickListener(v -> ARouter.getInstance().build("/services/main/express/setting").navigation());
        }

        // The whole card's listener is replaced on each call and captures type. Add opens the
        // setting route, login starts login only if the user is still logged out at click time,
        // and none does nothing on tap.
        view.setOnClickListener(v -> {
            if ("express_type_add".equals(type)) {
                ARouter.getInstance().build("/services/main/express/setting").navigation();
            } else if ("express_type_login".equals(type)) {
                if (accountService.getUserInfo() == null) {
                    accountService.startLogInProcess(AccountManager.getInstance().getTopActivity(), false);
                }
            }
        });

        // type must not be null, since a switch on a String throws NullPointerException; an
        // unknown type leaves the three texts as they were.
        switch (type) {
            case "express_type_login":
                tvTitle.setText(context.getResources().getString(R.string.services_login_hw));
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(context.getResources().getString(R.string.services_login_hw_tips));
                tvJump.setText(context.getResources().getString(R.string.services_bind_and_try));
                break;
            case "express_type_add":
                tvTitle.setText(context.getResources().getString(R.string.services_add_contact_way));
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(context.getResources().getString(R.string.services_follow_express_trends));
                tvJump.setText(context.getResources().getString(R.string.services_go_add));
                break;
            case "express_type_none":
                tvTitle.setText(context.getResources().getString(R.string.services_no_express_recently));
                tvContent.setVisibility(View.GONE);
                tvJump.setText("");
                break;
            default: // 默认无内容留白
                break;
        }
    }

    /**
     * Builds the phone-end label, a space, getLastChars of the phone with 4, " | ", cpName, a
     * space and trackingNo. For cpName X and trackingNo 123 the tail reads " | X 123". Unlike the
     * adapter, there is no express-from label here.
     */
    public final String buildExpressSummary(PackageInfo packageInfo) {
        String phoneNo = packageInfo.getPhoneNo();
        String cpName = packageInfo.getCpName();
        String trackingNo = packageInfo.getTrackingNo();

        // The label is read through the application object rather than the holder's context.
        String phoneContent = NetworkUtils.getApplication().getString(R.string.services_phone_end);
        String phoneNoEnd = NetworkUtils.getLastChars(phoneNo, 4);
        String phoneInfo = phoneContent + " " + phoneNoEnd;

        String separater = " | ";

        String expressInfo = StringUtils2.newStringBuilder(cpName, " ", trackingNo).toString();

        return StringUtils2.newStringBuilder(phoneInfo, separater, expressInfo).toString();
    }

    /**
     * Switches to the package layout and fills it from expressData; getTotal drives the more link,
     * while the list size drives the fold icon and the second row.
     */
    public static void showExpressData(ExpressCardHolder holder, ExpressData expressData) {
        // 展示正常物流卡片
        holder.typeTwoLayout.setVisibility(View.GONE);
        holder.typeOneLayout.setVisibility(View.VISIBLE);

        int total = expressData.getTotal();
        // 物流卡片右下角信息展示
        if (total > 1) {
            // The more link counts the packages beyond the first: a total of 3 gives the more
            // label followed by " (2)", and a total of 1 or less hides it.
            String more = holder.context.getResources().getString(R.string.services_more) + " (" + (total - 1) + ")";
            holder.moreText.setText(more);
            holder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
        }

        holder.settingIcon.setOnClickListener(v -> ARouter.getInstance().build("/services/main/express/setting").navigation());

        holder.moreLayout.setOnClickListener(v -> ARouter.getInstance().build("/services/main/express/main").navigation());

        List<PackageInfo> packageInfoList = expressData.getPackageInfoList();
        int n = packageInfoList.size();

        // With zero or one package, the fold is reset to closed and the divider and second row are
        // hidden. With two or more, the fold keeps its earlier selected state, and the second row
        // keeps its earlier visibility.
        holder.foldIcon.setVisibility(n > 1 ? View.VISIBLE : View.GONE);
        if (n <= 1) {
            holder.foldIcon.setSelected(false);
            holder.dividerView.setVisibility(View.GONE);
            holder.secondInfoView.setVisibility(View.GONE);
        }
        holder.foldIcon.setOnClickListener(v -> {
            // Selected means open: clicking an open fold hides the divider and the second row, and
            // clicking a closed fold shows them.
            final boolean isOpen = holder.foldIcon.isSelected();
            holder.foldIcon.setSelected(!isOpen);

            holder.dividerView.setVisibility(isOpen ? View.GONE : View.VISIBLE);
            holder.secondInfoView.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        });

        // Only the first two packages are shown, and each one gets its summary written onto the
        // model before binding.
        if (n > 0) {
            PackageInfo packageInfo = packageInfoList.get(0);
            packageInfo.setPhoneNoAndExpress(holder.buildExpressSummary(packageInfo));
            holder.firstInfoView.bind(packageInfo);
        }
        if (n > 1) {
            PackageInfo packageInfo = packageInfoList.get(1);
            packageInfo.setPhoneNoAndExpress(holder.buildExpressSummary(packageInfo));
            holder.secondInfoView.bind(packageInfo);
        }
    }
}
