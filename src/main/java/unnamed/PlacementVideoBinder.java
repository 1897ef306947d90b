/*
 * Typed BaseView for IPlacementVideoView views, adding no members of its own.
 */
package unnamed;

import com.huawei.openalliance.ad.views.interfaces.IPlacementVideoView;

public interface PlacementVideoBinder<V extends IPlacementVideoView> extends BaseView<V> {
}
