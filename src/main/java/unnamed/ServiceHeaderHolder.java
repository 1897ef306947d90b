/*
 * The constructor wires the avatar and search views, loads the avatar once, and registers a
 * listener with the account service. That listener reloads the avatar on sign-in and sign-out. The
 * service comes from StringUtils2.getService when the holder is created, and the listener is kept
 * in loginCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;

import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;

/**
 * The tabs' header row: the avatar (the user's picture, or the default head; a tap signs in
 * when nobody is signed in) and the search button, which sends the web search.
 */
public class ServiceHeaderHolder {
    public final ImageView avatarView;

    public AccountApiService accountService = (AccountApiService) StringUtils2.getService("/me/api/accountservice");

    public LogInCallback loginCallback;

    public ServiceHeaderHolder(View headerView) {
        avatarView = headerView.findViewById(R.id.top_menu_head_image);
        headerView.findViewById(R.id.top_menu_search).setOnClickListener(
                v -> CommonUtil.openSearch(v.getContext(), null));
        avatarView.setOnClickListener(v -> {
            // A tap only starts sign-in when nobody is signed in and the view's context leads to
            // an Activity; otherwise it does nothing.
            Activity activity = activityOf(v.getContext());
            if (accountService.getUserInfo() == null && activity != null) {
                accountService.startLogInProcess(activity, true);
            }
        });
        // The avatar is loaded before registering, so it shows the sign-in state at construction
        // even if no callback ever comes.
        loadAvatar();
        loginCallback = new LoginListener();
        accountService.registerLogInCallback(loginCallback);
    }

    private static Activity activityOf(Context context) {
        // Each step unwraps one ContextWrapper. A chain that ends without an Activity, such as an
        // application context, gives null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public final void loadAvatar() {
        UserInfo userInfo = accountService.getUserInfo();
        if (userInfo != null) {
            // The default head drawable doubles as the error image when the picture fails to load.
            GlideImageLoader.InstanceHolder.INSTANCE.loadThumbnailWithError(NetworkUtils.getApplication(),
                    userInfo.getPicture(), avatarView, R.drawable.ic_drawer_head_icon);
        } else {
            // With nobody signed in, the default head is set directly.
            avatarView.setImageResource(R.drawable.ic_drawer_head_icon);
        }
    }

    private class LoginListener implements LogInCallback {
        @Override
        public void onUserLogIn(UserInfo userInfo) {
            // Posting to the view runs loadAvatar on its UI thread, whichever thread the account
            // service calls back on.
            avatarView.post(ServiceHeaderHolder.this::loadAvatar);
        }

        /**
         * Expiry leaves the avatar as it is, and so do the cancel and error callbacks below.
         */
        @Override
        public void onUserLogExpired(UserInfo userInfo) {
        }

        @Override
        public void onUserLogOut() {
            avatarView.post(ServiceHeaderHolder.this::loadAvatar);
        }

        @Override
        public void onUserCanceled() {
        }

        @Override
        public void onUserLogError(int errorCode) {
        }
    }
}
