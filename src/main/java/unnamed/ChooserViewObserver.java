/*
 * DataSetObserver that, on each data change, runs the base handling and then calls d() on the
 * chooser view it was built with.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ActivityChooserView;

public class ChooserViewObserver extends DataSetObserver {
    public final ActivityChooserView view;

    public ChooserViewObserver(ActivityChooserView activityChooserView) {
        this.view = activityChooserView;
    }

    @Override // android.database.DataSetObserver
    public void onChanged() {
        super.onChanged();
        this.view.d();
    }
}
