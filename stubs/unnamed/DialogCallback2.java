package unnamed;

/**
 * Stand-in for the ads SDK's answer of its two-button dialog (go on, or close); the tree also calls it DialogCallback,
 * the name of the app dialog's callback.
 */
public interface DialogCallback2 {
    void onContinue();

    void onClose(boolean checked);
}
