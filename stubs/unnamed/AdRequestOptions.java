package unnamed;

/**
 * Stand-in for the ads SDK's options of an asset request: the ad id, the asset types asked for
 * ("icon", ...) and two switches of the request.
 */
public class AdRequestOptions {
    public boolean hostConfigUtil;

    public boolean appParamUtil;

    public String assetTypes;

    public String adId;
}
