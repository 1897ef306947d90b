/*
 * Hosts the global news feed. onCreateView inflates the layout and wires a pull-to-refresh, which
 * asks the NewsRecyclerView to refresh from the server and restarts the header animation monitor.
 * It also wires a retry strip that hides itself once the network is back. Three registrations
 * share the view's lifetime (the report sink's network callback, a local share receiver and a
 * settings observer), and onDestroyView undoes each one. Both the settings observer and
 * configuration changes end in sendOrientationBroadcast, and the two nested listeners hold the
 * fragment only weakly.
 */
package com.huawei.discover.feed.news.ui;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.feed.R;
import com.huawei.discover.feed.common.receivers.NetStateChangeReceiver;
import com.huawei.discover.feed.news.view.NewsRecyclerView;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.ref.WeakReference;

import unnamed.AnimationManager;
import unnamed.AnimationStartTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.CommonUtil;
import unnamed.Logger2;
import unnamed.Reporter;
import unnamed.ShareManager;
import unnamed.StringUtils2;

/**
 * The router can build this fragment from this path.
 */
@Route(path = "/feed/main/globalnews")
public class GlobalDiscoverFragment extends Fragment implements NetStateChangeReceiver.NetStateListener {
    private static final String TAG = "GlobalDiscoverFragment";

    /**
     * This is the settings key that NavBarObserver watches; onChange acts only on URIs whose text
     * contains it.
     */
    private static final String NAVBAR_IS_HIDE = "navigationbar_is_min";

    /**
     * This is the local broadcast action for sharing a list item. ShareReceiver is registered for
     * it and checks it again before sharing.
     */
    private static final String global_news_share_action = "com.huawei.discover_GLOBAL_NEWS_LIST_ITEM_SHARE";

    public SmartRefreshLayout refreshLayout;

    public ClassicsHeader refreshHeader;

    public View rootView;

    public NewsRecyclerView newsRecyclerView;

    public LinearLayout netStatusLayout;

    public TextView refreshTextView;

    /**
     * This field is created lazily in onCreateView and set to null in onDestroyView, so each new
     * view registers a fresh receiver.
     */
    public BroadcastReceiver shareReceiver;

    /**
     * Like shareReceiver, this is created on demand and cleared when the view is destroyed.
     */
    public NavBarObserver navBarObserver;

    /**
     * NavBarObserver uses this static entry point to trigger the broadcast.
     */
    public static void notifyOrientationChange(GlobalDiscoverFragment fragment) {
        fragment.sendOrientationBroadcast();
    }

    /**
     * Sends an intent that carries only the orientation action, through LocalBroadcastManager, so
     * only receivers in this process get it.
     */
    public final void sendOrientationBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.huawei.intelligent.ORIENTATION_CHANGE");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * Holds the fragment through a WeakReference, so while it is registered with the resolver it
     * does not keep a destroyed fragment alive.
     */
    private static final class NavBarObserver extends ContentObserver {
        public WeakReference<GlobalDiscoverFragment> fragmentRef;

