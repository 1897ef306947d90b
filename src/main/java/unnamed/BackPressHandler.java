package unnamed;

/**
 * A fragment that handles the back key itself; its activity hands the back press on to it.
 */
public interface BackPressHandler {
    /**
     * The activity passes each back press on to this.
     */
    void onBackPressed();
}
