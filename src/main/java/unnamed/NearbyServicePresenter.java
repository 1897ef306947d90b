/*
 * Presenter for the nearby-service card. It builds the API service from the configured host and
 * holds the view only weakly. A successful response fills the card with the first service's name,
 * distance, image and per-catalog links, checking each time that the view and its activity still
 * exist. Failures, empty item lists and errors reset or only log, as each branch shows. The view
 * is expected to be a NearbyServiceCardViewHolder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.google.gson.Gson;
import com.huawei.discover.services.R;
import com.huawei.discover.services.nearby.api.NearbyApiService;
import com.huawei.discover.services.nearby.api.bean.NearbyApiResponse;

import java.lang.ref.WeakReference;
import java.util.List;

public class NearbyServicePresenter extends BasePresenter2<NearbyServiceView> implements NearbyServiceCallback {
   public NearbyApiService apiService;
   /**
    * Weak, so a pending request doesn't keep the card alive; a null referent means the view was
    * collected.
    */
   public WeakReference<NearbyServiceView> viewRef;

   public NearbyServicePresenter(Context context, NearbyServiceView view) {
      String services_nearby_host = context.getString(R.string.services_nearby_host);
      AccountServiceFactory factory = new AccountServiceFactory(context);
      this.apiService = (NearbyApiService)factory.createService(services_nearby_host, NearbyApiService.class);
      this.viewRef = new WeakReference(view);
   }

   @Override
   public void onNearbyResponse(NearbyApiResponse result) {
      Logger2.info("NearbyServiceCardPresenter", "postNearByService success.");
      Logger2.debug("NearbyServiceCardPresenter", "onNext. result:" + new Gson().toJson(result));
      // When the view is gone, the base-class destroy callback, if one is set, is notified before
      // the result is dropped.
      if (this.viewRef.get() == null) {
         if (this.destroyCallback != null) {
            this.destroyCallback.onViewDestroyed();
         }

         Logger2.warnMessage("NearbyServiceCardPresenter", "view has been destroied.");
      } else {
         NearbyServiceCardViewHolder holder = (NearbyServiceCardViewHolder)this.viewRef.get();
         // Skips all UI updates if the card's activity is already destroyed.
         if (!FileUtils.isActivityDestroyed((Activity)holder.imageView.getContext())) {
            // Only retCode "0" counts as success; a null result logs "null" as its message.
            if (result != null && "0".equals(result.getRetCode())) {
               NearbyApiResponse.Result resultResult = result.getResult();
               if (resultResult != null) {
                  List<NearbyApiResponse.ServiceInfoItem> serviceInfoItems = resultResult.getServiceInfoItems();
                  if (serviceInfoItems == null || serviceInfoItems.isEmpty()) {
                     Logger2.error("NearbyServiceCardViewHolder", "serviceInfoItems is null.");
                     holder.resetUi();
                  } else {
                     // Only the first service item is shown; an empty list resets the card above.
                     NearbyApiResponse.ServiceInfoItem infoItem = (NearbyApiResponse.ServiceInfoItem)serviceInfoItems.get(0);
                     // A null first item leaves the card unchanged, without a reset.
                     if (infoItem == null) {
                        return;
                     }

                     holder.locationView.setText(infoItem.getServiceName());
                     // Distance is shown with an "m" suffix, e.g. 350 becomes "350m".
                     holder.distanceView.setText(infoItem.getDistance() + "m");
                     String imgUrl = infoItem.getServiceImage().getLarge().getUrl();
                     // A 16 dp corner radius, with some corners kept square by the flags below.
                     RoundedCornerTransform transform = new RoundedCornerTransform(NetworkUtils.dpToPx(16.0F));
                     transform.setSquareCorners(true, true, false, false);
                     Context context = holder.imageView.getContext();
                     // Checked again right before the load, because Glide refuses to start loads
                     // for a destroyed activity.
                     if (!FileUtils.isActivityDestroyed((Activity)context)) {
                        Glide.with(context).load(imgUrl).transform(transform).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
                     }

                     // Each of the three known catalog types sets its own link; a later entry of
                     // the same type overwrites an earlier one, and other types are ignored.
                     for (NearbyApiResponse.ServiceCatalog serviceCatalog : infoItem.getServiceCatalog()) {
                        String catalogType = serviceCatalog.getCatalogType();
                        if ("GUIDE".equals(catalogType)) {
                           holder.guideUrl = serviceCatalog.getDetailUrl().getWebURL();
                        }

                        if ("RECOMMEND".equals(catalogType)) {
                           holder.recommendUrl = serviceCatalog.getDetailUrl().getWebURL();
                        }

                        if ("PREFERENCE".equals(catalogType)) {
                           holder.preferenceUrl = serviceCatalog.getDetailUrl().getWebURL();
                        }
                     }
                  }
               }
            } else {
               Logger2.error("NearbyServiceCardViewHolder", StringUtils2.builderOf("postNearByService failed.").append(result != null ? result.getRetMsg() : "null").toString());
            }
         }
      }

   }

   @Override
   public void onNearbyError(Throwable e) {
      Logger2.error("NearbyServiceCardPresenter", StringUtils2.builderOf("postNearByService error.").append(e.getMessage()).toString());
      // On error the card is reset if it still exists; no destroy callback is sent on this path.
      if (this.viewRef.get() == null) {
         Logger2.warnMessage("NearbyServiceCardPresenter", "view has been destroied.");
      } else {
         NearbyServiceCardViewHolder holder = (NearbyServiceCardViewHolder)this.viewRef.get();
         holder.resetUi();
      }
   }
}