        public NavBarObserver(GlobalDiscoverFragment parent) {
            // A null Handler means onChange is called directly on whatever thread delivers the
            // change, not posted to a looper.
            super(null);
            fragmentRef = new WeakReference<>(parent);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            if (null == uri) {
                Logger2.info(TAG, "uri is empty");
                return;
            }

            Logger2.info(TAG, "selfChange = " + selfChange + ", uri = " + uri);

            // Only changes whose URI contains the key go on to the broadcast. If the fragment has
            // been collected or detached, the change is only logged.
            if (uri.toString().contains(NAVBAR_IS_HIDE)) {
                GlobalDiscoverFragment parent = fragmentRef.get();
                if (parent != null && !parent.isDetached()) {
                    GlobalDiscoverFragment.notifyOrientationChange(parent);
                    return;
                }
                Logger2.info(TAG, "parent is illegal");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The fragment instance is retained across activity recreation, so its fields survive
        // while this method rebuilds the views.
        setRetainInstance(true);
        rootView = inflater.inflate(R.layout.feed_fragment_discover_global_news, container, false);

        refreshLayout = rootView.findViewById(R.id.pull_refresh_view);
        refreshHeader = rootView.findViewById(R.id.refresh_header);
        AnimationManager.INSTANCE.startAnimationMonitor(refreshHeader);
        newsRecyclerView = rootView.findViewById(R.id.newsRecyclerView);
        // This is paired with unregisterListener in onDestroyView.
        newsRecyclerView.registerListener();
        newsRecyclerView.initViewLater();

        rootView.findViewById(R.id.news_activity_configure).setOnClickListener(view -> {
            Logger2.info(TAG, "-> jumpToSettings");
            CommonUtil.openSettings(getActivity());
        });

        netStatusLayout = rootView.findViewById(R.id.news_activity_net_status);
        refreshTextView = rootView.findViewById(R.id.news_activity_refresh_textview);
        refreshTextView.setText(R.string.feed_no_network_retry);

        // Asks the list to retry and shows a waiting text. After 500 ms it hides the status strip
        // if connected, or restores the retry text if not.
        refreshTextView.setOnClickListener(v -> {
            Logger2.info(TAG, "-> Touch to retry");
            newsRecyclerView.onNotNetClick();
            refreshTextView.setText(R.string.feed_loading_pls_wait);
            refreshTextView.postDelayed(() -> {
                        if (NetworkUtils.isNetworkConnected())
                        {
                            netStatusLayout.setVisibility(View.GONE);
                        }
                        else
                        {
                            refreshTextView.setText(R.string.feed_no_network_retry);
                        }},
                    500);
        });

        // The refresh indicator finishes at once instead of waiting for the server. The monitor
        // flag is set, then the monitor task runs after 800 ms and the start task after 1000 ms,
        // so the monitor runs first.
        refreshLayout.setOnRefreshListener(layout -> {
            newsRecyclerView.refreshFromServer();
            refreshLayout.finishRefresh();
            AnimationManager animationManager = AnimationManager.INSTANCE;
            animationManager.isMonitoring = true;
            animationManager.handler.postDelayed(new AnimationStartTask(animationManager), 1000L);
            animationManager.handler.postDelayed(animationManager.monitorTask, 800L);
        });

        // The fragment becomes the network-state callback; onDestroyView clears it before
        // unregistering.
        Reporter.ReportSink.instance.registerNetStateReceiver();
        Reporter.ReportSink.instance.setNetStateChangeCallback(this);

        if (null == shareReceiver) {
            shareReceiver = new ShareReceiver(this);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(global_news_share_action);
        // Registered on the application context's LocalBroadcastManager; onDestroyView unregisters
        // it from that same instance.
        LocalBroadcastManager.getInstance(NetworkUtils.getApplication()).registerReceiver(shareReceiver,
                filter);

        if (navBarObserver == null) {
            navBarObserver = new NavBarObserver(this);
        }

        Uri navUri = Settings.Global.getUriFor("navigationbar_is_min");
        ContentResolver observerContentResolver = getActivity().getContentResolver();
        // Passing false for descendants means only changes to this exact settings URI are
        // reported.
        observerContentResolver.registerContentObserver(navUri, false,
                navBarObserver);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (newsRecyclerView != null) {
            newsRecyclerView.unregisterListener();
            newsRecyclerView.releaseMemory();
        }

        // The callback is cleared first, so late network events do not reach views that are being
        // torn down.
        Reporter.ReportSink.instance.setNetStateChangeCallback(null);
        Reporter.ReportSink.instance.unregisterNetStateReceiver();

        LocalBroadcastManager.getInstance(NetworkUtils.getApplication()).unregisterReceiver(shareReceiver);
        shareReceiver = null;

        getActivity().getContentResolver().unregisterContentObserver(navBarObserver);
        navBarObserver = null;
    }

    @Override
    public void onNetStateChanged(boolean isNetConnect) {
        refreshTextView.setText(R.string.feed_no_network_retry);
        if (netStatusLayout != null) {
            netStatusLayout.setVisibility(isNetConnect ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change delivered here sends the broadcast, not only rotations.
        sendOrientationBroadcast();
    }

    /**
     * Shares only when the fragment is still referenced, not detached and the action matches; the
     * intent and the fragment's activity go to ShareManager.
     */
    private static final class ShareReceiver extends BroadcastReceiver {

        public WeakReference<GlobalDiscoverFragment> fragmentRef;

        public ShareReceiver(GlobalDiscoverFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                Logger2
                        .warnMessage(TAG, "intent is null");
                return;
            }

            String action = intent.getAction();
            StringUtils2.logConcat("action = ", action, TAG);
            GlobalDiscoverFragment fragment = fragmentRef.get();

            if (fragment != null && !fragment.isDetached() && global_news_share_action
                    .equals(action)) {
                ShareManager.InstanceHolder.instance.shareFromIntent(fragment.getActivity(),
                        intent);
            }
        }
    }

    /**
     * Returns a fragment with an empty arguments Bundle.
     */
    public static GlobalDiscoverFragment newInstance() {
        Bundle args = new Bundle();

        GlobalDiscoverFragment fragment = new GlobalDiscoverFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
