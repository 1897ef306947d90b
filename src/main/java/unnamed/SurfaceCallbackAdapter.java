/*
 * Forwards SurfaceHolder lifecycle events to the linked surface view given at construction.
 * Creation logs under the view's own tag and hands over the holder's surface. A size change passes
 * only width and height, ignoring format, and destruction calls onSurfaceDestroyed.
 */
package unnamed;

import android.view.SurfaceHolder;

public class SurfaceCallbackAdapter implements SurfaceHolder.Callback {
    public final com.huawei.openalliance.ad.views.LinkedSurfaceView view;

    public SurfaceCallbackAdapter(com.huawei.openalliance.ad.views.LinkedSurfaceView view) {
        this.view = view;
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        com.huawei.openalliance.ad.views.LinkedSurfaceView owner;
        com.huawei.openalliance.ad.views.LinkedSurfaceView target;
        String tag;
        owner = this.view;
        tag = owner.getLogTag();
        HiAdLog.debug(tag, "surfaceCreated");
        target = this.view;
        // The view receives the holder's current surface only once the surface exists.
        target.setSurface(surfaceHolder.getSurface());
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        com.huawei.openalliance.ad.views.LinkedSurfaceView owner;
        owner = this.view;
        // The pixel format argument is not passed on.
        owner.onSurfaceSizeChanged(width, height);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        com.huawei.openalliance.ad.views.LinkedSurfaceView owner;
        owner = this.view;
        owner.onSurfaceDestroyed();
    }
}
