package unnamed;

/**
 * Stand-in for the ads SDK's event reporter of a native ad view (ContentHandler3 is the one implementation).
 */
public interface NativeAdController {
}
