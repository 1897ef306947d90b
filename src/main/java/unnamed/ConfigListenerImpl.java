/*
 * Listener whose constructor takes an AppConfig2 but keeps none of it.
 */
package unnamed;

public class ConfigListenerImpl implements ConfigListener {

    public ConfigListenerImpl(AppConfig2 config) {
    }
}
