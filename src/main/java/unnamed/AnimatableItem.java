package unnamed;

/**
 * A list item that shrinks while the list is pulled to refresh and plays an enter animation when
 * the refresh is done.
 */
public interface AnimatableItem {
    /**
     * 1 is full size. While a refresh runs the scale goes down to 0.95 at most.
     */
    void setScale(float scale);

    void playEnterAnimation();
}
