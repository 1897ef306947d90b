/*
 * Retrofit declaration of a single POST to v1/nbs/nearByService. It sends a NearbyApiParam as the
 * request body with three fixed headers and returns a Maybe of NearbyApiResponse.
 */
package com.huawei.discover.services.nearby.api;

import androidx.annotation.Keep;

import com.huawei.discover.services.nearby.api.bean.NearbyApiParam;
import com.huawei.discover.services.nearby.api.bean.NearbyApiResponse;

import io.reactivex.Maybe;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 附近
 *
 */
@Keep
public interface NearbyApiService {
    @POST("v1/nbs/nearByService")
    @Headers({"emuiVer: EMUI", "model: mix", "version: 11111"})
    Maybe<NearbyApiResponse> postNearByService(@Body NearbyApiParam param);
}
