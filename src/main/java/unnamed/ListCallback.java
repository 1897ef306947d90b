package unnamed;

import java.util.List;

/**
 * An interface used to process a list.
 * */
public interface ListCallback {

    /**
     * Get the list.
     *
     * @return list
     * */
    public List<String> getItems();

    /**
     * Add text to the list.
     *
     * */
    public void add(String text);

    /**
     * Clear the list.
     *
     * */
    public void clear();

    /**
     * Refresh the list.
     *
     * */
    public void refresh();

}
