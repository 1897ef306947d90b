package com.huawei.discover.me.api.account;

import androidx.annotation.Keep;

import okhttp3.ResponseBody;

import unnamed.oua;
import unnamed.uta;
import unnamed.vua;
import unnamed.zua;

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
    @zua("token")
    uta<ResponseBody> requestToken(@vua("version") String versionNo,
                                      @vua("appId") String appId,
                                      @vua("code") String code,
                                      @vua("traceId") String traceId,
                                      @oua ATClass redirectUrl);

    /**
     * request refresh token
     *
     * @param versionNo version code
     * @param appId app id
     * @param at at
     * @param traceId trace id
     * @return response body
     */
    @zua("refreshtoken")
    uta<ResponseBody> refreshToken(@vua("version") String versionNo,
                                      @vua("appId") String appId,
                                      @vua("at") String at,
                                      @vua("traceId") String traceId);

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
