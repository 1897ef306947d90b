package unnamed;

import android.text.TextUtils;

import com.huawei.openalliance.ad.download.DownloadTask;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * App download queue.
 */
public class DownloadTaskQueue<T extends DownloadTask> {
    private static final String TAG = "AdapterDownloadQueue";

    public Queue<T> pendingTasks = new ConcurrentLinkedQueue<>();

    /**
     * Adds task to queue.
     *
     * @param task App download task
     */
    public void addTask(T task) {
        if (task == null) {
            return;
        }

        // Skips tasks already queued, by equals, so each task appears at most once.
        if (!pendingTasks.contains(task)) {
            pendingTasks.offer(task);
        }
    }

    /**
     * Removes task from queue.
     *
     * @param task App download task
     * @return {@code true} or {@code false} indicates whether the removal is successful
     */
    public boolean removeTask(T task) {
        // Returns false for null or for a task that is not queued.
        if (task != null && pendingTasks.contains(task)) {
            pendingTasks.remove(task);
            return true;
        }
        return false;
    }

    /**
     * Finds task by ID in queue.
     *
     * @param packageUri Task ID
     * @return The found task, or {@code null} if not found
     */
    public T findTask(String packageUri) {
        if (TextUtils.isEmpty(packageUri)) {
            return null;
        }
        if (HiAdLog.isDebugEnabled()) {
            HiAdLog.debug(TAG, "findTask, workingQueue.size:" + pendingTasks.size());
        }
        return findTaskFromQueue(packageUri, pendingTasks);
    }

    private T findTaskFromQueue(String packageUri, Queue<T> pendingTasks) {
        if (HiAdLog.isDebugEnabled()) {
            HiAdLog.debug(TAG, "findTaskFromQueue, taskId:" + packageUri);
        }
        T targetTask = null;
        if (TextUtils.isEmpty(packageUri)) {
            return targetTask;
        }
        // Returns the first task whose o() equals packageUri, or null.
        for (T task : pendingTasks) {
            if (packageUri.equals(task.getId())) {
                targetTask = task;
                break;
            }
        }

        return targetTask;
    }
}
