/*
 * Drives the collapsing top-menu header. The constructor binds the logo and avatar views, forwards
 * clicks from the compact search and avatar views to their alternate views, loads the avatar and
 * registers a login callback. When the header is an AppBarLayout, scroll offsets switch it between
 * a three-line and a two-line layout, and a pair of flags makes each switch apply once per
 * transition. Login and logout both reload the avatar by posting loadAvatar to the avatar view.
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
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;

public class HeaderViewHolder {

    public final ImageView logoView;
    // 是否还需要切换到三行布局
    public boolean mIsShowViewOne = true;
    // 是否还需要切换到两行布局
    public boolean mIsShowViewTwo = true;

    public final ImageView avatarView;// 头像

    public final ImageView avatarAltView;

    /**
     * Looked up by route string when the holder is created; the constructor and loadAvatar use it
     * without a null check.
     */
    public AccountApiService accountService = (AccountApiService) StringUtils2.getService("/me/api/accountservice");

    public LogInCallback loginCallback;

    public HeaderViewHolder(View headerView) {
        logoView = headerView.findViewById(R.id.top_menu_logo);

        avatarView = headerView.findViewById(R.id.top_menu_head_image0);
        avatarAltView = headerView.findViewById(R.id.top_menu_head_image);

        View searchView = headerView.findViewById(R.id.top_menu_search0);
        // A tap on the compact search view simulates a click on top_menu_search, so that view's
        // own listener does the work; the lookup is repeated on every tap.
        searchView.setOnClickListener(v -> {
            ImageView normalSearchView = headerView.findViewById(R.id.top_menu_search);
            normalSearchView.performClick();
        });
        // avatarAltView is null-checked because findViewById can return null.
        avatarView.setOnClickListener(v -> {
            if (avatarAltView != null) {
                avatarAltView.performClick();
            }
        });
        loadAvatar();
        if (headerView instanceof AppBarLayout) {
            ((AppBarLayout) headerView).addOnOffsetChangedListener(
                    (AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {

                Logger2.debug("AppBar",
                        "verticalOffset:" + verticalOffset + "  " + appBarLayout.getTotalScrollRange());

                // 滑动距离未超过总滑动范围的 60% 时使用三行布局
                if (appBarLayout.getTotalScrollRange() * 0.4f + verticalOffset >= 0) {
                    // verticalOffset is 0 when fully expanded and drops toward minus the scroll
                    // range. The three-line layout applies while the bar has collapsed by at most
                    // 40%: with range 500, offset -150 gives 200 - 150 = 50 >= 0. Clearing the
                    // flag stops repeated callbacks from resetting the views until a two-line
                    // switch re-arms it.
                    if (mIsShowViewOne) {
                        headerView.findViewById(R.id.right_header0).setVisibility(View.VISIBLE);
                        headerView.findViewById(R.id.right_header).setVisibility(View.GONE);

                        mIsShowViewOne = false;
                        mIsShowViewTwo = true;
                        Logger2.debug("AppBar", "mIsShowViewOne: three line");
                        int logoWidth = NetworkUtils.dpToPx(238F);
                        int logoHeight = NetworkUtils.dpToPx(36F);

                        // The cast requires the logo's parent to be a LinearLayout. The logo is
                        // 238 x 36 dp here and 181 x 28 dp in the two-line layout.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) logoView.getLayoutParams();
                        layoutParams.width = logoWidth;
                        layoutParams.height = logoHeight;

                        logoView.setLayoutParams(layoutParams);
                    }
                } else {
                    // The two-line layout applies only once the bar is fully collapsed: with range
                    // 500, offset -500 gives 0 <= 0. Offset -300 gives 200 - 300 < 0 and 500 - 300
                    // > 0, so it changes nothing, and any offset between 40% and 100% keeps the
                    // last layout.
                    if (appBarLayout.getTotalScrollRange() + verticalOffset <= 0) {
                        if (mIsShowViewTwo) {
                            // right_header0 becomes INVISIBLE here and keeps its space, whereas
                            // the three-line branch hides right_header with GONE.
                            headerView.findViewById(R.id.right_header0).setVisibility(View.INVISIBLE);
                            headerView.findViewById(R.id.right_header).setVisibility(View.VISIBLE);

                            mIsShowViewTwo = false;
                            mIsShowViewOne = true;
                            Logger2.debug("AppBar", "mIsShowViewTwo: two line");
                            int logoWidth = NetworkUtils.dpToPx(181F);
                            int logoHeight = NetworkUtils.dpToPx(28F);

                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) logoView.getLayoutParams();
                            layoutParams.width = logoWidth;
                            layoutParams.height = logoHeight;

                            logoView.setLayoutParams(layoutParams);
                        }
                    } else {
                        Logger2.debug("AppBar", "verticalOffset:" + verticalOffset + "already to top ");
                    }
                }
            });
        }
        if (loginCallback == null) {
            loginCallback = new LoginListener();
        }
        accountService.registerLogInCallback(loginCallback);

    }

    /**
     * Loads the user's picture as a thumbnail, with the default head icon on error, or decodes
     * that icon directly when getUserInfo returns null.
     */
    public final void loadAvatar() {
        UserInfo userInfo = accountService.getUserInfo();
        if (userInfo != null) {
            GlideImageLoader.InstanceHolder.INSTANCE.loadThumbnailWithError(NetworkUtils.getApplication(),
                    userInfo.getPicture(), avatarView,
                    com.huawei.discover.library.base.R.drawable.ic_drawer_head_icon);
        } else {
            Bitmap headIcon = FileUtils.decodeResource(avatarView.getResources(),
                    com.huawei.discover.library.base.R.drawable.ic_drawer_head_icon);
            avatarView.setImageBitmap(headIcon);
        }
    }

    /**
     * Only login and logout change anything; expiry, errors and cancel leave the current avatar in
     * place.
     */
    private class LoginListener implements LogInCallback {
        @Override
        public void onUserLogExpired(UserInfo userInfo) {
        }

        @Override
        public void onUserLogOut() {
            // Posting queues the reload on avatarView's message queue instead of running it inside
            // the callback.
            avatarView.post(HeaderViewHolder.this::loadAvatar);
        }

        @Override
        public void onUserLogError(int errorCode) {
        }

        @Override
        public void onUserLogIn(UserInfo userInfo) {
            avatarView.post(HeaderViewHolder.this::loadAvatar);
        }

        @Override
        public void onUserCanceled() {
        }
    }
}
