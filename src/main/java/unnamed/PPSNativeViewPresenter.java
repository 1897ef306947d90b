/*
 * Presenter for a native ad view. It keeps the context and view and rebuilds its
 * NativeAdController, a ContentHandler3 with a VideoEventStrategy, each time a MediaConfig is set.
 * Before setAdParam, the controller has a null content record and uses strategy type 3.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.views.interfaces.IPPSNativeView;

/**
 * {@link IPPSNativeView}的Presenter类。
 */
public class PPSNativeViewPresenter extends BaseNativePresenter<IPPSNativeView>
        implements NativeViewCallback<IPPSNativeView> {

    public static final String TAG = "ZY";

    public NativeAdController presenter;

    public ContentRecord contentRecord;

    public Context context;

    public MediaConfig adParam;

    public PPSNativeViewPresenter(Context context, IPPSNativeView iPPSNativeView) {
        this.context = context;
        this.view = iPPSNativeView;
        this.presenter = new ContentHandler3(context, new VideoEventStrategy(context, 3), null);
    }

    /**
     * 设置广告的MediaConfig。
     */
    public void setAdParam(MediaConfig mediaConfig) {
        this.adParam = mediaConfig;
        // The record is converted first because the new controller is built with it.
        this.contentRecord = MediaConfigConverter.toContentRecord(mediaConfig);
        // A null config falls back to type 3 like the constructor; the previous controller is
        // replaced, not updated.
        this.presenter =
                new ContentHandler3(this.context, new VideoEventStrategy(this.context, mediaConfig == null ? 3 :
                        mediaConfig.getType()), this.contentRecord);
    }
}
