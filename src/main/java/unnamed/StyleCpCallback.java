package unnamed;

import java.util.List;

/**
 * Result of the news server's view-style query: the style list, or the failure code.
 */
public interface StyleCpCallback {
    <T> void onSuccess(List<T> stylesCps);

    /**
     * Given the failure code instead of a style list.
     */
    void onFailure(int errorCode);
}
