/*
 * Glide request listener that logs image-load failures with the requested URL and, when an
 * exception is present, its message and root causes. Both callbacks return false, so Glide still
 * does its default handling for the target.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class CoverLoadListener implements RequestListener<Drawable> {
    public String mImageUrl;

    public CoverLoadListener(String url, CoverCallback callback) {
        // The callback argument is not kept; only the URL is stored, for the log messages.
        this.mImageUrl = url;
    }

    @Override
    public boolean onLoadFailed(GlideException ex, Object o, Target<Drawable> target, boolean b) {
        if (ex == null) {
            Logger2.error("LoadImgRequestListener", StringUtils2.newBuilder(
                    "onLoadFailed mImageUrl ").append(mImageUrl).toString());
        } else {
            Logger2.error("LoadImgRequestListener", StringUtils2.newBuilder(
                    "onLoadFailed mImageUrl ").append(mImageUrl).append(
                            " ex ").append(ex.getMessage()).toString());
            ex.logRootCauses("LoadImgRequestListener");
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable o, Object o2, Target<Drawable> target, DataSource dataSource, boolean b) {
        Drawable drawable = o;

        // Returning false lets Glide put the loaded drawable into the target itself.
        return false;
    }
}
