/*
 * Clears the search input text of a WebSearchActivity when the click comes from that activity's
 * clear button; clicks on any other view are ignored.
 */
package unnamed;

import android.view.View;

import com.huawei.discover.me.ui.WebSearchActivity;

public final class ClearSearchClickListener implements View.OnClickListener
{
    private final WebSearchActivity activity;

    @Override
    public final void onClick(View v)
    {
        if (v == activity.clearInputButton) {
            activity.searchInput.setText("");
        }
    }

    public ClearSearchClickListener(WebSearchActivity activity)
    {
        this.activity = activity;
    }
}
