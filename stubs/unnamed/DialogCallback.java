package unnamed;

/**
 * Stand-in for the ads SDK's app dialog callback: the ad in the dialog was tapped, or the user
 * answered the dialog.
 */
public interface DialogCallback {
    void onAdClick();

    void onDialogResult(boolean confirmed);
}
