package unnamed;

/**
 * Asked for the next page when the list nears its end.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
