package unnamed;

/**
 * Stand-in for the ads SDK's listener of a toggle item (RequestHolder): the new state.
 */
public interface ToggleCallback {
    void onToggled(boolean toggled);
}
