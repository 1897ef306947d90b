/*
 * Hosts the three-tab main screen. Each tab's fragment is obtained once from StringUtils2.navigate
 * by route and then kept in fragmentCache. onCreate redirects to IntroduceActivity when the
 * protocol_agreement flag is unset, restores the selected index and added fragments from saved
 * state, then builds the tabs and selects one. showTab swaps fragments by detaching the current
 * one and adding or attaching the target. Saved-state callbacks carry the tab, the fragments and a
 * local-news refresh flag across recreation, and two back presses within two seconds exit.
 */
package com.huawei.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.FileUtils;
import unnamed.Logger2;
import unnamed.HandlerRegistry;
import unnamed.MainActivityTabListener;
import unnamed.StringUtils2;
import unnamed.ToastUtils;

public class MainActivity extends AppCompatActivity {

    /**
     * The three parallel arrays are indexed by tab position; positions 0, 1 and 2 match the feed,
     * services and me routes used in showTab.
     */
    public static final int[] selectedIconIds = {
            R.drawable.tabs_selected_news,
            R.drawable.tabs_selected_happy,
            R.drawable.tabs_selected_me
    };
    public static final int[] unselectedIconIds = {
            R.drawable.tabs_unselect_news,
            R.drawable.tabs_unselect_happy,
            R.drawable.tabs_unselect_me
    };
    public static final int[] tabTitleIds = {
            R.string.tab_title_discover,
            R.string.tab_title_services,
            R.string.tab_title_me
    };
    public static int tabCount = tabTitleIds.length;
    /**
     * Static, so one array is shared by every MainActivity instance; onCreate overwrites each slot
     * and onDestroy clears only the slots it still owns.
     */
    public static final TabLayout.Tab[] tabs = new TabLayout.Tab[tabCount];
    public TabLayout tabLayout;
    /**
     * -1 means no back press has been recorded yet, so the first press always shows the exit hint.
     */
    public long lastBackPressTime = -1;
    /**
     * Defaults to 0, so the first tab is selected unless saved state holds another index.
     */
    public int selectedTabIndex;
    // 对于同类型Fragment，第一次创建后进行缓存，下次复用
    public Map<Integer, Fragment> fragmentCache = new HashMap<>();
    public Fragment currentFragment = null;
    public FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info("MainActivity", "onCreate");
        setContentView(R.layout.activity_main);
        AppContextHolder.appContext = this;
        // Without the stored agreement the intro screen is started and finish() is called, but
        // finish() only schedules closing, so the rest of onCreate still runs in this pass.
        boolean isReadProtocol = NetworkUtils.getBoolean(this, "sp_discover_base",
                "protocol_agreement", false);
        if (!isReadProtocol) {
            Intent intent = new Intent(this, IntroduceActivity.class);
            startActivity(intent);
            finish();
        }
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            selectedTabIndex = savedInstanceState.getInt("TAB_SELECTED_INDEX", 0);
            StringUtils2.logAppended(StringUtils2.builderOf("restore tab selected data. index:"),
                    selectedTabIndex, "MainActivity");
            // Only fragments still added to the manager go back into fragmentCache, keyed by the
            // tab index from their FRAGMENT_i save key.
            if (null != fragmentManager) {
                for (int i = 0; i < tabTitleIds.length; i++) {
                    Fragment fragment = fragmentManager.getFragment(savedInstanceState,
                            "FRAGMENT_" + i);
                    if (null != fragment) {
                        if (fragment.isAdded()) {
                            StringUtils2.logWithIndex("restore fragment from cache. index:", i, "MainActivity");
                            fragmentCache.put(i, fragment);
                        }
                    }
                }
            }
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        NetworkUtils.setSystemBarColor(this, getColor(R.color.black));
        NetworkUtils.setStatusBarStyle(this, true);

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new MainActivityTabListener(this));
        // Tabs are added with setSelected false, so building them selects nothing; the explicit
        // selectTab afterwards is what notifies the registered listener.
        for (int i = 0; i < MainActivity.tabCount; i++) {
            tabs[i] = tabLayout.newTab();
            View tabCustomView = LayoutInflater.from(this).inflate(R.layout.view_tab, null);
            ImageView tabIconView = tabCustomView.findViewById(R.id.main_page_tab_icon);
            tabIconView.setImageResource(unselectedIconIds[i]);
            TextView tabTitleView = tabCustomView.findViewById(R.id.main_page_tab_text);
            tabTitleView.setText(tabTitleIds[i]);
            tabs[i].setCustomView(tabCustomView);
            tabLayout.addTab(tabs[i], false);
        }
        Logger2.info("MainActivity", StringUtils2.builderOf("tablayout add tabs done. size:")
                .append(tabLayout.getTabCount()).toString());
        // The range check skips selection for a saved index of -1, which getSelectedTabPosition
        // returns when no tab is selected.
        if (selectedTabIndex >= 0 && selectedTabIndex < tabs.length) {
            tabLayout.selectTab(tabs[selectedTabIndex]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.info("MainActivity", "onDestroy");
        // The shared holder is reset only if it still points at this instance, so a newer activity
        // that already replaced it is left alone.
        if (AppContextHolder.appContext == this) {
            AppContextHolder.appContext = getApplicationContext();
        }
        if (tabLayout != null) {
            for (int i = 0; i < tabs.length; i++) {
                // A slot is cleared only while this activity's TabLayout still holds that Tab,
                // which leaves tabs created by a newer instance in place.
                if (tabs[i] != null && tabLayout.getTabAt(i) == tabs[i]) {
                    tabs[i] = null;
                }
            }
        }
    }

    public static void selectTabAt(MainActivity activity, int index) {
        activity.showTab(index);
    }

    /**
     * For index 0 to 2, takes the fragment from fragmentCache, or on first use creates it through
     * StringUtils2.navigate with that tab's route and stores it. Any other index, or a null
     * result, logs a warning and returns with nothing changed.
     */
    public final void showTab(int index) {
        StringUtils2.logWithIndex("tab selected. index:", index, "MainActivity");
        Fragment targetFragment = null;
        boolean cached = false;
        switch (index) {
            case 0: {
                targetFragment = fragmentCache.get(index);
                if (targetFragment == null) {
                    // 如果 Fragment 为 null，创建并添加到缓存
                    targetFragment = (Fragment) StringUtils2.navigate("/feed/main");
                    fragmentCache.put(index, targetFragment);
                    Logger2.debug("MainActivity",
                            "create and cache MAIN_PAGER_DISCOVER fragment.");
                    // Here cached means newly created: such a fragment goes through
                    // FileUtils.addFragment into the pager container, while one already in the
                    // map, including one restored from saved state, is only reattached.
                    cached = true;
                }
                break;
            }
            case 1: {
                targetFragment = fragmentCache.get(index);
                if (targetFragment == null) {
                    targetFragment = (Fragment) StringUtils2.navigate("/services/main");
                    fragmentCache.put(index, targetFragment);
                    Logger2.debug("MainActivity",
                            "create and cache MAIN_PAGER_SERVICES fragment.");
                    cached = true;
                }
                break;
            }
            case 2: {
                targetFragment = fragmentCache.get(index);
                if (targetFragment == null) {
                    targetFragment = (Fragment) StringUtils2.navigate("/me/main");
                    fragmentCache.put(index, targetFragment);
                    Logger2.debug("MainActivity",
                            "create and cache MAIN_PAGER_ME fragment.");
                    cached = true;
                }
                break;
            }
            default: {
                Logger2.warnMessage("MainActivity", "unexpected.");
                break;
            }
        }
        if (targetFragment == null) {
            Logger2.warnMessage("MainActivity", "fragment is null.");
            return;
        }

        // Detaching rather than removing keeps the previous fragment in the manager so a later
        // attach can show it again; the detach and the following add or attach are committed as
        // separate transactions.
        if (currentFragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.detach(currentFragment);
            transaction.commit();
        }

        if (cached) {
            FileUtils.addFragment(fragmentManager, targetFragment,
                    R.id.main_activity_pager_container);
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.attach(targetFragment);
            transaction.commit();
        }

        currentFragment = targetFragment;

        // Showing tab 0 consumes the local_news_need_refresh_save_key flag: it is reset to false
        // before message 2101 is dispatched, so one set of the flag sends one message.
        if (index == 0) {
            if (NetworkUtils.getBoolean(getApplicationContext(),
                    "sp_discover_base",
                    "local_news_need_refresh_save_key", false)) {
                NetworkUtils.putBoolean(getApplicationContext(),
                        "sp_discover_base",
                        "local_news_need_refresh_save_key",
                        false);
                // notify that the local news need refreshing
                HandlerRegistry.MessageDispatcherHolder.INSTANCE.dispatchWhat(2101);
            }
        }
        Logger2.debug("MainActivity", "record and replace fragment.");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger2.debug("MainActivity", "onKeyDown.");
        // Example: a press at 10000 ms shows the hint and records the time, a press at 11500 ms
        // (1500 ms later, under 2000) finishes, while one at 12500 ms would show the hint again
        // and reset the time. The back event is consumed in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            if (lastBackPressTime == -1 || currentTime - lastBackPressTime >= 2000) {
                ToastUtils.showToast(getResources().getString(R.string.press_back_to_exit));
                lastBackPressTime = currentTime;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger2.info("MainActivity", "onSaveInstanceState");
        int index = tabLayout.getSelectedTabPosition();
        outState.putInt("TAB_SELECTED_INDEX", index);
        Logger2.info("MainActivity", "save tab selected data before destroy. index:" + index);
        // Each added fragment is saved under FRAGMENT_i with putFragment, the same key onCreate
        // reads back with getFragment.
        if (null != fragmentManager) {
            for (int i = 0; i < tabTitleIds.length; i++) {
                Fragment fragment = fragmentCache.get(i);
                if (null != fragment) {
                    if (fragment.isAdded()) {
                        StringUtils2.logWithIndex("cache fragment into cache. index:", i, "MainActivity");
                        fragmentManager.putFragment(outState, "FRAGMENT_" + i, fragment);
                    }
                }
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Marks local news for refresh after recreation from saved state; the next showTab(0)
        // clears the flag and dispatches the refresh message.
        NetworkUtils.putBoolean(getApplicationContext(),
                "sp_discover_base",
                "local_news_need_refresh_save_key", true);
    }
}
