/*
 * Click listener that wraps itself in a new PlacementClickTask on each click and hands that task
 * to AsyncDispatcher.execute.
 */
package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.views.PPSPlacementView;

public class PlacementClickListener implements View.OnClickListener {
    public final PPSPlacementView placementView;

    public PlacementClickListener(PPSPlacementView placementView) {
        this.placementView = placementView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AsyncDispatcher.execute(new PlacementClickTask(this));
    }
}
