package com.huawei.discover.me.api.account;

import androidx.annotation.Keep;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Account log in service retrieving information from remote services
 */
public interface AccountLogInService {
    /**
     * request token
     *
     * @param versionNo     version code
     * @param appId         app id
     * @param code          parameter
     * @param traceId       trace id
     * @param redirectUrl   redirect url
     * @return  response body
     */
    @POST("token")
    Call<ResponseBody> requestToken(@Header("version") String versionNo,
                                      @Header("appId") String appId,
                                      @Header("code") String code,
                                      @Header("traceId") String traceId,
                                      @Body ATClass redirectUrl);

    /**
     * request refresh token
     *
     * @param versionNo version code
     * @param appId app id
     * @param at at
     * @param traceId trace id
     * @return response body
     */
    @POST("refreshtoken")
    Call<ResponseBody> refreshToken(@Header("version") String versionNo,
                                      @Header("appId") String appId,
                                      @Header("at") String at,
                                      @Header("traceId") String traceId);

    /**
     * Bean 类
     */
    @Keep
    class ATClass {
        /**
         * Default used unless the caller overrides it before sending.
         */
        public String redirectUrl = "hms://redirect_url";

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }
    }
}
