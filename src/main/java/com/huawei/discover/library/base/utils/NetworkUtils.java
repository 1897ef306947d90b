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
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;

import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import unnamed.AppExecutors;
import unnamed.ConnectionConfigurer;
import unnamed.HttpCallback;
import unnamed.Wrapper;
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
        // Only the given bits change; the other system UI flags are kept.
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
        // Loaded once, on the first lookup that no system property answers. If the asset cannot be
        // read, an empty set is cached, so every later key gives null without another attempt.
        if (properties == null) {
            Properties loaded = new Properties();
            // Needs appContext, so this cannot run before BaseApplication.onCreate.
            try (InputStream in = getApplication().getAssets().open("config.properties")) {
                loaded.load(in);
            } catch (IOException e) {
                Logger2.error("NetworkUtils", "config.properties not read: " + e.getMessage());
            }
            properties = loaded;
        }
        return properties.getProperty(key);
    }

    /**
     * The last location fix that the weather card got.
     */
    public static Location lastLocation;

    public static int dpToPx(float dp) {
        // Rounded to the nearest pixel. For example, 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * getApplication().getResources().getDisplayMetrics().density);
    }

    /**
     * False when there is no active network or no connectivity service.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getStringPref(Context context, String fileName, String key, String defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveStringPref(Context context, String fileName, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value).apply();
    }

    /**
     * The number in text, or 0 when it is empty or not a number.
     */
    public static long parseLong(String text) {
        try {
            // Surrounding spaces are ignored. " 42 " gives 42, while "4x" or a value beyond the
            // long range gives 0.
            return text == null ? 0L : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * A dialog button that opens this app's page in the system settings.
     */
    public static void openAppSettings(Context context, DialogInterface dialog, int which) {
        // The dialog is dismissed before the settings page opens.
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the page.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * A dialog button that opens the system's location settings.
     */
    public static void openLocationSettings(Context context, DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Runs the request on this thread: a POST of the body when there is one, else a GET; a reply
     * with status 2xx goes to onResponse, anything else to onFailure.
     */
    public static void executeRequest(ConnectionConfigurer request, HttpCallback callback) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) request.url.openConnection();
            // Ten seconds each for connecting and for reading.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            request.applyHeaders(connection);
            // A null or empty body sends no output, and the connection keeps its default GET.
            String body = request.body == null ? "" : request.body.toString();
            if (!body.isEmpty()) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // For a non-2xx status the body is never read. onFailure gets the status code and URL
            // instead.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                callback.onFailure(new IOException("HTTP " + code + " " + request.url));
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // The body is always decoded as UTF-8, whatever charset the reply declares.
            callback.onResponse(new Wrapper(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException | ClassCastException e) {
            callback.onFailure(e);
        } finally {
            if (connection != null) {
                // Runs after the callback returns, so the callback runs while the connection is
                // still open.
                connection.disconnect();
            }
        }
    }

    /**
     * executeRequest on a background thread.
     */
    public static void sendRequest(ConnectionConfigurer request, HttpCallback callback) {
        // The callback runs on the executor's thread, not the caller's.
        AppExecutors.getExecutor().execute(() -> executeRequest(request, callback));
    }

    /**
     * The hex of byteCount random bytes.
     */
    public static String generateRandomHex(int byteCount) {
        byte[] bytes = new byte[byteCount];
        // A negative byteCount throws NegativeArraySizeException.
        new SecureRandom().nextBytes(bytes);
        return ArrayUtil.encode(bytes);
    }

    public static int getScreenWidth() {
        return getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        Resources res = getApplication().getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when there is no such resource, and then the height is 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * The interests the person chose (personalized_pref / key_topic), else each news category as
     * a group (type 0) and as a topic to choose (type 1).
     */
    public static List<Hobby> getHobbyList(Context context) {
        String topics = getStringPref(context, "personalized_pref", "key_topic", "");
        // A missing key and a stored empty string both give the category defaults.
        return topics.isEmpty() ? NewsCategory.toHobbies()
                : GsonHolder.fromJson(topics, new TypeToken<List<Hobby>>() { }.getType());
    }

    public static void saveSearchHistory(Context context, List<String> words) {
        // The whole list is stored as one JSON string, replacing the previous one.
        context.getSharedPreferences("SEARCH_HISTORY_WORD_FILE", Context.MODE_PRIVATE).edit()
                .putString("SEARCH_HISTORY_WORD", GsonHolder.toJson(words)).apply();
    }

    public static long getLongPref(Context context, String fileName, String key, long defValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    public static void putLongPref(Context context, String fileName, String key, long value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static boolean isMobileNetwork() {
        NetworkInfo info = ((ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // Only the active network counts, and it must be connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static void setStatusBarTransparent(Activity activity, boolean transparent) {
        if (transparent) {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * The last count characters of text, all of it when it is shorter.
     */
    public static String getLastChars(String text, int count) {
        // text must not be null. For example, ("abcdef", 2) gives "ef", and ("ab", 5) gives "ab".
        return text.length() <= count ? text : text.substring(text.length() - count);
    }

    /**
     * Lets the text shrink from maxSp down to minSp to fit its view.
     */
    public static void setAutoSizeText(android.widget.TextView view, int minSp, int maxSp) {
        // The size steps by 1 sp. For example, 12 to 18 sp allows 12, 13, … 18.
        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, minSp, maxSp, 1,
                android.util.TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * A phone number with its middle hidden: the first three and last four digits are kept
     * ("138****8000").
     */
    public static String maskMiddle(String phoneNo) {
        // Strings of seven characters or fewer are returned unchanged.
        return phoneNo.length() <= 7 ? phoneNo
                : phoneNo.substring(0, 3) + "****" + phoneNo.substring(phoneNo.length() - 4);
    }

    /**
     * The device's time zone id, e.g. "Asia/Shanghai".
     */
    public static String getTimeZone() {
        return java.util.TimeZone.getDefault().getID();
    }

    /**
     * translucent: the content is laid out behind the status bar.
     */
    public static void setTranslucentStatusBar(Activity activity, boolean translucent) {
        // Both flags are set or cleared together.
        setSystemUiFlag(activity, View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, translucent);
    }

    public static boolean isWifiAvailable() {
        NetworkInfo info = ((ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Turns off Java access checks on the field for reflective use.
     */
    public static void makeAccessible(java.lang.reflect.Field field) {
        field.setAccessible(true);
    }
}
