package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.lang.reflect.InvocationTargetException;

/**
 * screen util
 */
public class ScreenUtils {
    private static final String TAG = "ScreenUiUtils";

    public static int screenWidth;

    public static int screenHeight;

    public static float screenDensity;

    public static DisplayMetrics realDisplayMetrics = new DisplayMetrics();

    public static double screenInch;

    public static Rect screenRect = null;

    /**
     * Obtaining the screen. Orientation
     *
     * @return 1 Indicates the portrait layout (height greater than width). 2 Indicates the landscape layout.
     * For details, see {@link Configuration#ORIENTATION_PORTRAIT}
     */
    public static int getOrientation() {
        return getScreenHeight() > getScreenWidth()
            ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Obtaining the screen size
     *
     * @return Screen size. 0 Small screen (below 8 inches). 1 Indicates a middle screen (8 to below 10 inches).
     * 2 Indicates a large screen.
     */
    public static int getScreenTypeByInch() {
        // Local shadows the static field; the static is read only as a fallback when no metrics
        // are available and written back after a successful computation.
        double screenInch = 0;
        updateRealDisplayMetrics();
        // realDisplayMetrics is created at class load and only filled in place, so this branch is
        // not taken unless the field is reassigned to null elsewhere.
        if (realDisplayMetrics == null) {
            Logger2.warnMessage(TAG, "getScreenInch can not get real DisplayMetrics");
            screenInch = ScreenUtils.screenInch;
        } else {
            int screenWidth = realDisplayMetrics.widthPixels;
            int screenHeight = realDisplayMetrics.heightPixels;
            float realDensityDpiX = realDisplayMetrics.xdpi;
            float realDensityDpiY = realDisplayMetrics.ydpi;
            // Diagonal in inches from per-axis physical dpi, e.g. 1600x2560 px at 320 dpi on both
            // axes gives sqrt(5² + 8²) ≈ 9.43, a middle screen.
            screenInch = Math.sqrt(
                Math.pow(screenWidth / realDensityDpiX, 2)
                    + Math.pow(screenHeight / realDensityDpiY, 2));
            ScreenUtils.screenInch = screenInch;
            Logger2.info(TAG, "getScreenInch screenInch = " + screenInch);
        }

        // Boundaries are inclusive at the lower end: exactly 8.0 is middle and exactly 10.0 is
        // big.
        if (screenInch < 8.0) {
            Logger2.info(TAG, "getScreenTypeByInch small screen");
            return 0;
        } else if (screenInch >= 8.0
            && screenInch < 10.0) {
            Logger2.info(TAG, "getScreenTypeByInch middle screen");
            return 1;
        } else {
            Logger2.info(TAG, "getScreenTypeByInch big screen");
            return 2;
        }
    }

    /**
     * Determine whether the notch screen is available.
     *
     * @return always false.
     */
    public static boolean hasNotch() {
        return false;
    }

    /**
     * Obtains the size of the notch.
     *
     * @return Width and height of the notch
     */
    public static int[] getNotchSize() {
        // Returned unchanged when the class or method is absent or the reflective call returns
        // something other than an int array.
        int[] result = new int[]{0, 0};
        try {
            Class cls = Class.forName("com.huawei.android.util.HwNotchSizeUtil");
            // getNotchSize is invoked as a static method; the Class object is passed as the
            // ignored receiver.
            Object instance = cls.getMethod("getNotchSize").invoke(cls);
            if (!(instance instanceof int[])) {
                return result;
            }
            result = (int[]) instance;
            // Assumes the returned array has at least two elements.
            Logger2.info(TAG, "getNotchSize width = " + result[0] + " height = " + result[1]);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
            | InvocationTargetException exception) {
            Logger2.error(TAG, "getNotchSize Exception: " + exception.getMessage());
        }
        return result;
    }

    /**
     * Obtaining the dpi at which a value
     * of a dp is converted to pixels
     *
     * @param context Context, which provides access to
     *                application-specific resources and classes
     * @param dpValue Value of the dp to be converted
     * @return Pixel
     */
    public static int dpToPx(Context context, float dpValue) {
        // Rounded rather than truncated, so 1.5 dp at density 2.0 gives 3 px and 1.3 dp at 1.5
        // gives 2 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    /**
     * Obtaining the screen height
     *
     * @return the screen height value
     */
    public static int getScreenHeight() {
        // A set screenRect overrides the display metrics for both height and width, so the two
        // getters stay consistent with each other.
        if (screenRect != null) {
            screenHeight = screenRect.height();
            Logger2.info(TAG, "getScreenHeight RectHeight = " + screenHeight);
            return screenHeight;
        }
        updateRealDisplayMetrics();
        if (realDisplayMetrics == null) {
            Logger2.warnMessage(TAG, "getScreenHeight can not get real DisplayMetrics");
            // Falls back to the last cached height, which is 0 if it was never computed.
            return screenHeight;
        }

        screenHeight = realDisplayMetrics.heightPixels;
        Logger2.info(TAG, "getScreenHeight screenHeight = " + realDisplayMetrics.heightPixels);
        return realDisplayMetrics.heightPixels;
    }

    /**
     * Obtaining the screen width
     *
     * @return the screen width value
     */
    public static int getScreenWidth() {
        if (screenRect != null) {
            screenWidth = screenRect.width();
            Logger2.info(TAG, "getScreenWidth RectWidth = " + screenWidth);
            return screenWidth;
        }
        updateRealDisplayMetrics();
        if (realDisplayMetrics == null) {
            Logger2.warnMessage(TAG, "getScreenWidth can not get real DisplayMetrics");
            return screenWidth;
        }

        screenWidth = realDisplayMetrics.widthPixels;
        Logger2.info(TAG, "getScreenWidth screenWidth = " + realDisplayMetrics.widthPixels);
        return realDisplayMetrics.widthPixels;
    }

    /**
     * Obtaining the screen density
     *
     * @return the screen density value
     */
    public static float getScreenDensity() {
        updateRealDisplayMetrics();
        if (realDisplayMetrics == null) {
            Logger2.warnMessage(TAG, "getScreenInch can not get real DisplayMetrics");
            return screenDensity;
        }
        screenDensity = realDisplayMetrics.density;
        Logger2.info(TAG, "getScreenDensity screenDensity= " + realDisplayMetrics.density);
        return realDisplayMetrics.density;
    }

    /**
     * Refreshes realDisplayMetrics in place with the physical size of the default display,
     * including system decorations; leaves it unchanged when no application context is available.
     */
    public static void updateRealDisplayMetrics() {
        Context context = NetworkUtils.getApplication();
        if (context == null) {
            Logger2.warnMessage(TAG, "getRealDisplayMetrics can not get context");
            return;
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Fall back to the default display when the window manager's display is missing or another one.
        Display display = windowManager.getDefaultDisplay();
        if (display == null || display.getDisplayId() != Display.DEFAULT_DISPLAY) {
            DisplayManager displayManager = context.getSystemService(DisplayManager.class);
            display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        }
        // Metrics are written into the shared static object, so concurrent readers may see a
        // partially updated instance.
        display.getRealMetrics(realDisplayMetrics);
    }

    /**
     * Obtaining the screen auto round switch status
     *
     * @return true is on,false is off
     */
    public static boolean isAutoRotationOn() {
        Context context = NetworkUtils.getApplication();
        if (context == null) {
            Logger2.error(TAG, "getRotationStatus context null");
            return false;
        }
        int status = Settings.System.getInt(context.getContentResolver(),
            Settings.System.ACCELEROMETER_ROTATION, 0);
        // Only a value of 1 counts as enabled; a missing setting reads as 0 and therefore off.
        return status == 1;
    }

    /**
     * Check whether the Android version is Android 9.0
     *
     * @return Boolean value. If it is of Android 9.0 or later,
     * true is returned. Otherwise, false is returned.
     */
    public static boolean isAndroidP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * big device
     *
     * @return true if the screen is in landscape orientation
     */
    public static boolean isBigScreen() {
        // Based on current orientation only, so the result changes when the device rotates.
        return (getOrientation() == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Indicates whether the navigation bar is shown.
     *
     * @return true indicates that the navigation bar is not minimized.
     */
    public static boolean isNavigationBarShown() {
        boolean isShown;
        Context context = NetworkUtils.getApplication();
        // A missing setting reads as 0, which is treated as shown.
        int value = Settings.Global.getInt(context.getContentResolver(),
            "navigationbar_is_min", 0);
        if (value == 0) {
            isShown = true;
        } else {
            isShown = false;
        }
        Logger2.info(TAG, "isNavigationBarShown = " + isShown);
        return isShown;
    }
}
