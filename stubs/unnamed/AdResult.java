package unnamed;

/**
 * Stand-in for the ads SDK's answer to an asset request: the asset's address.
 */
public class AdResult {
    public final String url;

    public AdResult(String url) {
        this.url = url;
    }
}
