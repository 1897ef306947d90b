package unnamed;

/**
 * Told which address a player plays (the source and the one really played) and when it stops,
 * when a host registers one as ArrayUtil.urlObserver.
 */
public interface UrlObserver {
    /**
     * sourceUrl is the address asked for, playUrl the one really played.
     */
    void setUrl(String sourceUrl, String playUrl);

    /**
     * Called when playback of that pair stops.
     */
    void clearUrl(String sourceUrl, String playUrl);
}
