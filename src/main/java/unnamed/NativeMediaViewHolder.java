/*
 * Adapts BaseViewHolder playback callbacks to a NativeMediaView. Play start and progress are
 * forwarded unchanged.
 */
package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.views.NativeMediaView;

public class NativeMediaViewHolder extends BaseViewHolder {
    public final NativeMediaView mediaView;

    public NativeMediaViewHolder(NativeMediaView mediaView, View targetView) {
        super(targetView);
        this.mediaView = mediaView;
    }

    @Override
    public void onPlayStart() {
        this.mediaView.onPlayStart();
    }

    @Override
    public void onProgressChanged(int progress) {
        this.mediaView.onProgress(progress);
    }

    @Override
    public void onBufferChanged(long progress, int buffered) {
        // Both arguments are ignored here: the view's progress is reset to 0, and then the end of
        // buffering is signalled.
        this.mediaView.onProgress(0);
        this.mediaView.onBufferingEnd();
    }
}
