package unnamed;

import android.view.View;

/**
 * Stand-in for the ads SDK's holder of a media view's target view, to which a player reports
 * play start, progress and buffering.
 */
public abstract class BaseViewHolder {
    public final View targetView;

    public BaseViewHolder(View targetView) {
        this.targetView = targetView;
    }

    public abstract void onPlayStart();

    public abstract void onProgressChanged(int progress);

    public abstract void onBufferChanged(long progress, int buffered);
}
