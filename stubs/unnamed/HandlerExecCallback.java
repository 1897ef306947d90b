package unnamed;

/**
 * Stand-in for the ads SDK's callback of a HandlerExecAgent (no member of it is called here).
 */
public interface HandlerExecCallback {
}
