package unnamed;

public class ViewCallbackTask implements Runnable {
    public final com.huawei.openalliance.ad.views.a target;

    public ViewCallbackTask(com.huawei.openalliance.ad.views.a target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Puts off the static b call on target until this task runs.
        com.huawei.openalliance.ad.views.a.b(this.target);
    }
}
