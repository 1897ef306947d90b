package unnamed;

/**
 * Stand-in for the ads SDK's linked view of a landing page (the view that goes on playing a
 * linked ad's video above the page).
 */
public interface LinkedView {
    void destroy();
}
