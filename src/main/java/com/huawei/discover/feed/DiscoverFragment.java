/*
 * Hosts the discover feed: a header, an app bar, and a tab strip bound to a ViewPager with one
 * page per entry in TOP_TAB_TITLE_RESOURCE_IDS. onCreateView builds the views and the pager
 * adapter. The StatedFragment hooks then write the selected tab and the added page fragments into
 * a Bundle and read them back later. cachedFragments, keyed by tab index, is the cache that the
 * save hook reads and the restore hook fills. onDestroyView calls saveViewState and detaches the
 * holders' login callbacks from the account service.
 */
package com.huawei.discover.feed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.huawei.discover.library.base.fragment.StatedFragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.DiscoverPagerAdapter;
import unnamed.HeaderViewHolder2;
import unnamed.Logger2;
import unnamed.ServiceHeaderHolder;
import unnamed.StringUtils2;
import unnamed.TabViewListener;

@Route(path = "/feed/main")
public class DiscoverFragment extends StatedFragment {

    private static final String LOG_TAG = "DiscoverFragment";

    /**
     * Bundle key for the selected tab position; reading it back defaults to 0 when the key is
     * absent.
     */
    private static final String VIEW_PAGER_SELECTED_ITEM_INDEX = "VIEW_PAGER_SELECTED_ITEM_INDEX";

    /**
     * Prefix for per-page Bundle keys; the page at index 1 is stored as FRAGMENT_1.
     */
    private static final String FRAGMENT_TAG = "FRAGMENT_";

    /**
     * Both the save and restore loops take their bound from this array's length, so adding a title
     * also extends which page indexes are saved and restored.
     */
    public static final int[] TOP_TAB_TITLE_RESOURCE_IDS = new int[]{
            R.string.feed_top_tab_global_news,
            R.string.feed_top_tab_local_news,
    };

    public View rootView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FragmentManager mFragmentManager;

    public int selectedTabIndex;
    /**
     * Maps tab index to page fragment; in this class only onRestoreViewState fills it, and
     * onSaveViewState reads it.
     */
    public Map<Integer, Fragment> cachedFragments = new HashMap<>();
    public ServiceHeaderHolder headerHolder;
    public HeaderViewHolder2 appBarHolder;

    @Override
    public void onSaveViewState(@NonNull Bundle outState) {
        Logger2.info(LOG_TAG, "onSaveState.");
        // Reads the position from the tab strip, not the field, so the saved value reflects the
        // current selection.
        selectedTabIndex = tabLayout.getSelectedTabPosition();
        outState.putInt(VIEW_PAGER_SELECTED_ITEM_INDEX, selectedTabIndex);
        Logger2.info(LOG_TAG, "save tab selected data before destroy. index:" + selectedTabIndex);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            mFragmentManager = getChildFragmentManager();
            for (int index = 0; index < TOP_TAB_TITLE_RESOURCE_IDS.length; index++) {
                Fragment cachedFragment = cachedFragments.get(index);
                // Only added fragments are stored, because FragmentManager.putFragment fails for a
                // fragment the manager does not hold.
                if (cachedFragment != null && cachedFragment.isAdded()) {
                    StringUtils2.logWithIndex("cache fragment into cache. index:", index, LOG_TAG);
                    mFragmentManager.putFragment(outState, FRAGMENT_TAG + index, cachedFragment);
                }
            }
        }
    }

    @Override
    public void onNoSavedState() {
        Logger2.info(LOG_TAG, "onFirstTimeLaunched.");
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger2.info(LOG_TAG, "onConfigurationChanged.");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger2.info(LOG_TAG, "onCreateView.");
        // Retaining the instance keeps fields such as cachedFragments and selectedTabIndex across
        // configuration changes while the view is rebuilt.
        setRetainInstance(true);
        rootView = inflater.inflate(R.layout.feed_fragment_discover, container, false);
        View headerContainer = rootView.findViewById(R.id.discover_header);
        headerHolder = new ServiceHeaderHolder(headerContainer);
        appBarHolder = new HeaderViewHolder2(rootView.findViewById(R.id.layout_appbar));

        tabLayout = rootView.findViewById(R.id.top_tab_layout);
        tabLayout.setOnTabSelectedListener(new TabViewListener(this));
        viewPager = rootView.findViewById(R.id.view_pager);
        FragmentActivity activity = getActivity();
        // Without an activity no adapter is set and the pager stays empty; the tab binding below
        // still runs.
        if (activity != null) {
            mFragmentManager = getChildFragmentManager();
            DiscoverPagerAdapter adapter =
                    new DiscoverPagerAdapter(this, mFragmentManager, 0);
            viewPager.setAdapter(adapter);
        }
        // bind view pager with tabs
        tabLayout.setupWithViewPager(viewPager);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        saveViewState();
        // Removing the callbacks stops the account service from calling into holders whose views
        // are gone; the null checks cover a destroy that follows no completed onCreateView.
        if (headerHolder != null) {
            headerHolder.accountService.removeLogInCallback(headerHolder.loginCallback);
        }
        if (appBarHolder != null) {
            appBarHolder.accountService.removeLogInCallback(appBarHolder.loginCallback);
        }
        Logger2.info(LOG_TAG, "onDestroyView.");
    }

    @Override
    public void onRestoreViewState(Bundle savedState) {
        Logger2.info(LOG_TAG, "onRestoreState.");
        if (savedState == null) {
            return;
        }
        // Kept in the field even when no view exists yet, so the restored index is not lost.
        selectedTabIndex = savedState.getInt(VIEW_PAGER_SELECTED_ITEM_INDEX, 0);
        StringUtils2.logAppended(StringUtils2.builderOf("restore tab selected data. index:"), selectedTabIndex, LOG_TAG);
        if (viewPager != null) {
            tabLayout.selectTab(tabLayout.getTabAt(selectedTabIndex));
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        mFragmentManager = getChildFragmentManager();
        for (int index = 0; index < TOP_TAB_TITLE_RESOURCE_IDS.length; index++) {
            Fragment tmp = mFragmentManager.getFragment(savedState, FRAGMENT_TAG + index);
            // A page is cached only if the manager still has it attached; otherwise any earlier
            // entry for that index stays as it was.
            if (tmp != null && tmp.isAdded()) {
                StringUtils2.logWithIndex("restore fragment from cache. index:", index, LOG_TAG);
                cachedFragments.put(index, tmp);
            }
        }
    }

}
