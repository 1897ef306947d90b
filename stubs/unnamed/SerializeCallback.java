package unnamed;

/**
 * Stand-in for the ads SDK's callback told of a parsed result.
 */
public interface SerializeCallback {
    void onParsed(Object result);
}
