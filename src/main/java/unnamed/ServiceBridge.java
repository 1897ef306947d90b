package unnamed;

import android.content.Context;
import android.util.Pair;

/**
 * Singleton that forwards tag and text pairs to SdkUtils and to the callback registry.
 */
public class ServiceBridge {

    public static ServiceBridge instance;
    public Context context;

    /**
     * Constructor for the ServiceBridge class.
     */
    public ServiceBridge() {
        super();
    }

    /**
     * Singleton pattern for obtaining an instance of ServiceBridge class.
     *
     * @return The singleton instance. If it hasn't been created yet, a new one is instantiated and returned.
     */
    public static ServiceBridge getInstance() {
        // Class-level lock makes creation happen once even with concurrent first calls, at the
        // cost of locking on every call.
        synchronized (ServiceBridge.class) {
            if (instance == null) {
                instance = new ServiceBridge();
            }
            return instance;
        }
    }

    /**
     * Forwards the tag and text to SdkUtils.dispatchCallback.
     *
     * @param tag The tag passed on.
     * @param text The text passed on.
     * @return Always true.
     */
    public boolean logVerbose(String tag, String text) {
        SdkUtils.dispatchCallback(tag, text);
        return true;
    }

    /**
     * Forwards the tag and text to SdkUtils.invokeCallback.
     *
     * @param tag The tag passed on.
     * @param text The text passed on.
     * @return An empty string.
     */
    public String logDebug(String tag, String text) {
        // Although named for debug logging, this calls SdkUtils.invokeCallback, as logError does.
        SdkUtils.invokeCallback(tag, text);
        return "";
    }

    /**
     * Forwards the tag and text to SdkUtils.invokeCallback.
     *
     * @param tag The tag passed on.
     * @param text The text passed on.
     * @return An empty string.
     */
    public String logError(String tag, String text) {
        SdkUtils.invokeCallback(tag, text);
        return "";
    }

    /**
     * Invokes a callback based on the provided tag and text.
     *
     * @param tag The tag indicating the callback to be invoked.
     * @param text The content handed to the callback.
     * @return A Pair of empty strings.
     */
    public Pair<String, String> invokeCallback(String tag, String text) {
        // Tags without a registered config are ignored silently.
        InstConfig config = CallbackRegistry.getInstance().getInstConfig(tag);
        if (config != null) {
            config.getConfig(text);
        }
        return new Pair<String, String>("", "");
    }
}
