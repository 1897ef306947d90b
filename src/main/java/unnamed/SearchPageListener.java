package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.huawei.discover.me.ui.WebSearchActivity;

/**
 * Tab change on the search page: the tab titles get their weights again, and the tab now shown
 * searches the keyword of the input.
 */
public class SearchPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final WebSearchActivity activity;

    public SearchPageListener(WebSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The titles are re-weighted first, then the newly shown tab searches.
        WebSearchActivity.adjustTabsOnEntry(activity);
        String word = WebSearchActivity.getSearchInput(activity).getText().toString().trim();
        // Position 0 is the news tab. Every other position is the web tab.
        SearchFragment fragment = position == 0 ? WebSearchActivity.obtainNewsFragment(activity)
            : WebSearchActivity.obtainWebFragment(activity);
        fragment.searchKeyword(word);
    }
}
