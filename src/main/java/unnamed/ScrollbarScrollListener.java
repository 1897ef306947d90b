/*
 * On each scroll, recomputes whether the indicator's vertical and horizontal bars show and the
 * thumb offset and length of each shown bar. It sets state 0 when neither bar shows. Otherwise it
 * moves state 0 or 1 to 1 and leaves other states unchanged.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollbarScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollIndicatorView indicator;

    public ScrollbarScrollListener(ScrollIndicatorView indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ScrollIndicatorView recyclerView2 = this.indicator;
        int x = recyclerView.computeHorizontalScrollOffset();
        int y = recyclerView.computeVerticalScrollOffset();
        int scrollRangeY = recyclerView2.recyclerView.computeVerticalScrollRange();
        int rangeY = recyclerView2.verticalTrackLength;
        // A bar shows only when the content is longer than its track and the track is at least
        // minScrollLength long.
        recyclerView2.verticalVisible = scrollRangeY - rangeY > 0 && rangeY >= recyclerView2.minScrollLength;
        int scrollRangeX = recyclerView2.recyclerView.computeHorizontalScrollRange();
        int rangeX = recyclerView2.horizontalTrackLength;
        recyclerView2.horizontalVisible = scrollRangeX - rangeX > 0 && rangeX >= recyclerView2.minScrollLength;
        if (!recyclerView2.verticalVisible && !recyclerView2.horizontalVisible) {
            if (recyclerView2.state != 0) {
                recyclerView2.setState(0);
            }
        } else {
            float middleY;
            if (recyclerView2.verticalVisible) {
                middleY = (float)rangeY / 2.0F + (float)y;
                // The viewport's middle point is scaled into track coordinates. Example: track
                // 400, content 1600, offset 200 gives middle 400, thumb offset 400*400/1600 = 100
                // and thumb length min(400, 160000/1600) = 100.
                recyclerView2.verticalThumbOffset = (int)((float)rangeY * middleY / (float)scrollRangeY);
                // Integer division, and Math.min keeps the thumb no longer than the track.
                recyclerView2.verticalThumbLength = Math.min(rangeY, rangeY * rangeY / scrollRangeY);
            }

            if (recyclerView2.horizontalVisible) {
                middleY = (float)rangeX / 2.0F + (float)x;
                recyclerView2.horizontalThumbOffset = (int)((float)rangeX * middleY / (float)scrollRangeX);
                recyclerView2.horizontalThumbLength = Math.min(rangeX, rangeX * rangeX / scrollRangeX);
            }

            if (recyclerView2.state == 0 || recyclerView2.state == 1) {
                recyclerView2.setState(1);
            }
        }
    }
}
