package unnamed;

/**
 * Stand-in for the ads SDK's answer to an asset request: the asset's address (the tree's
 * AdResult is another class).
 */
public class AdAssetResult {
    public final String url;

    public AdAssetResult(String url) {
        this.url = url;
    }
}
