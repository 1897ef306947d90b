/*
 * Collects static helpers that the rest of the program calls directly: file and path handling
 * (content-path strings are routed through ContentPathUtil), hex, hashing and RSA helpers, JSON
 * conversion of Bundles, package queries and intent launching, root detection, and a WebView SSL
 * check against bundled CA certificates. Most helpers catch their own exceptions, log through
 * HiAdLog or android.util.Log, and return a neutral value such as null, an empty value, false or 0
 * instead of throwing, so callers must check results rather than rely on exceptions. The helpers
 * build on one another: path helpers share isNonEmptyFile, isFileExists and deleteFileQuietly,
 * package queries funnel through getPackageInfo, and checkServerCertificate combines loadBksCA,
 * getServerCertificate and verifyCertificateDate. Class state is limited to the static fields,
 * such as cacheRefreshInterval, which getCacheRefreshInterval reads.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.securitydiagnose.HwSecurityDiagnoseManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;

import com.huawei.android.os.BuildEx;
import com.huawei.android.util.NoExtAPIException;
import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.beans.inner.ApiStatisticsReq;
import com.huawei.openalliance.ad.beans.metadata.DelayInfo;
import com.huawei.openalliance.ad.constant.Scheme;
import com.huawei.openalliance.ad.db.bean.ContentResource;
import com.huawei.openalliance.ad.download.DownloadFileProvider;
import com.huawei.openalliance.ad.inter.data.IAd;
import com.huawei.secure.android.common.detect.SD;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; because the class is abstract it cannot be instantiated directly, and
 * every helper is called on the class itself.
 */
public abstract class AdCommonUtils {

    /**
     * Refresh interval in milliseconds served by getCacheRefreshInterval; while it stays null,
     * that method starts a remote query on every call and returns its 600000 ms default.
     */
    public static Integer cacheRefreshInterval;

    public static Boolean cachedFlagA;

    public static Boolean cachedFlagB;

    public static Boolean cachedFlagC;

    /**
     * Builds and shows a two-button alert. Positive, negative and cancel events all reach the same
     * callback through three listener wrappers. The shown dialog is returned so the caller can
     * dismiss it. A null title or message leaves that part unset.
     */
    public static Dialog showDialog(Context context, String title, String message, String positiveText,
            String negativeText, DialogCallback2 callback) {
        AlertDialog.Builder builder;
        // Devices that isHuaweiDevice rejects get the platform DeviceDefault light alert theme
        // explicitly; the others keep the context's own dialog theme.
        if (!DeviceConfigUtil.isHuaweiDevice(context)) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setPositiveButton(positiveText, new PositiveButtonListener(callback));
        builder.setNegativeButton(negativeText, new NegativeButtonListener(callback));
        AlertDialog dialog = builder.create();
        dialog.setOnCancelListener(new DialogCancelListener(callback));
        // A dialog created from a non-Activity context has no activity window to attach to, so its
        // window type is switched to a system overlay before show(); the device must grant the
        // matching overlay permission for that to work.
        if (!(context instanceof Activity)) {
            Window window = dialog.getWindow();
            if (window != null) {
                // application overlay window on O and later, system alert window before
                window.setType(Build.VERSION.SDK_INT >= 26 ? 2038 : 2003);
            }
        }
        dialog.show();
        return dialog;
    }

