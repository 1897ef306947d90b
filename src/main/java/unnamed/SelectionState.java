package unnamed;

public class SelectionState {
    /**
     * Starts at -1, which means no font index has been set yet.
     */
    public int initFontIndex = -1;

    public SelectionState() {
    }

}
