package unnamed;

/**
 * Stand-in for the ads SDK's linked native ad (its members are read through LinkedNativeAdInfo).
 */
public interface LinkedNativeAd {
}
