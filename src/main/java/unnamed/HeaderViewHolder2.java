/*
 * Drives a collapsible feed header. Its compact search and head-image views forward their taps to
 * the full-size views. Both compact head images show the signed-in account's picture, or a default
 * icon when there is no account. When the root is an AppBarLayout, the header switches between
 * three right-hand layouts as the bar collapses. Login and logout events post a refresh onto the
 * head image views.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.feed.R;
import com.huawei.discover.library.base.utils.NetworkUtils;

public class HeaderViewHolder2 {
    public final ImageView searchIcon;

    public final ImageView logoView;

    public final ImageView headImage;

    public final ImageView headImage2;

    public final ImageView headImage0;

    /**
     * Each flag stays true while its layout is not the one shown. A band switch clears its own
     * flag and sets the other two, so further offsets inside the same band do nothing.
     */
    public boolean showViewOne = true;
    public boolean showViewTwo = true;
    public boolean showViewThree = true;

    /**
     * This is always null when the constructor checks it, because no initializer sets it. A
     * LoginListener is therefore always installed.
     */
    public LogInCallback loginCallback;
    /**
     * Looked up by service path during field initialization, which runs before the constructor
     * body uses it.
     */
    public AccountApiService accountService = (AccountApiService) StringUtils2.getService("/me/api/accountservice");

    public HeaderViewHolder2(final View titleView) {
        this.searchIcon = titleView.findViewById(R.id.top_menu_search2);
        this.logoView = titleView.findViewById(R.id.top_menu_logo);
        this.headImage0 = titleView.findViewById(R.id.top_menu_head_image0);
        this.headImage = titleView.findViewById(R.id.top_menu_head_image);
        this.headImage2 = titleView.findViewById(R.id.top_menu_head_image2);
        // headImage is treated as optional everywhere. When it is present, its drawable seeds
        // headImage2 until refreshHeadImage replaces it.
        if (headImage != null) {
            this.headImage2.setImageDrawable(headImage.getDrawable());
        }
        // Taps on either compact search icon run whatever click listener top_menu_search has.
        this.searchIcon.setOnClickListener(v -> titleView.findViewById(R.id.top_menu_search).performClick());
        // Taps on either compact head image go to headImage, and they are ignored when headImage
        // is absent.
        this.headImage2.setOnClickListener(v -> {
            if (headImage != null) {
                headImage.performClick();
            }
        });
        (titleView.findViewById(R.id.top_menu_search0)).setOnClickListener(v -> titleView.findViewById(R.id.top_menu_search).performClick());
        this.headImage0.setOnClickListener(v -> {
            if (headImage != null) {
                headImage.performClick();
            }
        });
        refreshHeadImage();
        if (titleView instanceof AppBarLayout) {
            AppBarLayout appBar = (AppBarLayout) titleView;
            // 监听AppBar偏移，按折叠程度切换头部布局
            appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                Logger2.debug("AppBar", "verticalOffset:" + verticalOffset + "  " + appBarLayout.getTotalScrollRange());
                // verticalOffset is 0 when the bar is fully expanded and falls to minus the scroll
                // range when it is collapsed. With a range of 200, this band covers offsets 0 to
                // -42 and the middle band covers -43 to -142. The single-line band is reached only
                // at -200, and offsets from -143 to -199 keep the current layout.
                if (verticalOffset + (appBarLayout.getTotalScrollRange() * 0.21f) >= 0) {
                    if (showViewOne) {
                        titleView.findViewById(R.id.right_header0).setVisibility(View.VISIBLE);
                        titleView.findViewById(R.id.right_header2).setVisibility(View.GONE);
                        titleView.findViewById(R.id.right_header).setVisibility(View.GONE);
                        showViewOne = false;
                        showViewTwo = true;
                        showViewThree = true;
                        Logger2.debug("AppBar", "mIsShowViewOne: three line");
                        LinearLayout.LayoutParams logoParams = (LinearLayout.LayoutParams) logoView.getLayoutParams();
                        // The expanded band uses the largest logo size, 238 by 36 dp.
                        logoParams.width = NetworkUtils.dpToPx(238.0F);
                        logoParams.height = NetworkUtils.dpToPx(36.0F);
                        logoView.setLayoutParams(logoParams);
                    }
                } else if (verticalOffset + (appBarLayout.getTotalScrollRange() * 0.71f) >= 0) {
                    if (showViewTwo) {
                        titleView.findViewById(R.id.right_header0).setVisibility(View.INVISIBLE);
                        titleView.findViewById(R.id.right_header).setVisibility(View.VISIBLE);
                        titleView.findViewById(R.id.right_header2).setVisibility(View.GONE);
                        showViewTwo = false;
                        showViewOne = true;
                        showViewThree = true;
                        Logger2.debug("AppBar", "mIsShowViewTwo: two line");
                        LinearLayout.LayoutParams logoParams2 = (LinearLayout.LayoutParams) logoView.getLayoutParams();
                        // The middle band shrinks the logo to 181 by 28 dp. The single-line band
                        // keeps whatever size was last set.
                        logoParams2.width = NetworkUtils.dpToPx(181.0F);
                        logoParams2.height = NetworkUtils.dpToPx(28.0F);
                        logoView.setLayoutParams(logoParams2);
                    }
                } else if (verticalOffset + (appBarLayout.getTotalScrollRange()) <= 0) {
                    if (showViewThree) {
                        titleView.findViewById(R.id.right_header0).setVisibility(View.INVISIBLE);
                        titleView.findViewById(R.id.right_header).setVisibility(View.GONE);
                        titleView.findViewById(R.id.right_header2).setVisibility(View.VISIBLE);
                        showViewThree = false;
                        showViewOne = true;
                        showViewTwo = true;
                        Logger2.debug("AppBar", "mIsShowViewThree: single line");
                        // Reaching the single-line layout also collapses the bar fully.
                        appBar.setExpanded(false);
                    }
                }
            });
        }
        if (this.loginCallback == null) {
            this.loginCallback = new LoginListener(null);
        }
        this.accountService.registerLogInCallback(this.loginCallback);
    }

    /**
     * Reads the current user on each call. With a user, it loads the account picture into both
     * compact images, passing the default head icon. Without one, it decodes that icon once and
     * shows the same bitmap in both.
     */
    public final void refreshHeadImage() {
        UserInfo user = this.accountService.getUserInfo();
        if (user != null) {
            GlideImageLoader.InstanceHolder.INSTANCE.loadThumbnailWithError(NetworkUtils.getApplication(), user.getPicture(), headImage2, R.drawable.ic_drawer_head_icon);
            GlideImageLoader.InstanceHolder.INSTANCE.loadThumbnailWithError(NetworkUtils.getApplication(), user.getPicture(), headImage0, R.drawable.ic_drawer_head_icon);
        } else {
            Bitmap originHeadImage = FileUtils.decodeResource(headImage2.getResources(), R.drawable.ic_drawer_head_icon);
            this.headImage2.setImageBitmap(originHeadImage);
            this.headImage0.setImageBitmap(originHeadImage);
        }
    }

    /**
     * Only login and logout change the header. Each of them posts the refresh through both views,
     * so the refresh runs twice on the UI thread.
     */
    private class LoginListener implements LogInCallback {
        @Override
        public void onUserLogError(int code) {
        }

        @Override
        public void onUserCanceled() {
        }

        @Override
        public void onUserLogIn(UserInfo userInfo) {
            headImage2.post(() -> refreshHeadImage());
            headImage0.post(() -> refreshHeadImage());
        }

        @Override
        public void onUserLogOut() {
            headImage2.post(() -> refreshHeadImage());
            headImage0.post(() -> refreshHeadImage());
        }

        @Override
        public void onUserLogExpired(UserInfo userInfo) {
        }

        /**
         * The holder argument is ignored. The inner class reaches the outer instance implicitly.
         */
        public LoginListener(HeaderViewHolder2 holder) {
        }
    }
}
