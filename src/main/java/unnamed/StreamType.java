package unnamed;

/**
 * Stream format of the source, detected from its url (PowerPlayer.prepareSource).
 */
public enum StreamType {
    /**
     * Only DASH and HLS are told apart.
     */
    DASH,
    HLS
}