    /**
     * Returns false for a null or empty path and for any exception thrown during the check, so
     * false means either absent or unknown.
     */
    public static boolean isFileExists(String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            return new File(str).exists();
        } catch (Exception unused) {
            HiAdLog.error("FileUtil", "check file exists error");
            return false;
        }
    }

    /**
     * Whitespace-only text counts as blank, so both "  " and null return true.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Renames the file to its canonical path with the digits of System.currentTimeMillis()
     * appended, then deletes the renamed copy; once the rename succeeds, the original name is
     * already free. Returns false when the rename fails, for example for a missing file, or when
     * the canonical path cannot be resolved. Like File.delete, it removes a directory only if the
     * directory is empty.
     */
    public static boolean deleteFileQuietly(File file) {
        try {
            File file2 = new File(file.getCanonicalPath() + System.currentTimeMillis());
            if (file.renameTo(file2)) {
                return file2.delete();
            }
            return false;
        } catch (IOException unused) {
            HiAdLog.warn("FileUtil", "deleteSingleFile IOException");
            return false;
        }
    }

    /**
     * A missing file and an existing zero-byte file both give false; the argument must not be
     * null.
     */
    public static boolean isNonEmptyFile(File file) {
        return file.exists() && file.length() > 0L;
    }

    /**
     * Content-path strings are first converted with ContentPathUtil.toFilePath; the result is null
     * when the path, converted or not, is null or empty, so no File is ever built for an empty
     * name.
     */
    public static File resolveFile(String str) {
        if (ContentPathUtil.isContentPath(str)) {
            str = ContentPathUtil.toFilePath(str);
        }
        if (!TextUtils.isEmpty(str)) {
            return new File(str);
        }
        return null;
    }

    /**
     * Accepts either a content path or a plain path and reports whether it names an existing file
     * longer than zero bytes; a content path that cannot be converted gives false. The plain
     * branch passes the string straight to new File, so it expects a non-null path.
     */
    public static boolean isNonEmptyFilePath(String str) {
        if (ContentPathUtil.isContentPath(str)) {
            String filePath = ContentPathUtil.toFilePath(str);
            if (filePath == null || !isNonEmptyFile(new File(filePath))) {
                return false;
            }
            return true;
        } else if (!isNonEmptyFile(new File(str))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Routes the same way as isNonEmptyFilePath but only requires existence, using isFileExists,
     * so an empty plain path gives false.
     */
    public static boolean isPathExists(String str) {
        if (ContentPathUtil.isContentPath(str)) {
            String filePath = ContentPathUtil.toFilePath(str);
            if (filePath == null || !isFileExists(filePath)) {
                return false;
            }
            return true;
        } else if (!isFileExists(str)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Creates the directory and all its parents, returning true if it then exists as a directory;
     * a null argument counts as success. When the first mkdirs fails, it walks up at most 10
     * ancestors looking for what blocks creation, then retries once.
     */
    public static boolean ensureDirectory(File file) {
        if (file == null) {
            return true;
        }
        // mkdirs also returns false when the directory already exists; in that case the walk stops
        // at once on the existing entry and the final isDirectory check reports success.
        if (!file.mkdirs()) {
            File file2 = file;
            for (int i = 0; i < 10 && file2 != null; i++) {
                String canonicalPathSafe = getCanonicalPathSafe(file2);
                // Stops climbing at any path listed in FileWhiteList.protectedPaths, so those
                // entries are never inspected or deleted here; the comparison uses canonical
                // paths, so an unresolvable path (null) never matches.
                if (!FileWhiteList.protectedPaths.isEmpty() && !TextUtils.isEmpty(canonicalPathSafe)
                        && FileWhiteList.protectedPaths.contains(canonicalPathSafe)) {
                    break;
                }
                // The first existing ancestor ends the walk. If that ancestor is a regular file,
                // it blocks directory creation, so it is removed with deleteFileQuietly before the
                // retry; an existing directory is left as it is.
                if (file2.exists()) {
                    HiAdLog.debug("FileUtil", "current file exists");
                    if (file2.isFile()) {
                        deleteFileQuietly(file2);
                    }
                    break;
                }
                File parentFile = file2.getParentFile();
                // Ends the walk when a parent resolves to the same canonical path as the entry
                // itself, which would otherwise repeat the same step.
                if (parentFile != null
                        && TextUtils.equals(getCanonicalPathSafe(parentFile), getCanonicalPathSafe(file2))) {
                    HiAdLog.warn("FileUtil", "parent file is the same as current");
                    break;
                }
                file2 = parentFile;
            }
            // mkdirs returns false when the tree already exists, so isDirectory is checked too;
            // either one means success.
            return file.mkdirs() || file.isDirectory();
        }
        return true;
    }

    /**
     * Deletes the target first because File.renameTo may refuse to overwrite an existing file. The
     * return value reflects only the rename, so a failed delete shows up as false through the
     * rename.
     */
    public static boolean replaceFile(File file, File targetFile) {
        deleteFile(targetFile);
        return file.renameTo(targetFile);
    }

    /**
     * Moves a file to a destination that is either a content path, handled by
     * ContentPathUtil.copyToContentPath with the resource record, or a plain path, handled by
     * replaceFile. An empty destination returns false without touching the file.
     */
    public static boolean moveResourceFile(File file, String str, ContentResource contentResource) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (ContentPathUtil.isContentPath(str)) {
            return ContentPathUtil.copyToContentPath(file, str, contentResource);
        }
        return replaceFile(file, new File(str));
    }

    /**
     * Wraps parseHexBytes so callers never see an exception: an invalid digit makes Byte.decode
     * throw NumberFormatException, and that or any other failure yields an empty array.
     */
    public static byte[] hexStringToBytes(final String hexString) {
        try {
            return parseHexBytes(hexString);
        } catch (NumberFormatException e) {
            HiAdLog.error("HexUtil", "hex string 2 byte: " + e.getClass().getSimpleName());
            return new byte[0];
        } catch (Throwable th) {
            HiAdLog.error("HexUtil", "hex string 2 byte: " + th.getClass().getSimpleName());
            return new byte[0];
        }
    }

    /**
     * Parses two hex characters per byte after upper-casing in the English locale. Example "0aF1"
     * becomes "0AF1", giving 2 bytes. First, "0x0" decodes to 0, shifted left by 4 it is still 0,
     * and XOR with "0xA" = 10 gives 0x0A. Second, "0xF" = 15 shifted gives 240, cast to the byte
     * 0xF0, and XOR with 1 gives 0xF1. An odd trailing character is ignored because the array
     * length is length / 2.
     */
    public static byte[] parseHexBytes(String str) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(str)) {
            return new byte[0];
        }
        String upperCaseLocale = toUpperCaseLocale(str);
        byte[] bArr = new byte[(upperCaseLocale.length() / 2)];
        byte[] bytes = upperCaseLocale.getBytes("UTF-8");
        for (int i = 0; i < bArr.length; i++) {
            StringBuilder high = StringUtils2.newBuilder("0x");
            high.append(new String(new byte[]{bytes[i * 2]}, "UTF-8"));
            // The high digit occupies bits 4 to 7 and the low digit bits 0 to 3, so XOR-ing them
            // gives the same result as adding them.
            byte decode = (byte) (Byte.decode(high.toString()).byteValue() << 4);
            StringBuilder low = StringUtils2.newBuilder("0x");
            low.append(new String(new byte[]{bytes[(i * 2) + 1]}, "UTF-8"));
            bArr[i] = (byte) (Byte.decode(low.toString()).byteValue() ^ decode);
        }
        return bArr;
    }

    /**
     * Loads the class by name, creates an instance through its public no-argument constructor, and
     * calls the named public method with the given argument types and values. The type and value
     * arrays must both be null, or both be non-null with equal lengths; otherwise a plain
     * Exception is thrown, and this check runs only after the instance is created. Lookup and
     * invocation failures are logged and give null, which is also what a void method returns.
     */
    public static Object reflectInvoke(String str, String str2, Class<?>[] clsArr, Object[] objArr) throws Exception {
        Class<?> cls = Class.forName(str);
        Object newInstance = cls.newInstance();
        if (clsArr == null) {
            if (objArr != null) {
                throw new Exception("paramsType is null, but params is not null");
            }
        } else if (objArr == null) {
            throw new Exception("paramsType or params should be same");
        } else if (clsArr.length != objArr.length) {
            StringBuilder builder = StringUtils2.newBuilder("paramsType len:");
            builder.append(clsArr.length);
            builder.append(" should equal params.len:");
            builder.append(objArr.length);
            throw new Exception(builder.toString());
        }
        try {
            Method method = cls.getMethod(str2, clsArr);
            try {
                return method.invoke(newInstance, objArr);
            } catch (IllegalAccessException e) {
                logError("ReflectUtil", "IllegalAccessException" + e.getMessage());
            } catch (IllegalArgumentException e2) {
                logError("ReflectUtil", "IllegalArgumentException" + e2.getMessage());
            } catch (InvocationTargetException e3) {
                logError("ReflectUtil", "InvocationTargetException" + e3.getMessage());
            }
        } catch (NoSuchMethodException e4) {
            StringBuilder builder = StringUtils2.newBuilder("NoSuchMethodException");
            builder.append(e4.getMessage());
            logError("ReflectUtil", builder.toString());
        }
        return null;
    }

    /**
     * Fills an array of i bytes from a new SecureRandom. A negative size or any other failure is
     * logged and gives an empty array, so callers should check the length.
     */
    public static byte[] generateSecureRandom(int i) {
        try {
            SecureRandom secureRandom = new SecureRandom();
            byte[] bArr = new byte[i];
            secureRandom.nextBytes(bArr);
            return bArr;
        } catch (Exception e) {
            StringBuilder builder = StringUtils2.newBuilder("generate secure random error");
            builder.append(e.getMessage());
            HiAdLog.error("EncryptUtil", builder.toString());
            return new byte[0];
        }
    }

    /**
     * Emits two lower-case hex digits per byte, padding a single digit with 0, so {0x0A, (byte)
     * 0xF1} gives "0af1". The & 255 maps negative bytes into 0..255 first; without it, -15 would
     * print as fffffff1. Null or empty input gives an empty string.
     */
    public static String bytesToHex(byte[] bArr) {
        if (bArr == null || bArr.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bArr.length; i++) {
            String hexString = Integer.toHexString(bArr[i] & 255);
            if (hexString.length() == 1) {
                sb.append('0');
            }
            sb.append(hexString);
        }
        return sb.toString();
    }

    /**
     * Encrypts with RSA OAEP using SHA-256 and MGF1, and cipher mode 1 is ENCRYPT_MODE. The key
     * must be an RSAPublicKey because it is cast before the length check, and its modulus must be
     * at least 2048 bits. With a 2048-bit key this padding allows at most 256 - 2*32 - 2 = 190
     * input bytes; larger input throws a GeneralSecurityException, which, like every rejection
     * here, returns an empty array.
     */
    public static byte[] rsaEncrypt(byte[] bArr, PublicKey publicKey) {
        if (bArr == null || publicKey == null || !isKeyLengthSufficient((RSAPublicKey) publicKey)) {
            HiAdLog.error("RSAEncrypt", "content or PublicKey is null , or length is too short");
            return new byte[0];
        }
        try {
            Cipher instance = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
            instance.init(1, publicKey);
            return instance.doFinal(bArr);
        } catch (GeneralSecurityException e) {
            StringBuilder builder = StringUtils2.newBuilder("RSA encrypt exception : ");
            builder.append(e.getMessage());
            HiAdLog.error("RSAEncrypt", builder.toString());
            return new byte[0];
        }
    }

    /**
     * Measures the modulus in bits, so a 2048-bit key passes and a 1024-bit key fails; null counts
     * as too short.
     */
    public static boolean isKeyLengthSufficient(RSAPublicKey rSAPublicKey) {
        if (rSAPublicKey == null) {
            return false;
        }
        return rSAPublicKey.getModulus().bitLength() >= 2048;
    }

    /**
     * Locale.ENGLISH keeps the case mapping fixed whatever the device locale, so 'i' always
     * becomes 'I' rather than the dotted capital used in Turkish. Null and empty input are
     * returned unchanged.
     */
    public static String toUpperCaseLocale(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return str.toUpperCase(Locale.ENGLISH);
    }

    /**
     * Produces a shortened form of a URL or path for logging: it keeps the scheme and a short
     * prefix of the last segment and replaces the rest with six asterisks.
     */
    public static String maskSensitiveText(String str) {
        String str2;
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.contains("://")) {
            StringBuilder sb = new StringBuilder();
            Uri parse = Uri.parse(str);
            String scheme = parse.getScheme();
            String str3 = "******";
            if (scheme != null) {
                sb.append(scheme);
                sb.append("://");
            }
            String lastPathSegment = parse.getLastPathSegment();
            if (lastPathSegment == null) {
                lastPathSegment = parse.getHost();
            } else {
                sb.append(str3);
                sb.append('/');
            }
            if (lastPathSegment != null) {
                int length = lastPathSegment.length();
                // A segment of 4 or more characters keeps 3 of them, a segment of 2 or 3
                // characters keeps all but the last, and a 1-character segment keeps nothing.
                if (length > 3) {
                    sb.append(lastPathSegment, 0, 3);
                } else if (length > 1) {
                    sb.append(lastPathSegment, 0, length - 1);
                }
            }
            sb.append(str3);
            return sb.toString();
        }
        // A plain path keeps only the text after the last '/', unless that slash is the final
        // character. So "/sdcard/file.txt" becomes "fil******", "ab" becomes "a******", and a
        // single character becomes just the mask.
        int lastIndexOf = str.lastIndexOf("/");
        if (lastIndexOf >= 0 && lastIndexOf + 1 < str.length()) {
            str = str.substring(lastIndexOf + 1);
        }
        int length2 = str.length();
        str2 = "******";
        if (length2 > 3) {
            return str.substring(0, 3) + str2;
        }
        if (length2 <= 1) {
            return str2;
        }
        return str.substring(0, length2 - 1) + str2;
    }

    /**
     * Blank input, including null, is returned unchanged. Otherwise form encoding is applied, so
     * "a b&c" becomes "a+b%26c".
     */
    public static String urlEncode(final String str) {
        if (isBlank(str)) {
            return str;
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            HiAdLog.error("StringUtils", "unsupport encoding");
            return null;
        }
    }

    /**
     * Only responseCode 204 is remapped, according to errCode: 7 gives 900, 12 gives 1100, 60
     * gives 800, and any other value gives 700. Every other responseCode is returned as is, so
     * (12, 204) returns 1100 and (12, 200) returns 200.
     */
    public static int mapResponseCode(final int errCode, final int responseCode) {
        if (responseCode != 204) {
            return responseCode;
        }
        if (errCode == 7) {
            return 900;
        }
        if (errCode != 12) {
            if (errCode != 60) {
                return 700;
            }
            return 800;
        }
        return 1100;
    }

    /**
     * Blank input is returned unchanged, and '+' decodes to a space. A malformed escape such as
     * "%zz" makes URLDecoder throw IllegalArgumentException, which the second handler turns into
     * null.
     */
    public static String urlDecode(final String str) {
        if (isBlank(str)) {
            return str;
        }
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            HiAdLog.error("StringUtils", "unsupport encoding");
            return null;
        } catch (Exception unused2) {
            HiAdLog.error("StringUtils", "decode error");
            return null;
        }
    }

    /**
     * Reads the package's first signing certificate (flag 64 is GET_SIGNATURES), re-encodes it
     * through an X.509 CertificateFactory, hashes the encoding with HashUtil.digest, and returns
     * the hex from bytesToHex. A missing package, a null signature array and a parse error are
     * each caught and logged; in each of those cases, and when the array is empty, the result is
     * null rather than an empty string.
     */
    public static String getAppCertFingerprint(Context context, String str) {
        byte[] bArr = null;
        boolean obtained = false;
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            if (packageManager != null && (packageInfo = packageManager.getPackageInfo(str, 64)) != null) {
                Signature[] signatures = packageInfo.signatures;
                if (signatures.length > 0) {
                    byteArrayInputStream = new ByteArrayInputStream(signatures[0].toByteArray());
                    bArr = CertificateFactory.getInstance("X.509").generateCertificate(byteArrayInputStream)
                            .getEncoded();
                    obtained = true;
                }
            }
        } catch (RuntimeException e) {
            StringBuilder builder = new StringBuilder();
            builder.append("getPackageSignatureBytes RuntimeException:");
            builder.append(e.getClass().getSimpleName());
            HiAdLog.error("ApkUtil", builder.toString());
        } catch (Exception e2) {
            StringBuilder builder = new StringBuilder();
            builder.append("getPackageSignatureBytes Exception:");
            builder.append(e2.getClass().getSimpleName());
            HiAdLog.error("ApkUtil", builder.toString());
        } finally {
            closeQuietly(byteArrayInputStream);
        }
        if (!obtained) {
            HiAdLog.info("ApkUtil", "Failed to get application signature certificate fingerprint.");
            bArr = new byte[0];
        }
        if (bArr == null || bArr.length == 0) {
            return null;
        }
        return bytesToHex(HashUtil.digest(bArr));
    }

    /**
     * Opens an installer for the APK at path str; str2 appears only in the log line. The file is
     * passed as a content URI that DownloadFileProvider builds under the authority of the package
     * name plus ".hiad.fileprovider".
     */
    public static void installApk(Context context, String str, String str2) {
        HiAdLog.debug("ApkUtil", "installApkManually, packageName: " + str2);
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // The intent is pinned to com.android.packageinstaller only when that package is
            // installed; otherwise the system picks a handler for the APK MIME type.
            if (isPackageInstalled(context, "com.android.packageinstaller")) {
                intent.setPackage("com.android.packageinstaller");
            }
            Uri uri = DownloadFileProvider.getUriForFile(context, context.getPackageName() + ".hiad.fileprovider", new File(str));
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the installer read the content
            // URI. 268435456 is FLAG_ACTIVITY_NEW_TASK, required when starting from a non-Activity
            // context, and 32768 is FLAG_ACTIVITY_CLEAR_TASK.
            intent.addFlags(1);
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            intent.addFlags(32768);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            HiAdLog.warn("ApkUtil", "installApkManually ActivityNotFoundException");
        } catch (Exception e) {
            HiAdLog.warn("ApkUtil", "installApkManually " + e.getClass().getSimpleName());
        }
    }

    /**
     * Every tag written by logError and logInfo gets this fixed prefix.
     */
    public static String buildLogTag(String str) {
        return StringUtils2.concat("SecurityComp115301: ", str);
    }

    /**
     * Writes straight to android.util.Log under the prefixed tag rather than through HiAdLog.
     */
    public static void logError(String str, String str2) {
        Log.e(buildLogTag(str), str2);
    }

    public static void logInfo(String str, String str2) {
        Log.i(buildLogTag(str), str2);
    }

    /**
     * Sends a broadcast that setPackage limits to receivers inside this app's own package. The
     * event fields travel in one nested Bundle under "event_detail", and a null activity name is
     * stored as an empty string, so receivers always find a String.
     */
    public static void broadcastAnalyticsEvent(Context context, String str, String str2, String str3, String str4) {
        HiAdLog.debug("AnalyticsKitUtils", "ana_tag_kit broadcastEvent sourcePkg = " + str);
        Intent intent = new Intent("com.huawei.hms.analytics.pps.event");
        intent.setPackage(context.getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("package_name", str);
        bundle.putString("event_type", str2);
        bundle.putString("slot_id", str3);
        if (str4 == null) {
            bundle.putString("activity_name", "");
        } else {
            bundle.putString("activity_name", str4);
        }
        intent.putExtra("event_detail", bundle);
        context.sendBroadcast(intent);
        HiAdLog.debug("AnalyticsKitUtils", "ana_tag sendBroadcast successfully!");
    }

    /**
     * Queues an EventReportTask3 on AsyncDispatcher, or does nothing for a null context. The task
     * constructor takes list before str, which differs from this method's parameter order.
     */
    public static void submitEventTask(Context context, String str, List<String> list, int i, int i2, String str2) {
        if (context != null) {
            AsyncDispatcher.execute(new EventReportTask3(context, list, str, i, i2, str2));
        }
    }

    /**
     * Queues an ApiStatisticsReq through AsyncDispatcher only when startTime is a real past
     * timestamp; 0, or a time not earlier than now, is dropped silently. The cost is now minus
     * startTime, so a call started 250 ms ago reports 250.
     */
    public static void reportApiStatistics(Context context, String name, String detail, int type, int result,
            long startTime, int source) {
        if (context == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        if (startTime != 0L && startTime < currentTimeMillis) {
            ApiStatisticsReq req = new ApiStatisticsReq();
            req.setApiName(name);
            req.setParams(detail);
            req.setResult(result);
            req.setCallerSource(source);
            req.setCostTime(currentTimeMillis - startTime);
            req.setApiType(type);
            AsyncDispatcher.execute(new ApiStatisticsTask(context, req));
        }
    }

    /**
     * Returns null for a null bundle; otherwise returns the compact JSON text produced by
     * bundleToJson.
     */
    public static String bundleToJsonString(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return bundleToJson(bundle).toString();
    }

    /**
     * Converts each key's value through wrapJsonValue, so nested Bundles become nested objects. A
     * key whose put fails is logged and skipped while the remaining keys are still converted. The
     * bundle must not be null.
     */
    public static JSONObject bundleToJson(Bundle bundle) {
        JSONObject jSONObject = new JSONObject();
        for (String str : bundle.keySet()) {
            bundle.get(str);
            try {
                jSONObject.put(str, wrapJsonValue(bundle.get(str)));
            } catch (JSONException e) {
                HiAdLog.warn("StringUtils",
                        "converBundleToJson JSONException:" + e.getClass().getSimpleName());
            }
        }
        return jSONObject;
    }

    /**
     * Wraps each element of an array, primitive or object, through wrapJsonValue, so int[]{1, 2}
     * becomes [1,2] and nested arrays recurse. Non-array input throws JSONException.
     */
    public static JSONArray arrayToJson(Object obj) throws JSONException {
        JSONArray jSONArray = new JSONArray();
        if (obj.getClass().isArray()) {
            int length = Array.getLength(obj);
            for (int i = 0; i < length; i++) {
                jSONArray.put(wrapJsonValue(Array.get(obj, i)));
            }
            return jSONArray;
        }
        StringBuilder builder = StringUtils2.newBuilder("Not a primitive array: ");
        builder.append(obj.getClass());
        throw new JSONException(builder.toString());
    }

    /**
     * Maps a value to something JSONObject accepts. Null becomes JSONObject.NULL, JSON values pass
     * through, Bundles recurse through bundleToJson, boxed primitives and String stay as they are,
     * Maps and Collections go through the JSON constructors, and arrays go through arrayToJson.
     * Other java.* objects, such as a Date, become their toString text. Any other type, or a
     * conversion that throws JSONException, becomes JSONObject.NULL rather than failing.
     */
    public static Object wrapJsonValue(Object obj) {
        if (obj == null) {
            return JSONObject.NULL;
        }
        if ((obj instanceof JSONObject) || (obj instanceof JSONArray) || obj.equals(JSONObject.NULL)) {
            return obj;
        }
        if (obj instanceof Bundle) {
            return bundleToJson((Bundle) obj);
        }
        try {
            if ((obj instanceof Integer) || (obj instanceof String) || (obj instanceof Character) || (obj instanceof Long) || (obj instanceof Byte) || (obj instanceof Double) || (obj instanceof Float) || (obj instanceof Boolean) || (obj instanceof Short)) {
                return obj;
            }
            if (obj instanceof Map) {
                return new JSONObject((Map) obj);
            }
            if (obj instanceof Collection) {
                return new JSONArray((Collection) obj);
            }
            if (obj.getClass().isArray()) {
                return arrayToJson(obj);
            }
            Package objectPackage = obj.getClass().getPackage();
            if (objectPackage != null && objectPackage.getName().startsWith("java.")) {
                return obj.toString();
            }
        } catch (JSONException e) {
            HiAdLog.warn("StringUtils", "wrap JSONException:" + e.getClass().getSimpleName());
        }
        return JSONObject.NULL;
    }

    /**
     * Ignores null and catches every Throwable from close, logging only its class name, so it can
     * run in finally blocks without replacing the exception already in flight.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable th) {
                HiAdLog.warn("StreamUtil", "close " + th.getClass().getSimpleName());
            }
        }
    }

    /**
     * Like closeQuietly: ignores null and swallows any Throwable from disconnect, logging only its
     * class name.
     */
    public static void disconnectQuietly(HttpURLConnection httpURLConnection) {
        if (httpURLConnection != null) {
            try {
                httpURLConnection.disconnect();
            } catch (Throwable th) {
                HiAdLog.warn("StreamUtil",
                        "close HttpURLConnection Exception:" + th.getClass().getSimpleName());
            }
        }
    }

    /**
     * Returns true at the first positive check. Below API 27 the checks run in a fixed order: an
     * su binary in the hasRootBinary directories, ro.secure read as "0", emulator build values, a
     * test-keys build tag, then the second binary name; an emulator therefore also counts as
     * rooted. From API 27 on, only isEmui10Rooted and SD.irtj are consulted, and an exception from
     * either is logged and treated as a negative result.
     */
    public static boolean isDeviceRooted() {
        if (Build.VERSION.SDK_INT < 27) {
            if (hasRootBinary("su")) {
                logError("RootDetect", "su file exists");
                return true;
            }
            String systemProperties = getSystemProperties("ro.secure");
            if ("0".equals(systemProperties)) {
                logError("RootDetect", "SecureProperty is wrong");
                return true;
            }
            boolean z = false;
            try {
                // Any of these substrings in the hardware, fingerprint, model or product fields
                // marks the device as an emulator; an exception while reading them is logged and
                // counts as not an emulator.
                if (Build.HARDWARE.contains("goldfish") || Build.FINGERPRINT.contains("generic") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.MODEL.contains("Android SDK built for arm64") || "google_sdk".equals(Build.PRODUCT)) {
                    z = true;
                }
            } catch (Exception e) {
                StringBuilder builder = StringUtils2.newBuilder("Check emulator ");
                builder.append(e.getMessage());
                logError("RootDetect", builder.toString());
            }
            if (z) {
                logInfo("RootDetect", "app run in emulator");
                return true;
            }
            String str = Build.TAGS;
            if (str != null && str.contains("test-keys")) {
                logInfo("RootDetect", "build.tags is wrong");
                return true;
            } else if (hasRootBinary("magisk")) {
                logError("RootDetect", "Magisk exists");
                return true;
            }
        } else {
            try {
                if (isEmui10Rooted()) {
                    logError("RootDetect", "Emui 10, root exists");
                    return true;
                }
            } catch (Exception e2) {
                StringBuilder builder = StringUtils2.newBuilder("isRoot exception : ");
                builder.append(e2.getMessage());
                logError("RootDetect", builder.toString());
            }
            try {
                if (SD.irtj()) {
                    logError("RootDetect", "root exists");
                    return true;
                }
            } catch (Throwable th) {
                StringBuilder builder = StringUtils2.newBuilder("SD.irtj isRoot exception : ");
                builder.append(th.getMessage());
                logError("RootDetect", builder.toString());
            }
        }
        return false;
    }

    /**
     * Returns false when BuildEx.VERSION.EMUI_SDK_INT is below 21. Otherwise it asks
     * HwSecurityDiagnoseManager for the status of category 8 and treats a result of exactly 1 as
     * rooted. Where those APIs or classes are absent, NoExtAPIException or NoClassDefFoundError is
     * caught and the answer is false; other exceptions propagate to isDeviceRooted, which logs
     * them.
     */
    public static boolean isEmui10Rooted() {
        try {
            if (BuildEx.VERSION.EMUI_SDK_INT < 21) {
                logInfo("Emui10RootDetect", "OS is lower than Emui 10.");
                return false;
            }
            HwSecurityDiagnoseManager.StpExtraStatusInfo stpExtraStatusInfo =
                    new HwSecurityDiagnoseManager.StpExtraStatusInfo();
            return 1 == HwSecurityDiagnoseManager.getInstance().getStpStatusByCategory(8, false, false, stpExtraStatusInfo);
        } catch (NoExtAPIException e) {
            StringBuilder builder = StringUtils2.newBuilder("NoExtAPIException : ");
            builder.append(e.getMessage());
            Log.w(buildLogTag("Emui10RootDetect"), builder.toString());
            return false;
        } catch (NoClassDefFoundError e2) {
            StringBuilder builder = StringUtils2.newBuilder("NoClassDefFoundError : ");
            builder.append(e2.getMessage());
            Log.w(buildLogTag("Emui10RootDetect"), builder.toString());
            return false;
        }
    }

    /**
     * Checks each directory in the colon-separated list for a file with the given name and returns
     * true on the first hit; the list is split again on every call.
     */
    public static boolean hasRootBinary(String str) {
        for (String str2 : "/sbin:/vendor/bin:/system/sbin:/system/bin:/system/xbin:/system/bin/.ext:/system/sd/xbin:/system/usr/we-need-root:/cache:/data:/dev:/system/vendor/bin:/vendor/xbin:/system/vendor/xbin:/product/bin:/product/xbin:/data/local/tmp:/data/local/bin:/data/local/xbin:/data/local:/system/bin/failsafe".split(":")) {
            if (new File(str2 + File.separator + str).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a system property through reflectInvoke on android.os.SystemProperties. An empty key,
     * any exception or a non-String result gives null, which isDeviceRooted treats as different
     * from "0".
     */
    private static String getSystemProperties(String str) {
        String str2 = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                Object reflectInvoke = reflectInvoke("android.os.SystemProperties", "get", new Class[]{String.class}, new Object[]{str});
                str2 = reflectInvoke instanceof String ? (String) reflectInvoke : null;
            } catch (Exception e) {
                StringBuilder builder = StringUtils2.newBuilder("getSystemProperties, Excetion.");
                builder.append(e.getMessage());
                logError("ReflectUtil", builder.toString());
            }
        }
        return str2;
    }

    /**
     * Uses the external cache directory only when external storage is available, the API level is
     * at most 27, and the directory exists. In every other case, including every device above API
     * 27, it returns the internal cache path.
     */
    public static String getCacheDirPath(Context context) {
        String externalCachePath;
        if (!isExternalStorageAvailable() || Build.VERSION.SDK_INT > 27 || (externalCachePath = getExternalCachePath(context)) == null) {
            return getInternalCachePath(context);
        }
        return externalCachePath;
    }

    /**
     * A null context gives "", while a missing directory or an exception gives null, so callers
     * must handle both values.
     */
    public static String getExternalCachePath(Context context) {
        if (context == null) {
            return "";
        }
        try {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                return externalCacheDir.getAbsolutePath();
            }
            return null;
        } catch (Exception unused) {
            HiAdLog.warn("StorageUtils", "getExternalFilesDir exception, use memory card folder.");
            return null;
        }
    }

    /**
     * Estimates heap headroom as maxMemory minus used memory, where used memory is totalMemory
     * minus freeMemory. For example, max 256 MB, total 100 MB and free 40 MB give 256 - 60 = 196
     * MB, returned in bytes.
     */
    public static long getUnusedMemory() {
        long unusedMemory = Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory());
        if (HiAdLog.isDebugEnabled()) {
            HiAdLog.debug("HiAdTools", "unUsedMemory is: %s", String.valueOf(unusedMemory));
        }
        return unusedMemory;
    }

    /**
     * Returns "" for a null context or a null cache directory, so unlike getExternalCachePath it
     * never returns null.
     */
    public static String getInternalCachePath(Context context) {
        if (context == null) {
            return "";
        }
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return "";
        }
        return cacheDir.getAbsolutePath();
    }

    /**
     * Returns true when storage is mounted. When it is not mounted, the answer is still true
     * unless the primary external storage is removable, so only a removable, unmounted volume
     * gives false.
     */
    public static boolean isExternalStorageAvailable() {
        if (!TextUtils.equals("mounted", Environment.getExternalStorageState())) {
            SystemPropUtil.ensureLoaded();
            if (Environment.isExternalStorageRemovable()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Routes content paths to ContentPathUtil.deleteContentPath and all other paths to deleteFile;
     * empty or null paths are ignored.
     */
    public static void deleteFilePath(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (ContentPathUtil.isContentPath(str)) {
                ContentPathUtil.deleteContentPath(str);
            } else {
                deleteFile(new File(str));
            }
        }
    }

    /**
     * Removes one file or one empty directory; a null or missing target is a no-op, and failures
     * are only logged. A regular file is renamed to its path plus "_delete" and the renamed copy
     * is deleted; if the rename fails, the original is deleted in place. A directory goes to
     * File.delete, which only succeeds when it is empty, so non-empty trees need
     * deleteDirectoryRecursive.
     */
    public static void deleteFile(File file) {
        boolean z;
        if (file != null) {
            if (!file.exists()) {
                return;
            }
            if (file.isFile()) {
                File file2 = new File(file.getAbsolutePath() + "_delete");
                if (file.renameTo(file2)) {
                    z = !file2.delete();
                } else {
                    z = !file.delete();
                }
                if (z) {
                    HiAdLog.warn("FileUtil", "fail to delete file");
                }
            } else if (!file.delete()) {
                HiAdLog.warn("FileUtil", "cannot delete file");
            }
        }
    }

    /**
     * Blank paths are ignored; other paths go to deleteDirectoryRecursive, which leaves a
     * non-directory path alone.
     */
    public static void deleteDirectoryPath(final String dirPath) {
        if (!isBlank(dirPath)) {
            deleteDirectoryRecursive(new File(dirPath));
        }
    }

    /**
     * Deletes depth-first: child directories recurse, other children go through deleteFileQuietly,
     * and the directory itself is deleted last, so it is already empty as File.delete requires. A
     * non-directory argument does nothing, and when listFiles returns null, deleting the directory
     * itself is still attempted.
     */
    public static void deleteDirectoryRecursive(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File file2 : listFiles) {
                    if (file2.isDirectory()) {
                        deleteDirectoryRecursive(file2);
                    } else {
                        deleteFileQuietly(file2);
                    }
                }
            }
            deleteFileQuietly(file);
        }
    }

    /**
     * Resolves relative parts and symbolic links. Null input or an IOException gives null, which
     * ensureDirectory's comparisons never match against a protected path.
     */
    public static String getCanonicalPathSafe(File file) {
        if (file == null) {
            return null;
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            StringBuilder builder = StringUtils2.newBuilder("get path error, ");
            builder.append(e.getClass().getSimpleName());
            HiAdLog.error("FileUtil", builder.toString());
            return null;
        }
    }

    /**
     * Reports whether a class named "SO" can be loaded; any Throwable, including an Error raised
     * while loading, gives false.
     */
    public static boolean isDnKeeperAvailable() {
        try {
            Class.forName("SO");
            return true;
        } catch (Throwable unused) {
            HiAdLog.error("DNSUtil", "check DNKeeperManager available error");
            return false;
        }
    }

    /**
     * Reports whether GrsApi is on the classpath. Catching Throwable also covers
     * NoClassDefFoundError and linkage errors, and all of them give false.
     */
    public static boolean isGrsAvailable() {
        try {
            Class.forName("com.huawei.hms.framework.network.grs.GrsApi");
            return true;
        } catch (Throwable unused) {
            HiAdLog.warn("GrsUtil", "check grs available error");
            return false;
        }
    }

    /**
     * Reads ro.build.version.emui through SystemPropUtil and takes the number after the underscore
     * of a leading "EmotionUI_" prefix. For example, "EmotionUI_10.1.0" matches "EmotionUI_10",
     * splits into two parts, and yields 10. An empty property, a value without that prefix, or any
     * exception gives 0.
     */
    public static int getEmuiVersion() {
        try {
            String emuiVersion = SystemPropUtil.get("ro.build.version.emui");
            if (TextUtils.isEmpty(emuiVersion)) {
                return 0;
            }
            Matcher matcher = Pattern.compile("^EmotionUI_[0-9]+").matcher(emuiVersion);
            if (matcher.find()) {
                String group = matcher.group(0);
                if (!isBlank(group)) {
                    String[] split = group.split("_");
                    if (split.length == 2) {
                        try {
                            return Integer.parseInt(split[1]);
                        } catch (NumberFormatException unused) {
                            HiAdLog.warn("HiAdTools", "get emui version error!");
                        }
                    }
                }
                return 0;
            }
            HiAdLog.warn("HiAdTools", "can not find versionName:" + emuiVersion);
            return 0;
        } catch (RuntimeException e) {
            StringBuilder builder = new StringBuilder();
            builder.append("getEmuiVersion RuntimeException:");
            builder.append(e.getClass().getSimpleName());
            HiAdLog.error("HiAdTools", builder.toString());
            return 0;
        } catch (Exception e2) {
            StringBuilder builder = new StringBuilder();
            builder.append("getEmuiVersion Exception:");
            builder.append(e2.getClass().getSimpleName());
            HiAdLog.error("HiAdTools", builder.toString());
            return 0;
        }
    }

    /**
     * Starts the remote "queryCacheRefreshIntvl " call through AppDownloadService when no interval
     * is cached, or when RequestIntervalUtil allows a new request for that key after 1800000 ms
     * (30 minutes). It then returns the static field as it stands at that moment, or 600000 ms (10
     * minutes) while nothing is cached.
     */
    public static int getCacheRefreshInterval(Context context) {
        if (cacheRefreshInterval == null || RequestIntervalUtil.shouldRequest("requsetCacheRefreshIntvl", 1800000)) {
            AppDownloadService.getInstance(context).call("queryCacheRefreshIntvl ", "", new RefreshCallback(), String.class);
        }
        Integer num = cacheRefreshInterval;
        if (num == null) {
            return 600000;
        }
        return num.intValue();
    }

    /**
     * Returns the total size in bytes of the file system that holds the path. An invalid path
     * makes StatFs throw IllegalArgumentException, and that or any other failure gives null.
     */
    public static Long getDiskTotalSpace(String str) {
        try {
            return Long.valueOf(new StatFs(str).getTotalBytes());
        } catch (IllegalArgumentException e) {
            HiAdLog.warn("FileUtil", "getDiskTotalSpace " + e.getClass().getSimpleName());
            return null;
        } catch (Throwable th) {
            HiAdLog.warn("FileUtil", "getDiskTotalSpace " + th.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * Returns the space available to the app as available blocks times block size, so 1000 blocks
     * of 4096 bytes give 4096000. Any failure gives null, so callers must not unbox the result
     * blindly.
     */
    public static Long getDiskFreeSpace(String str) {
        try {
            StatFs statFs = new StatFs(str);
            long blockSize = statFs.getBlockSizeLong();
            return Long.valueOf(statFs.getAvailableBlocksLong() * blockSize);
        } catch (IllegalArgumentException e) {
            HiAdLog.warn("FileUtil", "getDiskFreeSpace " + e.getClass().getSimpleName());
            return null;
        } catch (Throwable th) {
            HiAdLog.warn("FileUtil", "getDiskFreeSpace " + th.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * Formats a byte count as megabytes with one decimal inside the hiad_data_size_prompt string.
     * 5242880 bytes gives 5.0, while 1000 bytes gives about 0.00095 and is raised to the 0.1
     * floor. The default locale decides the decimal separator, so some locales show 5,0. A null
     * context gives "".
     */
    public static String formatDataSize(Context context, long j) {
        if (context == null) {
            return "";
        }
        float f = (float) j;
        float f2 = (f * 1.0f) / 1048576.0f;
        if (f2 < 0.1f) {
            f2 = 0.1f;
        }
        return context.getString(R.string.hiad_data_size_prompt, new Object[]{String.format(Locale.getDefault(), "%.1f", new Object[]{Float.valueOf(f2)})});
    }

    /**
     * Returns true for a non-null context unless the device is non-exempt and accepted by
     * isHuaweiDevice. For those devices, the package chosen by getHuaweiHmsPackage must report a
     * version code that parses as an Integer and is at least 40000300; a missing package or an
     * unparseable version gives false.
     */
    public static boolean isHmsSupported(Context context) {
        if (context == null) {
            return false;
        }
        int i = Build.VERSION.SDK_INT;
        if (1 == 0) {
            HiAdLog.info("HiAdTools", "current api level is: %s, not support api level", String.valueOf(i));
            return false;
        }
        if (!DeviceConfigUtil.getInstance(context).isExemptDevice() && DeviceConfigUtil.isHuaweiDevice(context)) {
            String version = HashUtil.getVersionCode(context, getHuaweiHmsPackage(context));
            Integer integer = toInteger(version);
            if (integer != null && integer.intValue() >= 40000300) {
                return true;
            }
            HiAdLog.info("HiAdTools", "hms is not installed or hms version is too low, version is: " + version);
            return false;
        }
        return true;
    }

    /**
     * Tries three package names in a fixed priority and returns the first installed one. When none
     * is installed it still returns the first name, so callers always get a non-null package to
     * target.
     */
    public static String getHuaweiHmsPackage(Context context) {
        if (isPackageInstalled(context, "com.huawei.hwid")) {
            return "com.huawei.hwid";
        }
        if (isPackageInstalled(context, "com.huawei.hms")) {
            return "com.huawei.hms";
        }
        if (isPackageInstalled(context, "com.huawei.hwid.tv")) {
            return "com.huawei.hwid.tv";
        }
        return "com.huawei.hwid";
    }

    public static void removeSplashBlockCache(Context context) {
        AppDownloadService.getInstance(context).call("removeExSplashBlock", null, null, null);
    }

    /**
     * Chooses how to open str. A null context is logged and ignored, and a blank value opens the
     * fixed default deep link. An http or https URL goes to an external browser through
     * openLinkInBrowser, and anything else is treated as a deep link for the package from
     * getHuaweiHmsPackage.
     */
    public static void handleWhyEvent(Context context, String str) {
        if (context == null) {
            HiAdLog.warn("HiAdTools", "processWhyEvent context is null, return");
            return;
        }
        if (isBlank(str)) {
            openDeepLink(context, "hwpps://ad");
            HiAdLog.debug("HiAdTools", "processWhyEvent cloud download url is empty, use default!");
            return;
        }
        if (isHttpUrl(str)) {
            openLinkInBrowser(context, str);
        } else {
            openDeepLink(context, str);
        }
        HiAdLog.debug("HiAdTools", "processWhyEvent url = " + str);
    }

    /**
     * Reads the single character at index i of a switch string as a digit, so ("1021", 2) gives 2.
     * An index at or past the end, an empty string, or a non-digit character gives null. A
     * negative i makes substring throw, and the RuntimeException handler turns that into null too.
     */
    public static Integer getSwitchValue(String str, int i) {
        Exception exc;
        String str2;
        if (TextUtils.isEmpty(str) || str.length() <= i) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(str.substring(i, i + 1)));
        } catch (RuntimeException e) {
            exc = e;
            str2 = "getSwitch RuntimeException:";
        } catch (Exception e2) {
            exc = e2;
            str2 = "getSwitch Exception:";
        }
        HiAdLog.warn("SwitchUtil", str2 + exc.getClass().getSimpleName());
        return null;
    }

    /**
     * Starts an intent that has no action and carries only the deep-link data. It is restricted to
     * the package from getHuaweiHmsPackage and started in a new task (268435456 is
     * FLAG_ACTIVITY_NEW_TASK), so a non-Activity context works. Every Throwable, including
     * ActivityNotFoundException, is logged and swallowed.
     */
    public static void openDeepLink(Context context, String deeplink) {
        if (isBlank(deeplink)) {
            HiAdLog.warn("HiAdTools", "openLinkByDeepLink deepLinkUrl is null, return");
            return;
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(268435456);
            intent.setPackage(getHuaweiHmsPackage(context));
            intent.setData(Uri.parse(deeplink));
            context.startActivity(intent);
        } catch (Throwable th) {
            HiAdLog.warn("HiAdTools", "openLinkByDeepLink " + th.getClass().getSimpleName());
        }
    }

    /**
     * A case-sensitive prefix test against the HTTP and HTTPS Scheme values; null gives false.
     */
    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith(Scheme.HTTP.toString()) || url.startsWith(Scheme.HTTPS.toString()));
    }

    /**
     * Starts ACTION_VIEW for the URL with flags 268468224, which is FLAG_ACTIVITY_NEW_TASK plus
     * FLAG_ACTIVITY_CLEAR_TASK. Blank input and any start failure both end at the single warning
     * below, while a successful start returns early and logs nothing.
     */
    private static void openLinkInBrowser(Context context, String url) {
        String message;
        if (isBlank(url)) {
            message = "openLinkInBrowser url is null, return";
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                intent.setFlags(268468224);
                context.startActivity(intent);
                return;
            } catch (Throwable th) {
                message = "openLinkInBrowser " + th.getClass().getSimpleName();
            }
        }
        HiAdLog.warn("HiAdTools", message);
    }

    /**
     * Opening in "rw" mode creates the file if it is missing and its parent exists; a file that
     * cannot be opened or created is reported as FileNotFoundException. The content ends at its
     * original length.
     */
    public static void touchFileModifyTime(File file) {
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            long length = randomAccessFile.length();
            // growing and shrinking back the file updates its modification time
            randomAccessFile.setLength(length + 1);
            randomAccessFile.setLength(length);
        } catch (FileNotFoundException unused) {
            HiAdLog.error("FileUtil", "fail to update modify time, file not exist");
        } catch (IOException unused2) {
            HiAdLog.error("FileUtil", "fail to update modify time, read file exception");
        } finally {
            closeQuietly(randomAccessFile);
        }
    }

    /**
     * Follows the same contract as getExternalCachePath: "" for a null context, and null when the
     * directory is unavailable or an exception occurs.
     */
    public static String getExternalFilesPath(Context context) {
        if (context == null) {
            return "";
        }
        try {
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                return externalFilesDir.getAbsolutePath();
            }
            return null;
        } catch (Exception unused) {
            HiAdLog.warn("StorageUtils", "getExternalFilesDir exception, use memory card folder.");
            return null;
        }
    }

    /**
     * Never returns null: a null context or a null files directory gives "".
     */
    public static String getFilesDirPath(Context context) {
        if (context == null) {
            return "";
        }
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            return "";
        }
        return filesDir.getAbsolutePath();
    }

    /**
     * Hashes the file in 8 KB chunks with SHA-256 and compares the lower-case hex from bytesToHex
     * with the expected value, ignoring case. A blank expectation returns false directly. A
     * missing or empty file, or a read error, leaves the digest null, and equalsIgnoreCase(null)
     * is false, so each of these failures also returns false.
     */
    public static boolean verifySha256(final String expectedSha256, final File file) {
        if (isBlank(expectedSha256)) {
            return false;
        }
        String str = null;
        if (isNonEmptyFile(file)) {
            FileInputStream fileInputStream = null;
            try {
                MessageDigest instance = MessageDigest.getInstance("SHA-256");
                fileInputStream = new FileInputStream(file);
                byte[] bArr = new byte[8192];
                boolean z = false;
                // z records that at least one byte was read, so a file that has become empty since
                // the length check produces no digest.
                while (true) {
                    int read = fileInputStream.read(bArr);
                    if (read <= 0) {
                        break;
                    }
                    instance.update(bArr, 0, read);
                    z = true;
                }
                if (z) {
                    str = bytesToHex(instance.digest());
                }
            } catch (IOException | NoSuchAlgorithmException unused) {
                HiAdLog.warn("Sha256Util", "fail to get file sha256");
            } finally {
                closeQuietly(fileInputStream);
            }
        }
        return expectedSha256.equalsIgnoreCase(str);
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncation: 10 dp
     * at density 2.75 is 27.5 + 0.5 = 28 px. Zero, negative input or a null context gives 0.
     */
    public static int dpToPx(Context context, float f) {
        if (context == null) {
            return 0;
        }
        if (f <= 0.0f) {
            return 0;
        }
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Uses the same rounding as dpToPx, but scaledDensity also includes the user's font-size
     * setting; 14 sp at scaled density 3.0 gives 42 px.
     */
    public static int spToPx(Context context, float f) {
        if (context == null) {
            return 0;
        }
        if (f <= 0.0f) {
            return 0;
        }
        return (int) ((f * context.getResources().getDisplayMetrics().scaledDensity) + 0.5f);
    }

    /**
     * True when getPackageInfo finds the package; an empty name, a null context or a failed lookup
     * counts as not installed.
     */
    public static boolean isPackageInstalled(Context context, String str) {
        return getPackageInfo(context, str) != null;
    }

    /**
     * Gives null when the package is absent or any exception occurs.
     */
    public static String getVersionName(Context context, String str) {
        try {
            PackageInfo packageInfo = getPackageInfo(context, str);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
            return null;
        } catch (Exception unused) {
            HiAdLog.warn("ApkUtil", "getVersionName fail");
            return null;
        }
    }

    /**
     * Reads this app's own version name. A null context gives null. A null package manager leads
     * to a NullPointerException that the second handler catches, so every failure ends in null.
     */
    public static String getAppVersionName(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 16384);
            if (packageInfo != null) {
                return packageInfo.versionName;
            }
            return null;
        } catch (PackageManager.NameNotFoundException unused) {
            HiAdLog.warn("ApkUtil", "getPackageInfo NameNotFoundException");
        } catch (Exception unused2) {
            HiAdLog.warn("ApkUtil", "getPackageInfo Exception");
        }
        return null;
    }

    /**
     * Picks a string resource. Where isChinaRom is true, it first looks up a resource named
     * resName plus "_zh" in this app's package (for example "hint" looks for hint_zh) and formats
     * it with formatArgs. If that name is missing, getIdentifier returns 0, getString throws, and
     * the code logs the error and falls back to resId. The fallback passes format arguments only
     * when at least one was supplied.
     */
    public static String getLocalizedString(Context context, int resId, String resName, Object... formatArgs) {
        Resources resources = context.getResources();
        String result = null;
        try {
            if (DeviceConfigUtil.getInstance(context).isChinaRom()) {
                int identifier = resources.getIdentifier(resName + "_zh", "string", context.getPackageName());
                result = formatArgs != null ? resources.getString(identifier, formatArgs) : resources.getString(identifier);
            }
        } catch (RuntimeException e) {
            HiAdLog.error("StringUtils", "getChinaString " + e.getClass().getSimpleName());
        } catch (Exception e2) {
            HiAdLog.error("StringUtils", "getChinaString " + e2.getClass().getSimpleName());
        }
        if (result == null) {
            if (formatArgs != null && formatArgs.length > 0) {
                result = resources.getString(resId, formatArgs);
            } else {
                result = resources.getString(resId);
            }
        }
        return result;
    }

    /**
     * Starts the activity described by the intent URI str2, narrowed to package str when str is
     * non-empty, once parseAndCheckIntent has confirmed that something can handle it. Non-Activity
     * contexts add FLAG_ACTIVITY_NEW_TASK (268435456). Returns false when parsing or resolution
     * fails or the start throws.
     */
    public static boolean openAppWithIntent(Context context, String str, String str2) {
        HiAdLog.info("ApkUtil", "openApp intent");
        try {
            if (context.getPackageManager() != null) {
                Intent parseAndCheckIntent = parseAndCheckIntent(context, str2, str);
                if (parseAndCheckIntent == null) {
                    return false;
                }
                if (!(context instanceof Activity)) {
                    parseAndCheckIntent.addFlags(268435456);
                }
                context.startActivity(parseAndCheckIntent);
                return true;
            }
        } catch (ActivityNotFoundException unused) {
            HiAdLog.warn("ApkUtil", "activity not exist");
        } catch (Exception unused2) {
            HiAdLog.warn("ApkUtil", "handle intent url fail");
        }
        return false;
    }

    /**
     * Turns an encoded intent URI into an Intent and returns it only if at least one activity
     * resolves it; an empty URI or any failure gives null. The URI is percent-decoded first and
     * parsed with flag 1, URI_INTENT_SCHEME, so intent: URIs are accepted.
     */
    public static Intent parseAndCheckIntent(Context context, String intentUri, String packageName) {
        try {
            if (TextUtils.isEmpty(intentUri)) {
                return null;
            }
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                Intent intent = Intent.parseUri(Uri.decode(intentUri), 1);
                // Clears the selector and strips all four URI-grant flags, so the started activity
                // receives no read, write, persistable or prefix URI grants through this intent,
                // and the resolution check below applies to the intent itself.
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                // An explicit component inside this app's own package is dropped, leaving the
                // intent implicit so it cannot name this app's components directly.
                if (intent.getComponent() != null
                        && TextUtils.equals(intent.getComponent().getPackageName(), context.getPackageName())) {
                    intent.setComponent(null);
                }
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName);
                }
                // setDataAndTypeAndNormalize lower-cases the scheme and MIME type, so data with an
                // upper-case scheme still matches intent filters written in lower case.
                if (intent.getData() != null) {
                    intent = intent.setDataAndTypeAndNormalize(intent.getData(), intent.getType());
                }
                // Checking queryIntentActivities before returning lets callers report failure here
                // instead of catching ActivityNotFoundException later.
                if (!packageManager.queryIntentActivities(intent, 0).isEmpty()) {
                    return intent;
                }
            }
            return null;
        } catch (URISyntaxException unused) {
            HiAdLog.warn("ApkUtil", "parseAndCheckIntent, parse uri fail");
        } catch (ActivityNotFoundException unused2) {
            HiAdLog.warn("ApkUtil", "parseAndCheckIntent, activity not exist");
        } catch (Exception unused3) {
            HiAdLog.warn("ApkUtil", "handle intent url fail");
        }
        return null;
    }

    /**
     * Launches the package's launcher entry from getLaunchIntentForPackage. Returns false when the
     * package has no launchable activity or the package manager is null. Unlike openAppWithIntent,
     * it does not catch start failures, which reach the caller.
     */
    public static boolean openAppMainPage(Context context, String str) {
        HiAdLog.info("ApkUtil", "open app main page");
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(str);
            if (launchIntentForPackage == null) {
                return false;
            }
            if (!(context instanceof Activity)) {
                launchIntentForPackage.addFlags(268435456);
            }
            launchIntentForPackage.setPackage(str);
            context.startActivity(launchIntentForPackage);
            return true;
        }
        return false;
    }

    /**
     * Blank input gives null. The text is not trimmed, so " 12" fails to parse and also gives
     * null, while "12" gives 12.
     */
    public static Long toLong(String str) {
        if (isBlank(str)) {
            return null;
        }
        try {
            return Long.valueOf(str);
        } catch (NumberFormatException e) {
            StringBuilder builder = StringUtils2.newBuilder("toLong NumberFormatException:");
            builder.append(e.getClass().getSimpleName());
            HiAdLog.error("StringUtils", builder.toString());
            return null;
        }
    }

    /**
     * Follows the same rules as toLong; a value outside the int range, such as "3000000000",
     * throws NumberFormatException and gives null.
     */
    public static Integer toInteger(String str) {
        if (isBlank(str)) {
            return null;
        }
        try {
            return Integer.valueOf(str);
        } catch (NumberFormatException e) {
            StringBuilder builder = StringUtils2.newBuilder("toInteger NumberFormatException:");
            builder.append(e.getClass().getSimpleName());
            HiAdLog.error("StringUtils", builder.toString());
            return null;
        }
    }

    /**
     * Deletes the final character when it equals c; a null or empty builder is left untouched. For
     * example, "a,b," with ',' becomes "a,b", and only one trailing copy is removed.
     */
    public static void removeTrailingChar(StringBuilder sb, char c) {
        if (sb != null) {
            String valueOf = String.valueOf(c);
            String str = "";
            if (sb.length() > 0) {
                str = sb.substring(sb.length() - valueOf.length(), sb.length());
            }
            if (valueOf.equals(str)) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
    }

    /**
     * Removes exactly one final character when the last occurrence of str2 starts at the final
     * index, which for a one-character str2 means the string ends with it. ("path/", "/") gives
     * "path", and ("a/b", "/") stays unchanged. Empty input or a null str2 returns str as is.
     */
    public static String removeTrailingSuffix(String str, String str2) {
        return (TextUtils.isEmpty(str) || str2 == null || str.lastIndexOf(str2) != str.length() - 1) ? str : str.substring(0, str.length() - 1);
    }

    public static String getHostFromUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            if (!URLUtil.isNetworkUrl(str)) {
                HiAdLog.warn("StringUtils", "url don't starts with http or https");
                return null;
            }
            if (str.contains("{")) {
                str = str.replaceAll("\\{", "");
            }
            if (str.contains("}")) {
                str = str.replaceAll("\\}", "");
            }
            return new URI(str).getHost();
        } catch (URISyntaxException e) {
            StringBuilder builder = StringUtils2.newBuilder("getHostByURI error : ");
            builder.append(e.getClass().getSimpleName());
            HiAdLog.error("StringUtils", builder.toString());
            return null;
        }
    }

    /**
     * Hashes at most the first 100 characters, encoded as UTF-8, with HashUtil.digest and returns
     * the hex from bytesToHex. A 150-character string and its 100-character prefix therefore give
     * the same result. Null and empty input are returned unchanged, and any failure gives "".
     */
    public static String hashInput(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return raw;
        }
        try {
            if (raw.length() > 100) {
                raw = raw.substring(0, 100);
            }
            return bytesToHex(HashUtil.digest(raw.getBytes("UTF-8")));
        } catch (Throwable th) {
            HiAdLog.warn("StringUtils", "formatInput Exception: %s", th.getClass().getSimpleName());
            return "";
        }
    }

    /**
     * Decides whether a WebView SSL error may be passed over by checking the server certificate
     * against the CA certificates from loadBksCA. An issuer is accepted only when the server
     * signature verifies with its public key, both certificates are valid now, and its subject DN
     * equals the server's issuer DN. Acceptance proceeds and anything else cancels. With a
     * callback, the decision runs as a task on ExecutorHolder.executor, and the callback must be a
     * WebViewSslHandler because it is cast.
     */
    public static void checkServerCertificate(SslErrorHandler sslErrorHandler, SslError sslError, String webUrl, Context context, SslErrorCallback callback) {
        boolean z = false;
        String str = "CertificateChainVerify";
        String str2 = "WebViewSSLCheck";
        X509Certificate serverCertificate = getServerCertificate(sslError);
        // If the keystore fails to load, this list is empty, no issuer is tried, and the request
        // is cancelled.
        List<X509TrustManager> trustManagers = loadBksCA(context);
        // The label lets the first accepted issuer leave both the trust-manager loop and the
        // certificate loop at once; each rejection uses continue to try the next issuer.
        search:
        for (X509TrustManager x509TrustManager : trustManagers) {
            for (X509Certificate issuerCertificate : x509TrustManager == null ? new X509Certificate[0] : x509TrustManager.getAcceptedIssuers()) {
                PublicKey publicKey = issuerCertificate.getPublicKey();
                try {
                    serverCertificate.verify(publicKey);
                } catch (CertificateException e) {
                    HiAdLog.error(str, StringUtils2.newBuilder("verify: publickey CertificateException").append(e.getMessage()).toString());
                    continue;
                } catch (InvalidKeyException e2) {
                    HiAdLog.error(str, StringUtils2.newBuilder("verify: publickey InvalidKeyException").append(e2.getMessage()).toString());
                    continue;
                } catch (NoSuchAlgorithmException e3) {
                    HiAdLog.error(str, StringUtils2.newBuilder("verify: publickey NoSuchAlgorithmException").append(e3.getMessage()).toString());
                    continue;
                } catch (NoSuchProviderException e4) {
                    HiAdLog.error(str, StringUtils2.newBuilder("verify: publickey NoSuchProviderException").append(e4.getMessage()).toString());
                    continue;
                } catch (SignatureException e5) {
                    HiAdLog.error(str, StringUtils2.newBuilder("verify: publickey SignatureException").append(e5.getMessage()).toString());
                    continue;
                }
                if (!verifyCertificateDate(new X509Certificate[]{issuerCertificate, serverCertificate}, new Date())) {
                    HiAdLog.error(str, "verify: date not right");
                    continue;
                }
                Principal subjectDN = issuerCertificate.getSubjectDN();
                Principal issuerDN = serverCertificate.getIssuerDN();
                if (subjectDN.equals(issuerDN)) {
                    z = true;
                    break search;
                }
                // Both DNs are logged only when debug logging is on, to show which names failed to
                // match.
                if (HiAdLog.isDebugEnabled()) {
                    HiAdLog.error(str, StringUtils2.newBuilder("verify: first principal is : ").append(subjectDN.getName()).toString());
                    StringBuilder sb = new StringBuilder();
                    sb.append("verify: seconde principal is : ");
                    sb.append(issuerDN.getName());
                    HiAdLog.error(str, sb.toString());
                }
            }
        }
        if (z) {
            Log.e(str2, "checkServerCertificateNew: proceed");
            if (callback != null) {
                WebViewSslHandler sslHandler = (WebViewSslHandler) callback;
                HiAdLog.debug(WebViewLogTagProvider.getTag(), "onProceed:" + webUrl);
                ExecutorHolder.executor.execute(new SslProceedTask(sslHandler));
            } else {
                sslErrorHandler.proceed();
            }
            return;
        }
        Log.e(str2, "checkServerCertificateNew: cancel");
        if (callback != null) {
            WebViewSslHandler sslHandler = (WebViewSslHandler) callback;
            HiAdLog.debug(WebViewLogTagProvider.getTag(), "onCancel:" + webUrl);
            ExecutorHolder.executor.execute(new SslCancelTask(sslHandler));
        } else {
            sslErrorHandler.cancel();
        }
    }

    /**
     * Loads the asset hiadincas.bks as a BKS keystore, initialises an X509 TrustManagerFactory
     * with it, and keeps only the X509TrustManager instances. Any load error is logged and an
     * empty list is returned, so callers never see an exception.
     */
    private static List<X509TrustManager> loadBksCA(Context context) {
        InputStream inputStream = null;
        List<X509TrustManager> arrayList = new ArrayList<>();
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance("X509");
            KeyStore instance2 = KeyStore.getInstance("bks");
            inputStream = context.getAssets().open("hiadincas.bks");
            inputStream.reset();
            instance2.load(inputStream, "".toCharArray());
            instance.init(instance2);
            for (TrustManager trustManager : instance.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    X509TrustManager x509TrustManager = (X509TrustManager) trustManager;
                    arrayList.add(x509TrustManager);
                }
            }
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            Log.e("WebViewSSLCheck", "loadBksCA: exception : " + e.getMessage());
        } finally {
            closeQuietly(inputStream);
        }
        return arrayList;
    }

    /**
     * Recovers the encoded bytes that SslCertificate.saveState stores under "x509-certificate" and
     * parses them as an X509Certificate; a missing entry or a parse error gives null.
     */
    private static X509Certificate getServerCertificate(SslError sslError) {
        Bundle saveState = SslCertificate.saveState(sslError.getCertificate());
        X509Certificate x509Certificate = null;
        byte[] byteArray = saveState.getByteArray("x509-certificate");
        if (byteArray != null) {
            try {
                x509Certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(byteArray));
            } catch (CertificateException e) {
                HiAdLog.error("CertificateChainVerify", "exception", e);
            }
        }
        return x509Certificate;
    }

    /**
     * Returns true only if every certificate is valid at the given date; the first expired or
     * not-yet-valid certificate is logged and ends the loop with false.
     */
    private static boolean verifyCertificateDate(X509Certificate[] x509CertificateArr, Date date) {
        boolean z = true;
        for (X509Certificate x509Certificate : x509CertificateArr) {
            try {
                x509Certificate.checkValidity(date);
            } catch (CertificateExpiredException | CertificateNotYetValidException e) {
                StringBuilder builder = StringUtils2.newBuilder("verifyCertificateDate: exception : ");
                builder.append(e.getMessage());
                HiAdLog.error("CertificateChainVerify", builder.toString());
                z = false;
            }
            if (!z) {
                break;
            }
        }
        return z;
    }

    /**
     * Fields 5, 11, 12, 13 and 14 are DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
     * The date moves back i days, then the hour is set to 24, which the lenient Calendar rolls
     * into midnight of the following day. So a date on day 10 with i = 1 goes to day 9, and hour
     * 24 gives 00:00:00.000 at the start of day 10. Crossing a month boundary is handled by the
     * same leniency.
     */
    public static Date getStartOfDayDaysAgo(Date date, int i) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(5, instance.get(5) - i);
        instance.set(11, 24);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTime();
    }

    public static String describeNullness(Object obj) {
        return obj == null ? "null" : "not null";
    }

    /**
     * Returns a String unchanged, any other non-null object through String.valueOf, and null for
     * null rather than the text "null".
     */
    public static String toStringOrNull(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj != null) {
            return String.valueOf(obj);
        }
        return null;
    }

    /**
     * Stamps the dispatch time on delayInfo and queues an AdLoadedTask. Without both a context and
     * a DelayInfo nothing is dispatched, and the results are dropped silently.
     */
    public static <T extends IAd> void dispatchAdResult(Context context, final int i, final String str, final int i2, final Map<String, List<T>> map, final DelayInfo delayInfo) {
        if (delayInfo != null && context != null) {
            delayInfo.setResultDispatchTime(System.currentTimeMillis());
            AsyncDispatcher.execute(new AdLoadedTask(context, map, delayInfo, str, i2, i));
        }
    }

    /**
     * Looks up the application's display label with flag 128, GET_META_DATA; an unknown package or
     * any other exception gives null.
     */
    public static String getAppName(PackageManager packageManager, String str) {
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(str, 128);
            if (applicationInfo != null) {
                return packageManager.getApplicationLabel(applicationInfo).toString();
            }
            return null;
        } catch (PackageManager.NameNotFoundException unused) {
            HiAdLog.warn("ApkUtil", "getAppName NameNotFoundException");
            return null;
        } catch (Exception e) {
            HiAdLog.warn("ApkUtil", "getAppName Exception:" + e.getClass().getSimpleName());
            return null;
        }
    }

    /**
     * Formats the current time with the given pattern in the English locale, so month and day
     * names stay English whatever the device language. An invalid pattern makes SimpleDateFormat
     * throw IllegalArgumentException to the caller.
     */
    public static String formatCurrentDate(String str) {
        return new SimpleDateFormat(str, Locale.ENGLISH).format(new Date());
    }

    /**
     * Encodes i random bytes from generateSecureRandom with ArrayUtil.encode; if random generation
     * fails, the array being encoded is empty.
     */
    public static String generateRandomHex(int i) {
        return ArrayUtil.encode(generateSecureRandom(i));
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Central package lookup used by isPackageInstalled and getVersionName, with flag 128,
     * GET_META_DATA. It returns null for an empty name, a null context or package manager, an
     * unknown package, or any other exception, so null alone does not say which case occurred.
     */
    public static PackageInfo getPackageInfo(Context context, String str) {
        PackageManager packageManager;
        PackageInfo packageInfo = null;
        if (HiAdLog.isDebugEnabled()) {
            HiAdLog.debug("ApkUtil", "getPackageInfo, packageName:" + str);
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (context != null) {
            try {
                packageManager = context.getPackageManager();
                if (packageManager != null) {
                    packageInfo = packageManager.getPackageInfo(str, 128);
                }
            } catch (PackageManager.NameNotFoundException unused) {
                HiAdLog.warn("ApkUtil", "getPackageInfo NameNotFoundException");
            } catch (Exception unused2) {
                HiAdLog.warn("ApkUtil", "getPackageInfo Exception");
            }
        }
        return packageInfo;
    }

    /**
     * Walks the cause chain, checking at most 10 throwables, and returns true as soon as one is a
     * connection, timeout, host lookup, protocol or SSL exception. For example, an IOException
     * whose cause is a SocketTimeoutException returns true on the second step. The depth limit
     * also bounds the walk if a cause chain loops back on itself.
     */
    public static boolean isNetworkException(IOException exception) {
        if (exception == null) {
            return false;
        }
        Throwable th2 = exception;
        for (int i = 0; th2 != null && i < 10; i++) {
            if ((th2 instanceof PortUnreachableException) || (th2 instanceof ConnectException) || (th2 instanceof HttpRetryException) || (th2 instanceof SocketTimeoutException) || (th2 instanceof UnknownHostException) || (th2 instanceof NoRouteToHostException) || (th2 instanceof UnknownServiceException) || (th2 instanceof ProtocolException) || (th2 instanceof SSLKeyException) || (th2 instanceof SSLPeerUnverifiedException) || (th2 instanceof SSLProtocolException) || (th2 instanceof SSLHandshakeException) || (th2 instanceof SSLException)) {
                return true;
            }
            th2 = th2.getCause();
        }
        return false;
    }

    /**
     * Whether statistics are collected (ConfigStatCallback sets it from the server's answer).
     */
    public static boolean collectStatData;
}
