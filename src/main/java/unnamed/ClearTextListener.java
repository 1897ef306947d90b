/*
 * Click listener that empties the express query fragment's search input.
 */
package unnamed;

import android.view.View;

import com.huawei.discover.services.express.fragment.QueryExpressFragment;

/**
 * 删除输入框中的文字
 */

public class ClearTextListener implements View.OnClickListener {
    public final QueryExpressFragment expressFragment;

    public ClearTextListener(QueryExpressFragment queryExpressFragment) {
        this.expressFragment = queryExpressFragment;
    }

    @Override
    public void onClick(View v) {
        // The input is fetched through the fragment's static getter on each click, not cached
        // here.
        QueryExpressFragment.getSearchInput(expressFragment).setText("");
    }
}
