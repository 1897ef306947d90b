/*
 * Static helpers for layout and intents: a content margin chosen by orientation and screen size,
 * navigation bar height, dp conversion, duration formatting, list casting, URL checks, and intents
 * for settings and web search. Two static fields hold state shared by all callers: the navigation
 * bar height cached on first lookup, and the time of the last click. The margin code reads the bar
 * height through the same cache, so the first lookup fixes that value for the process.
 */
package unnamed;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;

import com.huawei.discover.feed.R;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CommonUtil
{
    /**
     * -1 means not looked up yet; any other value, including 0, is returned without reading
     * resources again.
     */
    public static int cachedNavBarHeight = -1;

    /**
     * Time in ms of the previous isDoubleClick call; it starts at 0, so the first call is not
     * flagged.
     */
    public static long lastClickTime;

    /**
     * Horizontal margin in pixels. When isAndroidP holds, it returns the phone margin; otherwise
     * it chooses by orientation and screen type. For example, take width 2000, nav bar 100 and
     * dp_16 resolving to 48 px. Landscape small: (1900 − 1425) / 2 + 48 = 285. Landscape middle
     * uses 8/12 of the width with no extra: (1900 − 1266.7) / 2 → 316. Landscape big: round(2000 ×
     * 0.167) = 334. Portrait big takes 12.5% of the width, and other portrait screens get four
     * times the density.
     */
    public static int getMarginStartAndEnd()
    {
        if (ScreenUtils.isAndroidP()) {
            Logger2.info("CommonUtil", "getMarginStartAndEnd getPhonePortMargin()");
            return getPhonePortMargin2();
        }
        int mingMargin = 0;

        ContextWrapper context = NetworkUtils.getApplication();
        int screenWidth = ScreenUtils.getScreenWidth();
        int orientation = Configuration.ORIENTATION_PORTRAIT;
        // This check always holds here, because the isAndroidP case has already returned, so the
        // orientation comes from ScreenUtils.
        if (!ScreenUtils.isAndroidP()) {
            orientation = ScreenUtils.getOrientation();
        }
        int navigationBarHeight = getNavigationBarHeight(context);
        int sixMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_16);
        Logger2.info("CommonUtil", "getMarginStartAndEnd getTabletMargin()");
        boolean isNavShown = ScreenUtils.isNavigationBarShown();
        int screenType = ScreenUtils.getScreenTypeByInch();

        int margin18 = 0;

        // An orientation other than landscape or portrait, or a landscape screen type outside 0–2,
        // leaves the margin at 0.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger2.info("CommonUtil", "getTabletMargin ORIENTATION_LANDSCAPE");
            // screen types: 0 small, 1 middle, 2 big
            if (screenType == 0) {
                Logger2.info("CommonUtil", "getTabletMargin type small isNavShown = " + isNavShown);
                if (isNavShown) {
                    float margin13 = (screenWidth - navigationBarHeight) * 0.75f;
                    float margin14 = (screenWidth - navigationBarHeight - margin13) / 2;
                    margin18 = (int) (margin14 + sixMargin);
                } else {
                    float margin13 = (screenWidth - navigationBarHeight) * 0.75f;
                    float margin14 = (screenWidth - margin13) / 2;
                    margin18 = (int) (margin14 + sixMargin);
                }
            } else if (screenType == 1) {
                Logger2.info("CommonUtil", "getTabletMargin type middle isNavShown = " + isNavShown);
                if (isNavShown) {
                    float margin13 = (screenWidth - navigationBarHeight) * 8 / 12.0f;
                    float margin14 = (screenWidth - navigationBarHeight - margin13) / 2;
                    margin18 = (int) margin14;
                } else {
                    float margin13 = (screenWidth - navigationBarHeight) * 8 / 12.0f;
                    float margin14 = (screenWidth - margin13) / 2;
                    margin18 = (int) margin14;
                }
            } else if (screenType == 2) {
                Logger2.info("CommonUtil", "getTabletMargin type big");
                int margin12 = Math.round(screenWidth * 0.167f);
                margin18 = margin12;
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger2.info("CommonUtil", "getTabletMargin ORIENTATION_PORTRAIT");
            if (screenType == 2) {
                Logger2.info("CommonUtil", "getTabletMargin type big");
                int portMargin = Math.round(screenWidth * 0.125f);
                margin18 = portMargin;
            } else {
                Logger2.info("CommonUtil", "getTabletMargin type middle or small");
                int margin16 = 8;
                float margin15 = margin16 / 2.0f;
                double margin14 = margin15 * ScreenUtils.getScreenDensity();
                margin18 = (int) margin14;
            }
        }

        Logger2.info("CommonUtil", "getTabletMargin tabletMargin = " + margin18);

        mingMargin = margin18;
        return mingMargin;

    }

    /**
     * Opens the system settings
     *
     * @param context app Context
     */
    public static void openSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // A non-Activity context can start an activity only with FLAG_ACTIVITY_NEW_TASK;
        // CLEAR_TASK also clears any existing task for that activity first.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // Nothing starts unless some activity resolves the intent; the catch still guards
        // startActivity.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException mesg) {
                Logger2.error("CommonUtil", "activity not found " + mesg.getMessage());
            }
        }
    }

    public static String getPhoneFlag() {
        if (HiboardSettings.isNewsChannelEnabled()) {
            return "111";
        }
        return  "000";
    }

    /**
     * The stored time is updated on every call, fast or not, so each tap is measured against the
     * one just before it. Taps at 0, 400 and 800 ms flag both the second and the third.
     */
    public static boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis(); // 获取当前时间
        boolean isClick2Fast = currentTime - lastClickTime < 500L;
        lastClickTime = currentTime;
        return isClick2Fast;
    }

    /**
     * Margin used on phones: four times the screen density
     */
    public static int getPhonePortMargin2()
    {
        int margin = 8;
        float margin16 = margin / 2.0f;
        double margin14 = margin16 * ScreenUtils.getScreenDensity();
        int phoneMargin = (int) margin14;
        Logger2.info("CommonUtil", "getPhonePortMargin phoneMargin = " + phoneMargin);
        return phoneMargin;
    }

    /**
     * Rounds to the nearest pixel: 16 dp at density 2.5 gives 40 px, and 0.3 dp at density 1 gives
     * 0.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    /**
     * Takes milliseconds and splits them by integer division, dropping leftover ms. 3,725,000
     * gives 1 h, 2 min, 5 s → "01:02:05", while 65,000 gives "01:05" because zero hours are left
     * out. Each part has at least two digits, so 100 hours prints as "100".
     */
    public static String formatDuration(int duration) {
        final int totalMilli = 1000;
        final int seconds = 60;
        final int minutes = 60;
        int hourMillisCount = totalMilli * minutes * seconds;
        int minuteMillisCount = totalMilli * minutes;
        int hourCount = duration / hourMillisCount;
        int minuteCount = (duration - hourCount * hourMillisCount) / minuteMillisCount;
        int secondCount = (duration - hourCount * hourMillisCount - minuteCount * minuteMillisCount) / totalMilli;
        DecimalFormat format = new DecimalFormat("00");
        StringBuilder stringBuilder = new StringBuilder(16);

        if (hourCount <= 0) {
            stringBuilder.append(format.format(minuteCount));
            stringBuilder.append(":");
            stringBuilder.append(format.format(secondCount));
        } else {
            stringBuilder.append(format.format(hourCount));
            stringBuilder.append(":");
            stringBuilder.append(format.format(minuteCount));
            stringBuilder.append(":");
            stringBuilder.append(format.format(secondCount));
        }
        return stringBuilder.toString();
    }

    /**
     * Gets the height of the horizontal screen bottom navigation bar
     */
    public static int getLandScapeNavHeight(Context context)
    {
        // 0 when the bar is hidden, otherwise the cached bar height.
        int navHeight = 0;
        if (ScreenUtils.isNavigationBarShown()) {
            navHeight = getNavigationBarHeight(context);
        }
        Logger2.info("CommonUtil", "getLandScapeNavHeight navHeight = " + navHeight);
        return navHeight;
    }

    /**
     * Joins language and country with an underscore, e.g. en_US; a locale with no country gives
     * "en_".
     */
    public static String getLocaleTag()
    {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * The browser pops up
     *
     * @param context the Context
     * @param query   the search query
     */
    public static void openSearch(Context context, String query) {
        Logger2.info("CommonUtil", "openSearch in");
        openChromeSearch(context, query);
    }

    private static void openChromeSearch(Context context, String query) {
        Logger2.info("CommonUtil", "openChromeSearch in");
        // A null or empty query is sent as a single space; NEW_TASK lets a non-Activity context
        // start the search.
        String realQuery = " ";
        if (!TextUtils.isEmpty(query)) {
            realQuery = query;
        }
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SearchManager.QUERY, realQuery);
        FileUtils.startActivity(context, intent);
    }

    /**
     * Looks up the platform navigation_bar_height dimension once and caches it. A null context
     * returns 0 without caching. If the dimension is missing, getIdentifier yields 0,
     * getDimensionPixelSize throws NotFoundException, and 0 is cached, so later calls return 0
     * too.
     */
    public static int getNavigationBarHeight(Context context)
    {
        if (context == null) {
            Logger2.error("CommonUtil", "getNavigationBarHeight context is null!");
            return 0;
        }

        if (cachedNavBarHeight != -1) {
            return cachedNavBarHeight;
        }

        int height = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        try {
            height = resources.getDimensionPixelSize(resourceId);
        }catch (Resources.NotFoundException e) {
            Logger2.error("CommonUtil", "getNavigationBarHeight NotFound: " + e.getMessage());
        }

        cachedNavBarHeight = height;
        Logger2.debug("CommonUtil", "getNavigationBarHeight height=" + height);

        return height;
    }

    /**
     * Always returns a new list: anything that is not a List gives an empty one. Otherwise each
     * element goes through Class.cast, which throws ClassCastException on a mismatch and passes
     * null through.
     */
    public static <T> List<T> castList(Object obj, Class<T> paramClass) {
        if (!(obj instanceof List)) {
            return new ArrayList<>();
        }
        List<T> returnList = new ArrayList<>();
        Iterator<?> iterator = ((List<?>) obj).iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            returnList.add(paramClass.cast(o));
        }
        return returnList;
    }

    public static boolean isLegalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (Patterns.WEB_URL.matcher(url).matches()) {
            return true;
        }

        try {
            URL mUrl = new URL(url);
            String authStr = mUrl.getAuthority();
            if (!TextUtils.isEmpty(authStr)) {
                String pathStr = mUrl.getProtocol() + "://" + authStr;
                URI.create(pathStr);
                return true;
            } else {
                Logger2.info("CommonUtil", "authority is empty, url = " + url);
            }
        } catch (MalformedURLException | IllegalArgumentException e) {
            Logger2.error("CommonUtil", "isUrlLegal e = " + e.getMessage() + ", url = " + url);
        }catch (Exception e) {
            Logger2.error("CommonUtil", "Exception e -> url = " + url);
        }
        return false;
    }
}
