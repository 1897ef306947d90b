/*
 * Runnable that captures a video view and a surface, then passes both to the static
 * BaseVideoView.attachSurface when run, on whatever thread runs it.
 */
package unnamed;

import android.view.Surface;

public class SurfaceAttachTask implements Runnable {
    public final com.huawei.openalliance.ad.views.BaseVideoView adView;
    public final Surface surface;

    public SurfaceAttachTask(com.huawei.openalliance.ad.views.BaseVideoView adView, Surface surface) {
        this.adView = adView;
        this.surface = surface;
    }

    @Override // java.lang.Runnable
    public void run() {
        com.huawei.openalliance.ad.views.BaseVideoView.attachSurface(this.adView, this.surface);
    }
}
