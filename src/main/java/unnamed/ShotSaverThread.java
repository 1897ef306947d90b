/*
 * Saves screenshot frames as PNG files on a background thread. save copies the pixels on the
 * caller's thread and queues a job. run takes and runs the jobs one at a time, in queue order,
 * until it is interrupted. Each job logs its outcome and sends the result code and task id to the
 * player.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Writes the frames captured by EglFrameRenderer to PNG files on its own thread and reports each
 * result to the player (0 = saved, other codes as EglFrameRenderer gives them).
 */
public class ShotSaverThread extends Thread {
    private final PowerPlayer player;
    private final Player.MediaEventListener listener;
    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private volatile boolean running = true;

    public ShotSaverThread(PowerPlayer player, Player.MediaEventListener listener) {
        super("ShotSaverThread");
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void run() {
        // take blocks while the queue is empty. An interrupt during the wait ends the thread at
        // once.
        while (running) {
            try {
                queue.take().run();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void save(final ShotTask task, ByteBuffer pixels) {
        // Copies the pixels into a new buffer before queuing, because the job runs later while the
        // caller may reuse its buffer. rewind makes the copy start at position zero, whatever the
        // source position was.
        final ByteBuffer copy = ByteBuffer.allocate(pixels.capacity());
        pixels.rewind();
        copy.put(pixels);
        copy.rewind();
        queue.offer(new Runnable() {
            @Override
            public void run() {
                // The bitmap uses the task's width and height. The copied buffer must hold at
                // least width times height times four bytes for copyPixelsFromBuffer.
                Bitmap bitmap = Bitmap.createBitmap(task.width, task.height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(copy);
                File file = new File(task.config.getOutputPath(), task.id + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    notifyResult(task.id, 0, file.getPath());
                } catch (IOException e) {
                    // A failed write reports code 6 with an empty path. The finally block recycles
                    // the bitmap whether or not the write succeeded.
                    notifyResult(task.id, 6, "");
                } finally {
                    bitmap.recycle();
                }
            }
        });
    }

    public void notifyResult(String taskId, int code, String path) {
        ErrorLogger.printLog(1, "ShotSaverThread", "screenshot " + taskId + " result:" + code + " " + path);
        if (player != null) {
            player.sendScreenshotResult(code, taskId);
        }
    }

    public void shutdown() {
        // Clearing the flag alone would leave the loop blocked in take, so the thread is also
        // interrupted, which makes run return. Jobs still in the queue are not run.
        running = false;
        interrupt();
    }
}
