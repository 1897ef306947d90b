package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.discover.feed.news.service.bean.NewsStyle;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the news requests: the app version and region sent with them, request bodies as
 * JSON, the business code of a reply, the style list of a reply and permission checks.
 */
public final class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    private BitmapUtils() {
    }

    /**
     * The app's version name, or "" when the package is not found.
     */
    public static String getVersion() {
        Context context = NetworkUtils.getApplication();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can be null; callers get "" instead.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error(TAG, "getVersion NameNotFoundException");
            return "";
        }
    }

    /**
     * The country of the default locale, e.g. "CN".
     */
    public static String getRegion() {
        // Gives "" when the default locale has no country.
        return Locale.getDefault().getCountry();
    }

    /**
     * serializeNulls: null fields are written as null instead of being left out.
     */
    public static String toJson(Object object, boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder().disableHtmlEscaping();
        if (serializeNulls) {
            builder.serializeNulls();
        }
        // A new Gson for each call, so one call's null setting never reaches another.
        Gson gson = builder.create();
        return gson.toJson(object);
    }

    /**
     * The "code" of a reply as a number; a reply that is not JSON or has no numeric code gives -1.
     */
    public static int getBusinessCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return -1;
        }
        try {
            // The code is read as text and then parsed, so a code of 0 and a code of "0" both give
            // 0. A missing code throws JSONException and gives -1.
            return Integer.parseInt(new JSONObject(content).getString("code"));
        } catch (JSONException | NumberFormatException e) {
            Logger2.error(TAG, "getBusinessCode invalid reply");
            return -1;
        }
    }

    /**
     * Adds the styles of array to newsStyles, in order; a null array adds nothing.
     */
    public static void parseNewsStyles(JSONArray array, List<NewsStyle> newsStyles) throws JSONException {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            // An element that is not an object throws JSONException. The styles added before it
            // stay in newsStyles.
            JSONObject object = array.getJSONObject(i);
            NewsStyle newsStyle = new NewsStyle();
            // Missing fields take defaults: type 1, styleAdid null, and order the element's index
            // in the array.
            newsStyle.setType(object.optInt("type", 1));
            newsStyle.setStyleAdid(object.optString("styleAdid", null));
            newsStyle.setOrder(object.optInt("order", i));
            newsStyles.add(newsStyle);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        // A null context counts as not granted.
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
