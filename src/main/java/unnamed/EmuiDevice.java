package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Inspection info of Emui device
 *
 */
@SuppressWarnings("all")
public class EmuiDevice {
  /** <code>true</code> if this is an emui device */
  public static final boolean isEmui;

  public final static String emuiVersion;

  static {
    String version = "";
    try {
      Class<?> buildExClass = Reflection.forName("com.huawei.android.os.BuildEx");
      Field emuiVersionField = Reflection.getField(buildExClass, "EMUI_VERSION");
      version = (String) Reflection.getFieldValue(emuiVersionField, null);
    } catch (Exception ignored) {
      // ignored
    }
    // An empty or null reflected value falls back to the system property; emptyIfNull keeps
    // emuiVersion non-null.
    emuiVersion = emptyIfNull(TextUtils.isEmpty(version)
        ? SystemProperties.getString("ro.build.version.emui", "") : version);
    // EmuiApiLevel's initializer reads emuiVersion, so this must stay after line 30, or the
    // version parser would see null.
    isEmui = EmuiApiLevel.apiLevel > 0;
  }

  public static String emptyIfNull(String str) {
    return str == null ? "" : str;
  }


  /**
   * Get serial number
   *
   * <p>
   * &gt;= android 8.0: use Build.getSerial() and catch SecurityException,
   * <p>
   * &lt; android 8.0: use {@link Build#SERIAL};
   *
   * @return serial number, "" if not available
   */
  public static String getSerial() {
    String serial = "";
    if (Build.VERSION.SDK_INT >= 26) {
      try {
        // Without the required permission this throws SecurityException and the result stays "".
        serial = Build.getSerial();
      } catch (SecurityException ignored) {
        // ignored
      }
    } else {
      serial = Build.SERIAL;
    }
    return serial == null ? "" : serial;
  }

  /**
   * Get EMUI device's UDID
   *
   * @return emui udid; "" if not an emui device or on failure,
   *         null if the class or method is missing
   */
  public static String getUdid() {
    if (!isEmui) {
      return "";
    }
    try {
      Class<?> buildExClass = Reflection.forName("com.huawei.android.os.BuildEx");
      Method method = Reflection.getMethod(buildExClass, "getUDID", new Class[0]);
      return (String) Reflection.invokeMethod(method, null);
    } catch (ClassNotFoundException | NoSuchMethodException ignored) {
      return null;
    } catch (Exception ignored) {
      return "";
    }
  }

  public static class EmuiApiLevel {
    /**
     * Api level
     */
    public static final int apiLevel;

    static {
      int apiLevelNumber = 0;
      try {
        Class<?> versionClazz = Reflection.forName("com.huawei.android.os.BuildEx$VERSION");
        Field apiLevelField = Reflection.getField(versionClazz, "EMUI_SDK_INT");
        // A null field value fails the unboxing cast, is caught, and leaves the level at 0.
        apiLevelNumber = (Integer) Reflection.getFieldValue(apiLevelField, null);
      } catch (Exception e) {
        // ignored
      }

      // Each source is tried only while the level is still 0 or negative: the reflected field,
      // then the property, then the parsed version string.
      if (apiLevelNumber <= 0) {
        apiLevelNumber = SystemProperties.getInt("ro.build.hw_emui_api_level", 0);
      }
      if (apiLevelNumber <= 0) {
        apiLevelNumber = EmuiVersionParser.getApiLevel(emuiVersion);
      }
      apiLevel = apiLevelNumber;
    }
  }
}
