/*
 * Result for a single media item that forwards its outcome to a ResultReceiver.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.os.ResultReceiver;

import androidx.media.MediaBrowserServiceCompat;

/**
 * 元素结果回调
 *
 */
public class ItemResultCallback extends MediaBrowserServiceCompat.Result {

    public final ResultReceiver resultReceiver;

    public ItemResultCallback(MediaBrowserServiceCompat service, Object tag, ResultReceiver resultReceiver) {
        super(tag);

        this.resultReceiver = resultReceiver;
    }

    @Override
    public void a(Object result) {
        MediaBrowserCompat.MediaItem item = (MediaBrowserCompat.MediaItem) result;
        // With bit 2 of mFlags set, code -1 is sent with no bundle. Otherwise code 0 is sent, with
        // the item in a Bundle under media_item.
        if ((this.mFlags & 2) != 0) {
            this.resultReceiver.b(-1, (Bundle) null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("media_item", item);
            this.resultReceiver.b(0, bundle);
        }
    }

}
