package unnamed;

/**
 * Click on an item of the hobby grid; the interest page opens its topic sheet.
 */
public interface ShowBottomListener {
    /**
     * position is the index of the clicked item in the hobby grid.
     */
    void onItemClick(int position);
}
