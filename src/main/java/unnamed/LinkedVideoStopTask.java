/*
 * Runnable that stops playback through the owner's controller, cast to LinkedVideoController and
 * read when the task runs.
 */
package unnamed;

/**
 * 停止关联视频播放的任务.
 */
public class LinkedVideoStopTask implements Runnable {

    /**
     * 构造方法.
     *
     * @param owner 持有视频控制器的对象
     */
    public LinkedVideoStopTask(LinkedVideoOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((LinkedVideoController) owner.controller).stop();
    }

    public final LinkedVideoOwner owner;
}
