package com.huawei.discover.services;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.MainActivity;
import com.huawei.discover.RouterContext;
import com.huawei.discover.api.me.account.AccountApiService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseViewHolder2;
import unnamed.CardOrderManager;
import unnamed.ExpressCardHolder;
import unnamed.ServiceViewFactory;
import unnamed.SportsCardHolder;
import unnamed.StringUtils2;

/**
 * The Services tab as a person reaches it: the main screen, then tab 1. Tests that open it run
 * on a screen tall enough for every card (qualifiers h2000dp).
 */
public final class ServicesTab {
    private ServicesTab() {
    }

    /**
     * The tab with the cards in order (a saved CARD_ORDER; null: nothing saved).
     */
    static ServicesFragment open(String order) {
        // Agreement is set first, and commit() writes at once, so the main screen reads both
        // values when it starts. Null removes CARD_ORDER, so an order saved by an earlier test
        // does not carry over.
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("sp_discover_base", Context.MODE_PRIVATE).edit()
                .putBoolean("protocol_agreement", true);
        (order == null ? prefs.remove("CARD_ORDER") : prefs.putString("CARD_ORDER", order)).commit();
        // the order and the card holders are kept by the process: start from this test's
        CardOrderManager.instance = null;
        ServiceViewFactory.holderCache.clear();
        RouterContext.useCurrentApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.selectTab(main.tabLayout.getTabAt(1));
        // The tab switch posts its work to the main looper, and the fragment is read only after
        // that work has run.
        shadowOf(Looper.getMainLooper()).idle();
        return (ServicesFragment) main.fragmentCache.get(1);
    }

    /**
     * Returns the first attached holder of that type. Only laid-out children count, which is why
     * these tests use the tall screen. Throws if no such card is on screen.
     */
    public static <T> T card(ServicesFragment tab, Class<T> type) {
        RecyclerView list = tab.serviceList;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The parcels and sports cards stay registered with the process's account service: they are
     * let go, so that a later test's sign-in does not reach them.
     */
    public static void close() {
        // This reads the holder cache that open() clears, so it has to run before the next test
        // opens the tab.
        AccountApiService account = (AccountApiService) StringUtils2.getService("/me/api/accountservice");
        for (BaseViewHolder2 holder : ServiceViewFactory.holderCache.values()) {
            if (holder instanceof ExpressCardHolder) {
                account.removeLogInCallback(((ExpressCardHolder) holder).loginCallback);
            } else if (holder instanceof SportsCardHolder) {
                account.removeLogInCallback(((SportsCardHolder) holder).logInCallback);
            }
        }
    }
}
