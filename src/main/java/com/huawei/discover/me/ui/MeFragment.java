/*
 * Renders the "Me" tab: a profile header that shows the signed-in user's name and picture, or a
 * login hint, plus entry rows that open settings screens. onCreateView binds the views, routes
 * every row's click to onClick, draws the header once and registers a login callback whose events
 * redraw it; onDestroyView removes that callback. Depending on the row, onClick navigates by
 * ARouter route, starts an activity with extras, starts login or opens the logout dialog. The
 * sports row first looks up an account in the background and passes the result to
 * handleLoginResult through a LiveData.
 */
package com.huawei.discover.me.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.me.R;

import java.util.concurrent.ExecutorService;

import unnamed.AccountRepository;
import unnamed.AppExecutors;
import unnamed.GlideImageLoader;
import unnamed.LogInManager;
import unnamed.Logger2;
import unnamed.LoginManager;
import unnamed.LogoutDialog;
import unnamed.ThrottleGate;

/**
 * “我的”首页界面
 */
@Route(path = "/me/main")
public class MeFragment extends Fragment {
    /**
     * 用户头像区域
     */
    public View loginView;

    public ImageView avatarView;

    public ViewGroup accountArea;

    public TextView nameView;

    public TextView loginHintView;

    public View personalizedView;

    public View expressView;

    public View sportEventsView;

    public View cardOrderView;

    public View aboutView;

    /**
     * The login listener of the current view, removed with it
     */
    public LogInCallback loginStateListener;

    /**
     * 当前的登录状态监听器
     */
    public MutableLiveData<UserInfo> loginListeners = new MutableLiveData<>();

    /**
     * 刷新用户信息
     */
    public final void updateUserInfo() {
        // Reads the current user on each call, so the header shows LogInManager's state at that
        // moment.
        UserInfo userInfo = LogInManager.getInstance().getUserInfo();
        if (userInfo != null) {
            // Signed in: show the account area and name, and load the picture with the default
            // head icon as the error image.
            accountArea.setVisibility(View.VISIBLE);
            loginHintView.setVisibility(View.GONE);

            // 读取名称
            nameView.setText(userInfo.getDisplayName());

            // 加载内容
            GlideImageLoader.InstanceHolder.INSTANCE.loadThumbnailWithError(
                    NetworkUtils.getApplication(),
                    userInfo.getPicture(),
                    avatarView,
                    R.drawable.ic_drawer_head_icon);
        } else {
            // Signed out: hide the account area, show the login hint and load the default icon
            // directly.
            accountArea.setVisibility(View.GONE);
            loginHintView.setVisibility(View.VISIBLE);

            // 显示默认图标
            GlideImageLoader.InstanceHolder.INSTANCE.loadResource(
                    NetworkUtils.getApplication(),
                    R.drawable.ic_drawer_head_icon,
                    avatarView);
        }
    }

    public final void onClick(View v) {
        // Clicks rejected by the shared throttle are dropped before anything else runs.
        if (ThrottleGate.isThrottled()) {
            return;
        }

        // 屏蔽点击250ms
        v.setClickable(false);
        // Turns the view back on 250 ms later, which blocks a second tap on the same row inside
        // that window.
        v.postDelayed(() -> v.setClickable(true), 250);

        Class<?> clz = null;
        // Left empty for every row except the personalized one.
        Bundle args = new Bundle();
        // Route-based rows return early. The activity rows set clz and fall through to the shared
        // startActivity at the end.
        if (v == expressView) {
            ARouter.getInstance().build("/services/main/express/setting").navigation();
            return;
        } else if (v == sportEventsView) {
            // Registers the observer only once, so repeated taps do not stack handlers. It is
            // bound to the fragment's lifecycle, not the view's.
            if (!loginListeners.hasObservers()) {
                loginListeners.observe(this, this::handleLoginResult);
            }
            AccountRepository authBuilder = new AccountRepository();
            ExecutorService executors = AppExecutors.getExecutor();
            // The account lookup runs on the shared executor and reports through loginListeners.
            // LiveData runs its observer, handleLoginResult, on the main thread.
            executors.execute(() -> {
                authBuilder.findAndGetAvailableUserInfo(loginListeners);
            });
            return;
        } else if (v == cardOrderView) {
            // setttings
            clz = CardOrderSettingActivity.class;
        } else if (v == aboutView) {
            clz = AboutActivity.class;
        } else if (v == loginView) {
            // Signed-out users start login and signed-in users get the logout sheet. Neither
            // branch sets clz, so the null check below ends the click.
            if (LogInManager.getInstance().getUserInfo() == null) {
                LogInManager.getInstance().startLogInProcess(getActivity(), false);
            } else {
                showLogoutDialog(getActivity());
            }
        } else if (v == personalizedView) {
            // personalized
            clz = PersonalizedActivity.class;
            // The avatar's size and on-screen position go along as extras. For example, a 96x96
            // avatar at (40, 200) gives width 96, height 96, x 40 and y 200.
            int width = avatarView.getWidth();
            int height = avatarView.getHeight();
            int[] location = new int[2];
            avatarView.getLocationOnScreen(location);

            args.putInt("width", width);
            args.putInt("height", height);
            args.putInt("x", location[0]);
            args.putInt("y", location[1]);
        }

        if (clz == null) {
            Logger2.error("MeFragment", "Error, clz is null.");
            return;
        }

        // setup start
        Intent intent = new Intent(getActivity(), clz);
        intent.putExtras(args);
        startActivity(intent);
    }

