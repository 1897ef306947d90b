package unnamed;

/**
 * Stand-in for the ads SDK's feedback choice: the label shown and its reason.
 */
public class FeedbackChoice {
    public final String label;

    public final AdFeedbackReason reason;

    public FeedbackChoice(String label, AdFeedbackReason reason) {
        this.label = label;
        this.reason = reason;
    }
}
