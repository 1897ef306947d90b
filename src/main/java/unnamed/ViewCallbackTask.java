package unnamed;

public class ViewCallbackTask implements Runnable {
    public final com.huawei.openalliance.ad.views.BaseVideoView target;

    public ViewCallbackTask(com.huawei.openalliance.ad.views.BaseVideoView target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Puts off the detachSurface call on target until this task runs.
        com.huawei.openalliance.ad.views.BaseVideoView.detachSurface(this.target);
    }
}
