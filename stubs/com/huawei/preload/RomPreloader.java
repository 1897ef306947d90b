package com.huawei.preload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;

/**
 * Stand-in for the system video preload service (a plain stand-in): initCache names the cache
 * folder and its size bound; addCache queues a video and answers the listener at once (0 queued,
 * -1 refused); one worker downloads the first cacheSize bytes of each queued play address into
 * the folder, then deletes the oldest files while the folder is over its bound. Tasks can be
 * paused, resumed and removed.
 */
public class RomPreloader {
    public interface ResultListener {
        void onResult(int result);
    }

    private final Deque<RomCacheInfo> queue = new ArrayDeque<>();

    private File cacheDir;

    private long maxSize;

    private boolean paused;

    private ResultListener listener;

    private Thread worker;

    public void setResultListener(ResultListener resultListener) {
        listener = resultListener;
    }

    public synchronized boolean initCache(String path, int module, int maxCacheSize) {
        File dir = new File(path);
        if (!dir.isDirectory() || maxCacheSize <= 0) {
            return false;
        }
        cacheDir = dir;
        maxSize = maxCacheSize;
        return true;
    }

    public void addCache(RomCacheInfo info, int module) {
        int result;
        synchronized (this) {
            if (cacheDir == null || info.getPlayUrl() == null || info.getVodInfo() == null || cached(info).exists()) {
                result = -1;
            } else {
                queue.add(info);
                startWorker();
                notifyAll();
                result = 0;
            }
        }
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public synchronized void pauseAllTasks() {
        paused = true;
    }

    public synchronized void resumeAllTasks() {
        paused = false;
        notifyAll();
    }

    public synchronized void removeAllTasks() {
        queue.clear();
    }

    /**
     * The file a video is cached in, named by its key.
     */
    public synchronized File cached(RomCacheInfo info) {
        return new File(cacheDir, Integer.toHexString(info.getVodInfo().hashCode()));
    }

    private void startWorker() {
        if (worker != null) {
            return;
        }
        worker = new Thread(this::work, "RomPreloader");
        worker.setDaemon(true);
        worker.start();
    }

    private void work() {
        while (true) {
            RomCacheInfo info;
            synchronized (this) {
                while (paused || queue.isEmpty()) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                info = queue.poll();
            }
            try {
                download(info);
            } catch (IOException e) {
                cached(info).delete();
            }
            trim();
        }
    }

    private void download(RomCacheInfo info) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(info.getPlayUrl()).openConnection();
        if (info.getCacheSize() > 0) {
            connection.setRequestProperty("Range", "bytes=0-" + (info.getCacheSize() - 1));
        }
        File part = new File(cacheDir, cached(info).getName() + ".part");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            long total = 0;
            int read;
            while ((read = in.read(buffer)) > 0 && (info.getCacheSize() <= 0 || total < info.getCacheSize())) {
                int count = info.getCacheSize() <= 0 ? read : (int) Math.min(read, info.getCacheSize() - total);
                out.write(buffer, 0, count);
                total += count;
            }
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(cached(info))) {
            part.delete();
        }
    }

    private synchronized void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; total > maxSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
