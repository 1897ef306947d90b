package unnamed;

/**
 * What the unlike-label popup's controller offers its owners.
 */
public interface UnlikeLabelContract {
    /**
     * Lets a tap on the status bar dismiss the popup.
     */
    void dismissOnStatusBarClick();
}
