package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.linked.view.LinkedAppDetailView;

public class LinkedAppClickListener implements View.OnClickListener {
    public final LinkedAppDetailView view;

    public LinkedAppClickListener(LinkedAppDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // The view's click listener gets the click first; then a click is performed on
        // its download button.
        LinkedAppDetailView.clickListener(this.view).onClick(view);
        LinkedAppDetailView.downloadButton(this.view).performClick();
    }
}
