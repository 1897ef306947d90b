/*
 * Abstract writer for boolean and long values. getInstance lazily creates a single PMImpl under
 * double-checked locking and returns that same object to every caller.
 */
package unnamed;

public abstract class PreferenceStore {

    public static volatile PreferenceStore instance;

    public abstract void putBoolean(String key, boolean value);

    public abstract void putLong(String key, long value);

    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PMImpl();
                }
            }
        }
        return instance;
    }
}
