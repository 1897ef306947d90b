package unnamed;

import android.view.SurfaceHolder;

import com.huawei.discover.me.personalized.ui.PersonInterestFragment;

/**
 * Starts drawing the interest page's hobby wheel when its surface is there, and stops it when the
 * surface goes.
 */
public class SurfaceCallback implements SurfaceHolder.Callback {
    public final PersonInterestFragment fragment;

    public SurfaceCallback(PersonInterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A new presenter each time the surface is created, bound to this holder and the
        // fragment's renderer.
        HobbyPresenter presenter = new HobbyPresenter(holder, PersonInterestFragment.getRenderer(fragment));
        // Stored in the fragment before it starts, so surfaceDestroyed finds this same presenter.
        PersonInterestFragment.setHobbyPresenter(fragment, presenter).start();
    }

    /**
     * Size or format changes need nothing here.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared; the presenter stays stored until the next surfaceCreated
        // replaces it.
        PersonInterestFragment.getHobbyPresenter(fragment).active = false;
    }
}
