package com.huawei.discover.library.base.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;
import android.graphics.Paint;

import com.google.gson.reflect.TypeToken;
import com.huawei.discover.library.base.widget.DiscoverTextView;
import com.huawei.discover.me.personalized.beans.Hobby;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.List;
import java.util.Properties;

import unnamed.ArrayUtil;
import unnamed.GsonHolder;
import unnamed.Logger2;
import unnamed.NewsCategory;

/**
 * The app's shared helpers: the application, named preference files, system bars, the
 * configuration properties.
 */
public final class NetworkUtils {
    /**
     * Set by BaseApplication.onCreate.
     */
    public static Application appContext;

    public static Properties properties;

    private NetworkUtils() {
    }

    public static Application getApplication() {
        return appContext;
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean isAllWhitespace(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * Colours the status bar and the navigation bar alike.
     */
    public static void setSystemBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }

    /**
     * light: dark icons on a light status bar.
     */
    public static void setStatusBarStyle(Activity activity, boolean light) {
        setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    /**
     * light: dark buttons on a light navigation bar.
     */
    public static void setNavigationBarStyle(Activity activity, boolean light) {
        setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    private static void setSystemUiFlag(Activity activity, int flag, boolean on) {
        View decorView = activity.getWindow().getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(on ? visibility | flag : visibility & ~flag);
    }

    /**
     * Fakes the font weight by stroking the glyphs, as DiscoverTextView does.
     */
    public static void applyPaintStroke(DiscoverTextView.FakeFont font, TextPaint paint) {
        paint.setStrokeWidth(font.strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * A value of the app's configuration, the asset config.properties; a system property of the
     * same name takes precedence, so that a run can point the servers elsewhere.
     */
    public static String getProperty(String key) {
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        if (properties == null) {
            Properties loaded = new Properties();
            try (InputStream in = getApplication().getAssets().open("config.properties")) {
                loaded.load(in);
            } catch (IOException e) {
                Logger2.error("NetworkUtils", "config.properties not read: " + e.getMessage());
            }
            properties = loaded;
        }
        return properties.getProperty(key);
    }

    public static String getStringPref(Context context, String fileName, String key, String defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveStringPref(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The hex of byteCount random bytes.
     */
    public static String generateRandomHex(int byteCount) {
        byte[] bytes = new byte[byteCount];
        new SecureRandom().nextBytes(bytes);
        return ArrayUtil.encode(bytes);
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * getApplication().getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth() {
        return getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = getApplication().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * The interests the person chose (personalized_pref / key_topic), else each news category as
     * a group (type 0) and as a topic to choose (type 1).
     */
    public static List<Hobby> getHobbyList(Context context) {
        String topics = getStringPref(context, "personalized_pref", "key_topic", "");
        return topics.isEmpty() ? NewsCategory.toHobbies()
                : GsonHolder.fromJson(topics, new TypeToken<List<Hobby>>() { }.getType());
    }

    public static void saveSearchHistory(Context context, List<String> words) {
        context.getSharedPreferences("SEARCH_HISTORY_WORD_FILE", Context.MODE_PRIVATE).edit()
                .putString("SEARCH_HISTORY_WORD", GsonHolder.toJson(words)).apply();
    }
}
