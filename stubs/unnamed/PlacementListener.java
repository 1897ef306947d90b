package unnamed;

import com.huawei.openalliance.ad.inter.data.PlacementEvent;

/**
 * Stand-in for the ads SDK's listener of a placement view's media: told of its events.
 */
public interface PlacementListener {
    void onPlacementEvent(PlacementEvent event);
}
