/*
 * Mutable holder for an ad's name and enabled flag, with plain setters.
 */
package unnamed;

/**
 * 广告结果
 */
public class AdResult {
    public String name;

    public boolean enabled;

    public void setName(String str) {
        this.name = str;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
