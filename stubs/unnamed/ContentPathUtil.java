package unnamed;

import android.net.Uri;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.openalliance.ad.db.bean.ContentResource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the ads SDK's content paths: content://PACKAGE.hiad.fileprovider/hiad/NAME addresses of its files, kept
 * under the app's files folder (hiad/NAME).
 */
public final class ContentPathUtil {
    private static final String SCHEME = "content://";

    private ContentPathUtil() {
    }

    public static boolean isContentPath(String path) {
        return path != null && path.startsWith(SCHEME);
    }

    public static String toFilePath(String contentPath) {
        if (!isContentPath(contentPath)) {
            return null;
        }
        String path = Uri.parse(contentPath).getPath();
        if (path == null || path.contains("..")) {
            return null;
        }
        return new File(NetworkUtils.getApplication().getFilesDir(), path).getAbsolutePath();
    }

    public static boolean copyToContentPath(File source, String contentPath, ContentResource resource) {
        String target = toFilePath(contentPath);
        if (target == null || source == null || !source.isFile()) {
            return false;
        }
        File targetFile = new File(target);
        File parent = targetFile.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            HiAdLog.warn("ContentPathUtil", "copy failed: " + e.getClass().getSimpleName());
            return false;
        }
    }

    public static boolean deleteContentPath(String contentPath) {
        String path = toFilePath(contentPath);
        return path != null && new File(path).delete();
    }

    /**
     * The local copy of a file fetched from the address (hiad/cache/HASH), or null when there is none.
     */
    public static String getLocalPath(String url) {
        if (url == null) {
            return null;
        }
        File file = new File(NetworkUtils.getApplication().getFilesDir(), "hiad/cache/" + Integer.toHexString(url.hashCode()));
        return file.isFile() ? file.getAbsolutePath() : null;
    }
}
