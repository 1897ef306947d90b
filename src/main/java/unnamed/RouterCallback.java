/*
 * Registers with the system MediaRouter for live-video routes when built, then reports whether the
 * selected route has a presentation display; it also holds an output-allowed flag that callers
 * set.
 */
package unnamed;

import android.content.Context;
import android.media.MediaRouter;
import android.os.Handler;
import android.view.Display;

/**
 * Watches the media routes for an external display (output control, PowerPlayer.applyOutputControl).
 */
public class RouterCallback extends MediaRouter.SimpleCallback {
    public MediaRouter mediaRouter;
    public final Handler handler;
    public boolean outputAllowed = true;

    public RouterCallback(Context context, Handler handler) {
        this.handler = handler;
        if (context != null) {
            // A null context leaves mediaRouter null, so hasOutputDisplay then always answers
            // false.
            this.mediaRouter = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
            if (this.mediaRouter != null) {
                this.mediaRouter.addCallback(MediaRouter.ROUTE_TYPE_LIVE_VIDEO, this);
            }
        }
    }

    public void setOutputAllowed(boolean allowed) {
        this.outputAllowed = allowed;
    }

    public boolean hasOutputDisplay() {
        if (mediaRouter == null) {
            return false;
        }
        MediaRouter.RouteInfo route = mediaRouter.getSelectedRoute(MediaRouter.ROUTE_TYPE_LIVE_VIDEO);
        // A selected route with no presentation display counts the same as no route at all.
        Display display = route == null ? null : route.getPresentationDisplay();
        return display != null;
    }
}
