package unnamed;

/**
 * Binds the base callback to NearbyServiceView.
 */
public interface NearbyServiceCallback extends BaseCallback<NearbyServiceView> {
}
