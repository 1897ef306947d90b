/*
 * Runnable that sets transition names by index. Each element of fromViews gets the matching
 * fromNames entry, and each element of toViews gets the matching toNames entry.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public class TransitionNameRestorer implements Runnable {

    public final int count;

    public final ArrayList fromViews;

    public final ArrayList fromNames;

    public final ArrayList toViews;

    public final ArrayList toNames;

    public TransitionNameRestorer(TransitionImpl transition, int count, ArrayList fromViews, ArrayList fromNames, ArrayList toViews, ArrayList toNames) {
        super();
        this.count = count;
        this.fromViews = fromViews;
        this.fromNames = fromNames;
        this.toViews = toViews;
        this.toNames = toNames;
    }

    @Override
    public void run() {
        // count bounds the loop, so each of the four lists must hold at least count elements or
        // get throws IndexOutOfBoundsException; with a count of zero, nothing is set.
        for (int index = 0; index < this.count; ++index) {
            // Elements are cast to View and String, so lists holding other types fail with
            // ClassCastException.
            ViewUtils.setTransitionName(((View)this.fromViews.get(index)),(((String)this.fromNames.get(index))));
            ViewUtils.setTransitionName(((View)this.toViews.get(index)),(((String)this.toNames.get(index))));
        }
    }
}
