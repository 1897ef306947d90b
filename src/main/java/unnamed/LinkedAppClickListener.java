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
        // The result of a(view) gets the click first; then a click is performed on the result of
        // b(view).
        LinkedAppDetailView.a(this.view).onClick(view);
        LinkedAppDetailView.b(this.view).performClick();
    }
}
