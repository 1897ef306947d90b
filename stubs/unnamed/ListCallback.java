package unnamed;

import java.util.List;

/**
 * Stand-in for the ads SDK's feedback listener of a native ad view: hide the ad (clear), close it
 * for a reason (add), show why this ad (refresh), and the close keywords to offer (getItems).
 */
public interface ListCallback {
    void clear();

    void add(String reasonId);

    void refresh();

    List<String> getItems();
}
