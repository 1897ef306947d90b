package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the ads SDK's package check: the whitelist check of an installed package, keyed
 * by the SHA-256 of its first signing certificate ("" when the package or its signature is not
 * found).
 */
public class PackageAuthCheck extends ApiWhiteListChecker {
    public PackageAuthCheck(Context context, String packageName) {
        super(context, packageName, signatureKey(context, packageName));
    }

    @SuppressWarnings("deprecation")
    private static String signatureKey(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
