package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ad.inter.data.VideoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ads SDK's video preloader: fetches an ad's video file into the app's cache
 * (through the SDK's VideoPreloadTask) and remembers the local file of each address; a local video
 * stands for itself.
 */
public class VideoPreloadManager {
    private static final int TIMEOUT_MS = 10000;

    private final File cacheDir;

    private final Map<String, String> localFiles = new ConcurrentHashMap<>();

    public VideoPreloadManager(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "hiad_video");
    }

    public void preload(VideoInfo videoInfo) {
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getVideoDownloadUrl())) {
            new VideoPreloadTask(this, videoInfo).run();
        }
    }

    /**
     * The local file of a preloaded video, or null.
     */
    public String getLocalFile(String url) {
        return url == null ? null : localFiles.get(url);
    }

    void download(VideoInfo videoInfo) {
        String url = videoInfo.getVideoDownloadUrl();
        if (videoInfo.isLocal()) {
            localFiles.put(url, url);
            return;
        }
        if (localFiles.containsKey(url) || !(cacheDir.isDirectory() || cacheDir.mkdirs())) {
            return;
        }
        File target = new File(cacheDir, Integer.toHexString(url.hashCode()));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            localFiles.put(url, target.getPath());
        } catch (IOException e) {
            HiAdLog.warn("VideoPreloadManager", "preload failed: " + e.getClass().getSimpleName());
            if (target.exists() && !target.delete()) {
                HiAdLog.warn("VideoPreloadManager", "partial file left");
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
