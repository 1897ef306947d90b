package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.openalliance.ad.views.PPSLinkedView;

public class LinkedViewTouchListener implements View.OnTouchListener {

    public final PPSLinkedView linkedView;

    public LinkedViewTouchListener(PPSLinkedView view) {
        this.linkedView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            HiAdLog.info("PPSLinkedView", "onTouch: begin to scale");
            // Hidden but still laid out.
            View skipButton = PPSLinkedView.skipButton(this.linkedView);
            if (skipButton != null) {
                skipButton.setVisibility(View.INVISIBLE);
            }
            this.linkedView.startScale();
            PPSLinkedView.setInteractionMode(this.linkedView, 1);
            PPSLinkedView.reportScaleStart(this.linkedView);
        }
        // Returns true for every event so the view consumes the down event too, which it needs in
        // order to receive the later ACTION_UP.
        return true;
    }
}
