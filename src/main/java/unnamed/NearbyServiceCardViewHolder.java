/*
 * Drives a nearby-services card. The constructor looks up the views, makes the guide, recommend
 * and preference items open their stored URLs through a web page route, and creates a
 * NearbyServicePresenter with this holder as its view. bind and onHide each send a nearby request
 * built from the device location through the presenter's apiService on an IO thread, deliver the
 * result or error to the presenter on the main thread, and keep the subscription in the
 * presenter's CompositeDisposable. resetUi puts placeholders back and clears the three URLs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.nearby.api.bean.NearbyApiParam;
import com.huawei.discover.services.nearby.api.bean.NearbyApiResponse;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NearbyServiceCardViewHolder extends BaseViewHolder2 implements NearbyServiceView {
    private static final String TAG = "NearbyServiceCardViewHolder";

    public ImageView imageView;

    public TextView locationView;

    public TextView distanceView;

    public View guideItem;

    public View recommendItem;

    public View preferenceItem;

    public NearbyServicePresenter presenter;

    /**
     * Each URL stays null until assigned; a null or empty URL makes the matching click log an
     * error and do nothing.
     */
    public String guideUrl = null;

    public String recommendUrl = null;

    public String preferenceUrl = null;

    public NearbyServiceCardViewHolder(View view1) {
        super(view1);
        imageView = view1.findViewById(R.id.service_bg_image);
        locationView = view1.findViewById(R.id.location_tv);
        distanceView = view1.findViewById(R.id.distance_tv);
        guideItem = view1.findViewById(R.id.guide_item);
        recommendItem = view1.findViewById(R.id.recomment_item);
        preferenceItem = view1.findViewById(R.id.preference_item);

        guideItem.setOnClickListener(view -> {
            if (TextUtils.isEmpty(guideUrl)) {
                Logger2.error(TAG, "guideUrl is null.");
                return;
            }
            navigateToWebpage(guideUrl);
        });

        recommendItem.setOnClickListener(view -> {
            if (TextUtils.isEmpty(recommendUrl)) {
                Logger2.error(TAG, "guideUrl is null.");
                return;
            }
            navigateToWebpage(recommendUrl);
        });

        preferenceItem.setOnClickListener(view -> {
            if (TextUtils.isEmpty(preferenceUrl)) {
                Logger2.error(TAG, "guideUrl is null.");
                return;
            }
            navigateToWebpage(preferenceUrl);
        });

        presenter = new NearbyServicePresenter(view1.getContext(), this);
    }

    @Override
    public void bind() {
        // An empty viewRef means the row was recycled, so no request is sent.
        if (viewRef.get() == null) {
            Logger2.info(TAG, "itemview has been recycled.");
            return;
        }
        NearbyApiParam param = new NearbyApiParam();
        Location location = LocationUtils.getLocation(NetworkUtils.getApplication(), false);
        String latitude = "";
        String longitude = "";
        // With no location, latitude and longitude go out as empty strings; the request is still
        // sent.
        if (location == null) {
            Logger2.error(TAG, "location is null.");
        } else {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }
        param.setLatitude(latitude);
        param.setLongitude(longitude);
        // Asks for the first page: offset 0, at most five results, service type TRADINGAREA.
        param.setStart(0);
        param.setLimit(5);
        param.setServiceType("TRADINGAREA");
        // The lambdas capture this local, so a later change to the field does not redirect this
        // response.
        NearbyServicePresenter presenter = this.presenter;
        Maybe request = presenter.apiService.postNearByService(param);
        // The network call runs on the IO scheduler; both callbacks run on the Android main
        // thread.
        Disposable disposable = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> presenter.onNearbyResponse((NearbyApiResponse) response),
                        throwable -> presenter.onNearbyError((Throwable) throwable));
        // Made on first use; collecting subscriptions here lets one dispose of the
        // CompositeDisposable cancel every pending request.
        if (presenter.disposables == null) {
            presenter.disposables = new CompositeDisposable();
        }
        presenter.disposables.add(disposable);
    }

    @Override
    public void onHide() {
        if (viewRef.get() == null) {
            Logger2.info(TAG, "itemview has been recycled.");
            return;
        }
        NearbyApiParam param = new NearbyApiParam();
        // Same request as bind, except the location comes from the one-argument getLocation
        // overload.
        Location location = LocationUtils.getLocation(NetworkUtils.getApplication());
        String latitude = "";
        String longitude = "";
        if (location == null) {
            Logger2.error(TAG, "location is null.");
        } else {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
        }
        param.setLatitude(latitude);
        param.setLongitude(longitude);
        param.setStart(0);
        param.setLimit(5);
        param.setServiceType("TRADINGAREA");
        NearbyServicePresenter presenter = this.presenter;
        Maybe request = presenter.apiService.postNearByService(param);
        Disposable disposable = request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> presenter.onNearbyResponse((NearbyApiResponse) response),
                        throwable -> presenter.onNearbyError((Throwable) throwable));
        if (presenter.disposables == null) {
            presenter.disposables = new CompositeDisposable();
        }
        presenter.disposables.add(disposable);
    }

    public final void resetUi() {
        locationView.setText("--");
        distanceView.setText("--");
        // The image is shaped by a transform built from 16 dp converted to pixels, with corner
        // flags true, true, false, false.
        RoundedCornerTransform transform = new RoundedCornerTransform(NetworkUtils.dpToPx(16.0F));
        transform.setSquareCorners(true, true, false, false);
        Context context = this.imageView.getContext();
        Drawable defaltDrawable = ContextCompat.getDrawable(context, R.drawable.services_img_nearby_defult);
        // The image view's context must be an Activity for this cast; the load is skipped once
        // FileUtils.isActivityDestroyed reports it destroyed.
        if (!FileUtils.isActivityDestroyed((Activity) context)) {
            Glide.with(imageView.getContext())
                    .load(defaltDrawable)
                    .transform(transform)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
        // Emptying the URLs turns all three item clicks into no-ops until new URLs are set.
        guideUrl = "";
        recommendUrl = "";
        preferenceUrl = "";
    }

    public final void navigateToWebpage(String webUrl) {
        if (TextUtils.isEmpty(webUrl)) {
            Logger2.error(TAG, "navigation webUrl is null.");
            return;
        }
        // The URL goes to the "/services/main/nearby/webpage" route as the "url" string extra.
        ARouter.getInstance().build("/services/main/nearby/webpage")
                .withString("url", webUrl)
                .navigation();
    }
}
