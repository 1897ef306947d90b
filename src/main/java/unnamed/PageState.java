/*
 * Page display states: normal content, loading, no data or no network.
 */
package unnamed;

public enum PageState {
    NORMAL,
    LOADING,
    NO_DATA,
    NO_NETWORK
}
