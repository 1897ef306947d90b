/*
 * Forwards the platform MediaBrowser subscription results to the object held in the inherited
 * callback field, passing each options bundle to BundleUtils.prepare first and converting loaded
 * children before handing them on.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

public class MediaSubscriptionCallback<T extends MediaBrowserOwner> extends BrowserCallbackBase<T> {
    public MediaSubscriptionCallback(T outer) {
        super(outer);
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children, Bundle options) {
        BundleUtils.prepare(options);
        ((MediaBrowserCompat.j.b) this.callback).this$0$.a(parentId, MediaBrowserCompat.MediaItem.a(children), options);
    }

    @Override
    public void onError(String parentId, Bundle options) {
        BundleUtils.prepare(options);
        ((MediaBrowserCompat.j.b) this.callback).this$0$.a(parentId, options);
    }
}
