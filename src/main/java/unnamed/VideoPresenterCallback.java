/*
 * Adds no members; it only narrows BoundValueHolder's type parameter to INativeVideoView subtypes.
 */
package unnamed;

import com.huawei.openalliance.ad.views.interfaces.INativeVideoView;

public interface VideoPresenterCallback<V extends INativeVideoView> extends BoundValueHolder<V> {
}
