package unnamed;

import android.content.Context;

import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.service.bean.UnlikeLabel;
import com.huawei.openalliance.ad.views.PPSNativeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dislike of an ad card: the labels the user picks close the ad on its native view, and the
 * holder is told.
 */
public class AdClickListener extends UnlikeLabelClickListener {
    public final PPSNativeView nativeView;

    public AdClickListener(Context context, PPSNativeView nativeView, NewsModel model, ResultCallback callback) {
        super(context, model, callback);
        this.nativeView = nativeView;
    }

    @Override
    public void showLabels(List<UnlikeLabel> unlikeLabels) {
        // With no labels this stays empty, but the native view is still closed, with no keywords.
        List<String> keywords = new ArrayList<>();
        if (unlikeLabels != null) {
            for (UnlikeLabel label : unlikeLabels) {
                keywords.add(label.getLabelName());
            }
        }
        if (nativeView != null) {
            nativeView.onClose(keywords);
        }
        // The holder is told even when there was no native view to close.
        if (callback != null) {
            callback.onResult(this, true);
        }
    }
}
