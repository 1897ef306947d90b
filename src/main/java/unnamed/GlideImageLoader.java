/*
 * Wraps Glide requests that load images into ImageView targets, each method fixing its own decode
 * size, transformation and placeholder choices. Instances hold no state: the constructor ignores
 * its LoaderConfig, and InstanceHolder offers one shared instance built with null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.huawei.discover.library.base.R;

public class GlideImageLoader {
    public GlideImageLoader(LoaderConfig config) {
    }

    /**
     * Its static field is created when InstanceHolder is first initialised, so the shared instance
     * is made on first use.
     */
    public static class InstanceHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader(null);
    }

    /**
     * Uses the bg drawable as both placeholder and error image, decodes at 200x200, center-crops,
     * and cross-fades the result into target.
     */
    public void loadCroppedWithFade(String url, Context context, ImageView target) {
        int background = R.drawable.bg;
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(url)
                .placeholder(background))
                .error(background))
                .override(200, 200))
                .centerCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(target);
    }

    /**
     * Decodes at 80x80 and crops to a circle; no placeholder or error drawable is set.
     */
    public void loadThumbnail(Context context, String url, ImageView target) {
        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(url)
                .override(80, 80))
                .transform(new CircleCrop()))
                .into(target);
    }

    /**
     * Same circular 80x80 load as loadThumbnail, but shows errorRes when the load fails.
     */
    public void loadThumbnailWithError(Context context, String url, ImageView target, int errorRes) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(url)
                .override(80, 80))
                .transform(new CircleCrop()))
                .error(errorRes))
                .into(target);
    }

    public void loadResource(Context context, int resourceId, ImageView target) {
        Uri resourceUri = Uri.parse(StringUtils2.builder("android.resource://")
                .append(context.getPackageName())
                .append("/")
                .append(resourceId)
                .toString());
        ((RequestBuilder) Glide.with(context).load(resourceUri).transform(new CircleCrop())).into(target);
    }
}
