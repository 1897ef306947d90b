/*
 * Pairs a name with an AdFeedbackReason in public fields.
 */
package unnamed;

public class NamedValue {
    public String name;
    public AdFeedbackReason value;

    public NamedValue(String name, AdFeedbackReason value) {
        this.name = name;
        this.value = value;
    }
}
