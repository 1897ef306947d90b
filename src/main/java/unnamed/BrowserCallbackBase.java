/*
 * Bridges framework MediaBrowser subscription results into the compat browser behind delegate.
 * Loaded children are converted with MediaItem.a and forwarded, and errors pass on only the parent
 * id. When the delegate's outer object holds a live connection, the converted list is sliced once
 * per registered callback. Each slice uses the PAGE and PAGE_SIZE extras of that callback's
 * options.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class BrowserCallbackBase<T extends BrowserOwner> extends MediaBrowser.SubscriptionCallback {
    public final T delegate;

    public BrowserCallbackBase(final T delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onChildrenLoaded(String parentId, List<MediaBrowser.MediaItem> children) {
        // The cast requires delegate to be a MediaBrowserCompat.j.a; any other BrowserOwner throws
        // ClassCastException here and in onError.
        MediaBrowserCompat.j.a delegate = (MediaBrowserCompat.j.a) this.delegate;
        WeakReference<MediaBrowserCompat.i> connectionRef = delegate.this$0.b;
        // A null reference and a cleared referent both take the unpaged path.
        MediaBrowserCompat.i connection = connectionRef == null ? null : connectionRef.get();
        if (connection == null) {
            delegate.this$0.a(parentId, MediaBrowserCompat.MediaItem.a(children));
        } else {
            List<MediaBrowserCompat.MediaItem> itemList= MediaBrowserCompat.MediaItem.a(children);
            List<MediaBrowserCompat.j> callbacks = connection.a();
            // optionsList is read by the same index as callbacks, so it must be at least as long.
            List<Bundle> optionsList = connection.b();
            for (int i = 0; i < callbacks.size(); ++i) {
                Bundle options = optionsList.get(i);
                if (options == null) {
                    delegate.this$0.a(parentId, itemList);
                } else {
                    List<MediaBrowserCompat.MediaItem> pageList;
                    if (itemList == null) {
                        pageList = null;
                    } else {
                        int page = options.getInt("android.media.browse.extra.PAGE", -1);
                        int pageSize = options.getInt("android.media.browse.extra.PAGE_SIZE", -1);
                        // -1 marks a missing extra; the whole list is passed only when both extras
                        // are missing.
                        if (page == -1 && pageSize == -1) {
                            pageList = itemList;
                        } else {
                            // Example: page 2 with size 10 gives 20 to 30. With 25 items the end
                            // clamps to 25. With 15 items the start is past the end, so the page
                            // is empty, as it also is for a negative page or a size below 1.
                            int fromIndex = pageSize * page;
                            int toIndex = fromIndex + pageSize;
                            if (page >= 0 && pageSize >= 1 && fromIndex < itemList.size()) {
                                if (toIndex > itemList.size()) {
                                    toIndex = itemList.size();
                                }
                                pageList = itemList.subList(fromIndex, toIndex);
                            } else {
                                pageList = Collections.emptyList();
                            }
                        }
                    }
                    delegate.this$0.a(parentId, pageList, options);
                }
            }
        }
    }

    @Override
    public void onError(String parentId) {
        ((MediaBrowserCompat.j.a) delegate).this$0.a(parentId);
    }
}
