package unnamed;

/**
 * Stand-in for the ads SDK's media download request: what to fetch (address, size, hash to check),
 * on which network, for which placement ad, with a timeout (s) and a tag.
 */
public class MediaDownloadRequest {
    public final String url;

    public final int fileSize;

    public final boolean checkSha256;

    public final String sha256;

    public final int priority;

    public final boolean anyNetwork;

    public final String mime;

    public final String placementId;

    public final String contentId;

    public final int timeoutSeconds;

    public final boolean wifiOnly;

    public final int source;

    public Integer tag;

    public MediaDownloadRequest(String url, int fileSize, boolean checkSha256, String sha256, int priority,
            boolean anyNetwork, String mime, String placementId, String contentId, int timeoutSeconds,
            boolean wifiOnly, int source) {
        this.url = url;
        this.fileSize = fileSize;
        this.checkSha256 = checkSha256;
        this.sha256 = sha256;
        this.priority = priority;
        this.anyNetwork = anyNetwork;
        this.mime = mime;
        this.placementId = placementId;
        this.contentId = contentId;
        this.timeoutSeconds = timeoutSeconds;
        this.wifiOnly = wifiOnly;
        this.source = source;
    }
}
