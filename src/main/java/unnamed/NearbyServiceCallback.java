package unnamed;

import com.huawei.discover.services.nearby.api.bean.NearbyApiResponse;

/**
 * The replies of the nearby-service request.
 */
public interface NearbyServiceCallback {
    void onNearbyResponse(NearbyApiResponse result);

    void onNearbyError(Throwable e);
}
