/*
 * Delivers a video hash check result, together with the holder's video info, to the listener of
 * the holder's owner.
 */
package unnamed;

public class VideoHashCheckTask implements Runnable {

    public final VideoInfoTask holder;

    public final boolean result;

    public VideoHashCheckTask(VideoInfoTask holder, boolean check) {
        this.holder = holder;
        this.result = check;
    }

    @Override
    public void run() {
        holder.owner.listener.onCheckVideoHashResult(holder.videoInfo, result);
    }
}
