package unnamed;

/**
 * One entry of the network state history (NetworkSnapshot), as NetworkInfoCache keeps them.
 */
public interface NetworkState {
}
