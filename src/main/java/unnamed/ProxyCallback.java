package unnamed;

/**
 * Callback that EppProxy hands to the native EPP proxy (OTTProxy.setCallback). OTTProxy registers
 * none, so it declares no events.
 */
public interface ProxyCallback {
}