    private class LoginStateListener implements LogInCallback {
        @Override
        public void onUserLogIn(UserInfo userInfo) {
            Logger2.error("MeFragment", "onUserLogIn: " + (userInfo == null));
            // Posted through a view so updateUserInfo runs on that view's UI thread, whatever
            // thread delivers the event.
            cardOrderView.post(() -> {
                updateUserInfo();
            });
        }

        @Override
        public void onUserLogError(int errCode) {
            // ignore
        }

        @Override
        public void onUserLogOut() {
            cardOrderView.post(() -> {
                updateUserInfo();
            });
        }

        @Override
        public void onUserLogExpired(UserInfo userInfo) {
            // ignore
        }

        @Override
        public void onUserCanceled() {
            // ignore
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.me_fragment_main, container, false);

        // 节点模块
        avatarView = view.findViewById(R.id.iv_fragment_me_profile);
        nameView = view.findViewById(R.id.tv_fragment_me_username);
        loginHintView = view.findViewById(R.id.tv_fragment_mine_to_login);
        accountArea = view.findViewById(R.id.ll_fragment_mine_account_area);

        // setup individualities
        view.findViewById(R.id.rl_fragment_feed_news);
        personalizedView = view.findViewById(R.id.rl_fragment_feed_personalized);
        loginView = view.findViewById(R.id.ll_fragment_mine_login);

        // setup express
        expressView = view.findViewById(R.id.rl_fragment_mine_express);
        sportEventsView = view.findViewById(R.id.rl_fragment_mine_sport_events);
        cardOrderView = view.findViewById(R.id.rl_fragment_mine_card_order);
        aboutView = view.findViewById(R.id.rl_fragment_mine_about);

        View[] clickTargets = new View[]{
                cardOrderView,
                expressView,
                sportEventsView,
                aboutView,
                loginView,
                personalizedView
        };

        // 赋予点击
        for (View clickTarget : clickTargets) {
            // All six rows share onClick, which tells them apart by object identity.
            clickTarget.setOnClickListener(this::onClick);
        }

        // 读取用户信息
        updateUserInfo();

        // 监听登录状态
        loginStateListener = new MeFragment.LoginStateListener();
        // Paired with the removal in onDestroyView, so each created view registers exactly one
        // listener and drops it with the view.
        LogInManager.getInstance().registerLogInCallback(loginStateListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener directly from the manager's callback collection, undoing the
        // registration made in onCreateView.
        LogInManager.getInstance().logInCallbacks.remove(loginStateListener);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void handleLoginResult(@Nullable UserInfo userInfo) {
        // When no user info comes back, login starts instead of opening the sports settings route.
        if (null == userInfo) {
            LogInManager.getInstance().startLogInProcess(getActivity(), false);
        } else {
            // 跳转和进入体育赛事
            ARouter.getInstance().build("/services/sport/setting").navigation();
        }
    }

    /**
     * 展开登出dialog
     */
    public void showLogoutDialog(Context context) {
        // getActivity() returns null once the fragment is detached, and in that case the dialog is
        // skipped with only a warning.
        if (context == null) {
            Logger2.warnMessage("MeFragment", "showShareDialog error, context is null.");
            return;
        }

        Dialog shareDialog = new LogoutDialog(this, context, R.style.feed_DialogTheme);
        Window window = shareDialog.getWindow();
        if (window != null) {
            // Bottom-anchored, fully opaque window with a light 0.2 dim behind it.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = 1.0f;
            layoutParams.dimAmount = 0.2f;
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
        }
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        // Inflated with the application context and no parent; setContentView then places it in
        // the dialog.
        View shareView = LayoutInflater.from(NetworkUtils.getApplication()).inflate(R.layout.layout_logout_dialog, null);
        LinearLayout cancelLayout = shareView.findViewById(R.id.cancel_layout);
        View logoutLayout = shareView.findViewById(R.id.ll_layout_log_out_dialog);
        cancelLayout.setOnClickListener(v -> {
            shareDialog.dismiss();
        });
        logoutLayout.setOnClickListener(v -> {
            // Dismisses first, then logs out using the hosting activity.
            shareDialog.dismiss();
            LoginManager.getInstance().logout(getActivity());
        });
        shareDialog.setContentView(shareView);
        shareDialog.show();
    }
}
