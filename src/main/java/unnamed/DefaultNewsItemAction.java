package unnamed;

import com.huawei.discover.feed.news.service.bean.NewsItemAction;

/**
 * The action that removes a card from the list: the card is not put back on the main view, not
 * deleted from a second view, and no new card is added in its place.
 */
public class DefaultNewsItemAction extends NewsItemAction {
    public boolean isAddToMainView = false;

    public boolean isSecondViewDelete = false;

    public boolean addNew = false;

    public DefaultNewsItemAction() {
        // info starts as "" rather than null.
        info = "";
    }
}
