/*
 * Route path constants for service providers; each service path appends a segment to its module
 * prefix, so ACCOUNT_SERVICE resolves to /me/api/accountservice.
 */
package com.huawei.discover.api.router;

import androidx.annotation.Keep;

@Keep
public class ApiRouterPath {
    public static final String ME_API = "/me/api";

    /**
     * 获取服务卡负责处理获取服务排序的serviceapi
     */
    public static final String SERVICES_API = "/services/api";

    /**
     * Resolves to /services/api/cardmanage.
     */
    public static final String SERVICE_CARD_MANAGER_SERVICE = SERVICES_API + "/cardmanage";

    /**
     * 获取账号相关的serviceapi
     */
    public static final String ACCOUNT_SERVICE = ME_API + "/accountservice";

    /**
     * 获取加密相关的serviceapi
     */
    public static final String ENCRYPT_SERVICE = ME_API + "/encryptservice";

    /**
     * 获取话题名称
     */
    public static final String TOPIC_SERVICE = ME_API + "/topicservice";
}
