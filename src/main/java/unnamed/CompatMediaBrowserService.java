/*
 * Forwards framework MediaBrowserService calls to the held callback, which must be a
 * MediaBrowserServiceCompat.d or each call throws ClassCastException. onGetRoot always returns
 * null after forwarding, and onLoadChildren hands the callback a ResultWrapper2 around the
 * framework result.
 */
package unnamed;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

public class CompatMediaBrowserService extends MediaBrowserService {
    public final BrowserCallback callback;

    public CompatMediaBrowserService(Context context, BrowserCallback cb) {
        attachBaseContext(context);
        this.callback = cb;
    }

    @Override 
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        BundleUtils.a(rootHints);
        ((MediaBrowserServiceCompat.d) this.callback).a(clientPackageName, clientUid, rootHints == null ? null : new Bundle(rootHints));
        return null;
    }

    @Override 
    public void onLoadChildren(String id, Result<List<MediaBrowser.MediaItem>> result) {
        ResultWrapper2<List<Parcel>> wrapper = new ResultWrapper2<>(result);
        ((MediaBrowserServiceCompat.d) this.callback).a(id, wrapper);
    }
}
