package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.app.Activity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import java.util.UUID;

/**
 * File and fragment helpers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        // commit() applies the transaction later, and throws if the host has already saved its
        // state.
        manager.beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * A new id for one request to the account server.
     */
    public static String getRequestId() {
        return UUID.randomUUID().toString();
    }

    public static boolean isActivityDestroyed(Activity activity) {
        // null counts as destroyed, so callers skip their work for a missing activity too.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * The date in the pattern, "HH:mm" when the pattern is empty.
     */
    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat on each call, so no formatter is shared between threads; a null
        // pattern also means "HH:mm".
        return new SimpleDateFormat(pattern == null || pattern.isEmpty() ? "HH:mm" : pattern,
                Locale.getDefault()).format(date);
    }

    /**
     * A UTC wall-clock time (an all-day event's) as the same wall-clock time here.
     */
    public static long toLocalTime(long utcTime) {
        // At UTC+8, 00:00 UTC minus 8 h is 16:00 UTC the day before, which is 00:00 here. The
        // offset used is the one in force at utcTime.
        return utcTime - TimeZone.getDefault().getOffset(utcTime);
    }

    /**
     * The time to the whole minute: seconds and milliseconds dropped.
     */
    public static long formatTime(long time) {
        // 125,500 ms becomes 120,000. A negative time rounds toward zero, since % keeps the sign
        // of time.
        return time - time % 60000L;
    }

    public static boolean isDayStart(long time) {
        // True only for exactly midnight, to the millisecond, in the default time zone.
        return getDayZeroTime(time) == time;
    }

    /**
     * Midnight of today, here.
     */
    public static long getTodayZeroTime() {
        return getDayZeroTime(System.currentTimeMillis());
    }

    public static long getDayZeroTime(long time) {
        // Calendar.getInstance uses the default zone, so the midnight found is local.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }

    /**
     * The bytes of an asset, or an empty array when it cannot be read.
     */
    public static byte[] readFileBytes(android.content.Context context, String assetName) {
        try (java.io.InputStream in = context.getAssets().open(assetName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream. The loop also stops on 0, which read returns only
            // for an empty buffer.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (java.io.IOException e) {
            Logger2.error("FileUtils", "readFileBytes failed: " + assetName);
            return new byte[0];
        }
    }

    public static boolean isValidUrl(String url) {
        // Only http and https urls pass; null and empty fail.
        return !android.text.TextUtils.isEmpty(url) && android.webkit.URLUtil.isNetworkUrl(url);
    }

    /**
     * Readies the GRS routing SDK; false when it cannot be used.
     */
    public static boolean initGrs(android.content.Context context) {
        // Only a return of 0 counts as ready.
        return com.huawei.hms.framework.network.grs.GrsApi.grsSdkInit(context) == 0;
    }

    /**
     * Starts the activity; from a non-activity context in a new task. A missing activity is logged.
     */
    public static void startActivity(android.content.Context context, android.content.Intent intent) {
        // Android throws when an activity is started from a non-activity context without
        // FLAG_ACTIVITY_NEW_TASK. The flag is added to the caller's own intent.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Logger2.error("FileUtils", "startActivity ActivityNotFoundException");
        }
    }

    /**
     * The activity a (wrapped) context belongs to, or null.
     */
    public static android.app.Activity getActivity(android.content.Context context) {
        // Unwraps layers such as a ContextThemeWrapper around an activity. An application context
        // ends the walk with null.
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof android.app.Activity) {
                return (android.app.Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void putInt(String key, int value) {
        // Uses the same preferences file as getInt; apply writes to disk in the background.
        com.huawei.discover.library.base.utils.NetworkUtils.getApplication()
                .getSharedPreferences("com.huawei.discover", android.content.Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return com.huawei.discover.library.base.utils.NetworkUtils.getApplication()
                .getSharedPreferences("com.huawei.discover", android.content.Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" shown as "MM-dd HH:mm"; other text is returned as it is.
     */
    public static String formatPublishTime(String publishTime) {
        try {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale. parse reads from
            // the start and ignores trailing text. A null argument lands in the
            // NullPointerException branch and returns null.
            java.util.Date date = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).parse(publishTime);
            return new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.ENGLISH).format(date);
        } catch (java.text.ParseException | NullPointerException e) {
            return publishTime;
        }
    }

    /**
     * Lower-case hex of the bytes.
     */
    public static String bytesToString(byte[] bytes) {
        // Each byte becomes two digits. %02x takes a byte's unsigned value, so -1 gives "ff". A
        // null array throws.
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format(java.util.Locale.ENGLISH, "%02x", b));
        }
        return builder.toString();
    }

    /**
     * The hot words ({word, url}) of a hot-search card's data, or empty when none parse.
     */
    public static java.util.Optional<java.util.List<com.huawei.discover.feed.news.service.bean.HotSearchExtInfo.HotWordsBean>> parseHotWords(
            org.json.JSONArray array) {
        java.util.List<com.huawei.discover.feed.news.service.bean.HotSearchExtInfo.HotWordsBean> words = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            org.json.JSONObject object = array.optJSONObject(i);
            // Entries without a "word" key are skipped; a missing url becomes "" through
            // optString.
            if (object != null && object.has("word")) {
                com.huawei.discover.feed.news.service.bean.HotSearchExtInfo.HotWordsBean bean =
                        new com.huawei.discover.feed.news.service.bean.HotSearchExtInfo.HotWordsBean();
                bean.setWord(object.optString("word"));
                bean.setUrl(object.optString("url"));
                words.add(bean);
            }
        }
        // An empty Optional instead of an empty list when nothing parsed; a null array throws.
        return words.isEmpty() ? java.util.Optional.empty() : java.util.Optional.of(words);
    }

    public static void closeQuietly(java.io.Closeable closeable) {
        // null is allowed and ignored.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (java.io.IOException e) {
            Logger2.error("FileUtils", "close failed");
        }
    }

    public static void replaceFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).commit();
    }

    public static void showView(android.view.View view) {
        if (view != null) {
            view.setVisibility(android.view.View.VISIBLE);
        }
    }

    public static void hideView(android.view.View view) {
        if (view != null) {
            view.setVisibility(android.view.View.GONE);
        }
    }

    public static void setTextSize(android.widget.TextView view, int sizeSp) {
        if (view != null) {
            view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, sizeSp);
        }
    }

    /**
     * The top and end margins of a view, from dimension resources.
     */
    public static void setMargins(android.view.View view, int topResId, int endResId) {
        // Only views whose layout params carry margins change; any other view is left alone.
        if (view != null && view.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = view.getResources().getDimensionPixelOffset(topResId);
            // The end margin follows layout direction, so in right-to-left layouts it is the left
            // margin.
            params.setMarginEnd(view.getResources().getDimensionPixelOffset(endResId));
            // setLayoutParams makes the view lay out again with the new margins.
            view.setLayoutParams(params);
        }
    }

    /**
     * Moves a view into a parent: out of its current parent first, since a view has one parent.
     */
    public static void attachView(android.view.ViewGroup parent, android.view.View view) {
        if (parent == null || view == null) {
            return;
        }
        // addView throws IllegalStateException for a view that already has a parent. A view
        // already in this parent is moved to its end.
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view);
    }

    /**
     * Whether an ad item type is a video ad (the big video templates, with or without download).
     */
    public static boolean isVideoAdType(int type) {
        return type == ItemType.ITEM_TYPE_AD_BIG_VIDEO.value || type == ItemType.ITEM_TYPE_AD_BIG_VIDEO_DOWNLOAD.value;
    }

    public static void showToast(android.content.Context context, int gravity, int xOffset, int yOffset, int resId) {
        android.widget.Toast toast = android.widget.Toast.makeText(context, resId, android.widget.Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    /**
     * Deletes the files under the application's cache directory.
     */
    public static void cleanUp(android.content.Context context) {
        // The cache directory itself stays; only what it contains is deleted.
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(java.io.File dir) {
        // listFiles gives null for a plain file or an unreadable directory, which ends the
        // recursion.
        java.io.File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (java.io.File file : files) {
            // Contents go first, since File.delete fails on a directory that is not empty.
            deleteContents(file);
            if (!file.delete()) {
                Logger2.error("FileUtils", "delete failed");
            }
        }
    }
}
