package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Locale;

/**
 * Byte, hex and log helpers shared by the app's classes.
 */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String encode(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static void info(String tag, String message) {
        Logger2.info(tag, message);
    }

    /**
     * Sends this package's name to the activation service that has just connected.
     */
    public static void checkActivation(String packageName, IBinder binder) throws RemoteException {
        ActivationService.Stub.asInterface(binder).sendActivation(packageName);
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean floatEquals(float first, float second) {
        return Math.abs(first - second) < 0.000001f;
    }

    /**
     * Told which addresses the players play, when a host registers one.
     */
    public static UrlObserver urlObserver;

    /**
     * The engine behind a WisePlayer: NfmMediaPlayer in the full (FFmpeg) flavor, SqmPlayer
     * otherwise.
     */
    public static VideoPlayer createEngine(int engineType) {
        if (BuildFlavor.FFMPEG.label.equals("full")) {
            return new NfmMediaPlayer(engineType);
        }
        return new SqmPlayer(engineType);
    }

    /** The value as text, then the throwable's stack trace on the next lines. */
    public static String formatWithStackTrace(Object value, Throwable throwable) {
        return value + "\n" + android.util.Log.getStackTraceString(throwable);
    }
}
