package unnamed;

/**
 * A tab of the search page that searches a keyword.
 */
public interface SearchFragment {
    /**
     * SearchPageListener passes the input trimmed, and it may be empty.
     */
    void searchKeyword(String word);
}
