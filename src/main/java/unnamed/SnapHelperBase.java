package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fling listener that scrolls an attached RecyclerView to a subclass-chosen view; subclasses pick
 * the view and the distances.
 */
public abstract class SnapHelperBase extends RecyclerView.OnFlingListener {
    // RecyclerView can be null which is why it is not final
    public RecyclerView recyclerView;

    public Scroller scroller;

    public final RecyclerView.n scrollListener = new SnapScrollListener(this);

    public SnapHelperBase() {
    }

    public void attachToRecyclerView(
      RecyclerView recyclerView) throws IllegalStateException {
        // Attaching the same view again does nothing, so listeners are never registered twice.
        if (this.recyclerView == recyclerView) {
            return;
        }
        // The previous view is released first, so it no longer forwards flings here.
        if (this.recyclerView != null) {
            this.recyclerView.b(scrollListener);
            this.recyclerView.setOnFlingListener(null);
        }
        // Passing null only detaches.
        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            // Fails when another fling listener is already installed on the new view.
            if (this.recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            this.recyclerView.a(scrollListener);
            this.recyclerView.setOnFlingListener(this);
            // A fresh scroller is made for each attach, using the new view's context.
            this.scroller = new Scroller(this.recyclerView.getContext(),
              new DecelerateInterpolator());

            // Snaps right away, so the starting position is already aligned.
            snapToTargetView();
        }
    }

    public void snapToTargetView() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // A null snap view means there is nothing to snap to, and the call ends.
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // A zero distance on both axes skips the scroll call.
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            recyclerView.i(snapDistance[0], snapDistance[1]);
        }
    }

    /**
     * Creates a scroller to animate the {@link RecyclerView} to the snap position.
     *
     * @param layoutManager The RecyclerView's {@link RecyclerView.LayoutManager}.
     * @return The scroller to use, or null if the layout manager does not support it.
     */
    @Deprecated
    public Ui createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof RecyclerView.s.b)) {
            return null;
        }
        return new SnapScroller(this, recyclerView.getContext());
    }

    /**
     * Override this method to provide a particular target view for snapping.
     *
     * @return the target view to which to snap
     */
    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    /**
     * @param layoutManager the {@link RecyclerView.LayoutManager} associated with the attached
     *                      {@link RecyclerView}
     * @param velocityX     the fling velocity on the X axis
     * @param velocityY     the fling velocity on the Y axis
     * @return the adapter position of the target snap position
     */
    public abstract int findFlingPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
      int velocityY);

    /**
     * @param layoutManager The {@link RecyclerView}'s {@link RecyclerView.LayoutManager}
     * @param view          The view element for which the snap distance is requested
     * @return an array containing the x and y distances in pixels to snap to the {@code view}
     */
    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view);

}
