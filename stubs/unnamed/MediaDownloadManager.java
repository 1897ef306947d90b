package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ads SDK's media downloader: fetches requested files one at a time into the
 * app's cache (on Wi-Fi only when the request says so), checks the SHA-256 when asked, and keeps
 * the local file of each address.
 */
public class MediaDownloadManager {
    private final Context context;

    private final File cacheDir;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private final Map<String, String> localFiles = new ConcurrentHashMap<>();

    public MediaDownloadManager(Context context) {
        this.context = context.getApplicationContext();
        cacheDir = new File(this.context.getCacheDir(), "hiad_media");
    }

    public void addTask(final MediaDownloadRequest request) {
        if (request == null || request.url == null || localFiles.containsKey(request.url)) {
            return;
        }
        worker.execute(() -> download(request));
    }

    public String getLocalFile(String url) {
        return url == null ? null : localFiles.get(url);
    }

    private void download(MediaDownloadRequest request) {
        if (!request.anyNetwork && !onWifi()) {
            HiAdLog.info("MediaDownloadManager", "not on Wi-Fi, download skipped");
            return;
        }
        if (!(cacheDir.isDirectory() || cacheDir.mkdirs())) {
            return;
        }
        File target = new File(cacheDir, Integer.toHexString(request.url.hashCode()));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(request.timeoutSeconds * 1000);
            connection.setReadTimeout(request.timeoutSeconds * 1000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (request.checkSha256 && !request.sha256.equalsIgnoreCase(sha256(target))) {
                HiAdLog.warn("MediaDownloadManager", "hash mismatch, file dropped");
                deleteQuietly(target);
                return;
            }
            localFiles.put(request.url, target.getPath());
        } catch (IOException e) {
            HiAdLog.warn("MediaDownloadManager", "download failed: " + e.getClass().getSimpleName());
            deleteQuietly(target);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private boolean onWifi() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static String sha256(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static void deleteQuietly(File file) {
        if (file.exists() && !file.delete()) {
            HiAdLog.warn("MediaDownloadManager", "could not delete " + file.getName());
        }
    }
}
