/*
 * Callback contract extending BaseAdCallback with native ad events: image loaded, failure with an
 * int code, shown, and tags loaded.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.inter.data.INativeAd;

import java.util.List;

public interface NativeAdCallback extends BaseAdCallback {
    void onImageLoaded(Drawable drawable, INativeAd nativeAd);

    void onFailure(int code);

    void onShow();

    void onTagsLoaded(List<String> tags);
}
