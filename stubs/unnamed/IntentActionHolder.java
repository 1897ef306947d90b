package unnamed;

/**
 * Stand-in for the ads SDK's app launch action: the configuration key under which the user's
 * choice to launch is saved.
 */
public class IntentActionHolder {
    public final String configKey;

    public IntentActionHolder(String configKey) {
        this.configKey = configKey;
    }
}
