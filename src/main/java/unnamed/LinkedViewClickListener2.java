/*
 * On click, passes the inverse of the clicked view's selected state to PPSLinkedView.setSoundMuted
 * for the held linked view.
 */
package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.views.PPSLinkedView;

public class LinkedViewClickListener2 implements View.OnClickListener {
    public final PPSLinkedView linkedView;

    public LinkedViewClickListener2(PPSLinkedView view) {
        this.linkedView = view;
    }

    @Override
    public void onClick(View v) {
        // A selected view passes false and an unselected view passes true.
        PPSLinkedView.setSoundMuted(this.linkedView, !v.isSelected());
    }
}
