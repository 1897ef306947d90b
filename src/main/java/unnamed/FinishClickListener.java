/*
 * Click listener that closes the stored news detail activity: any click on the view it is attached
 * to calls finish.
 */
package unnamed;

import android.view.View;

import com.huawei.discover.feed.news.ui.NewsDetailWebActivity;

public class FinishClickListener implements View.OnClickListener {
    public final NewsDetailWebActivity activity;

    public FinishClickListener(NewsDetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
