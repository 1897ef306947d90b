package com.huawei.openalliance.ad.constant;

/**
 * 点击动作
 */
public interface ClickActionType {
    /**
     * 无动作
     */
    int NONE = 0;
    /**
     * webview的方式打开
     */
    int WEBVIEW = 1;
    /**
     * 华为应用市场的方式打开
     */
    int HW_APP_MARKET = 2;
    /**
     * app的方式打开。打开某一指定页
     */
    int OPEN_APP_PAGE = 3;
    /**
     * webview打开，并提供应用下载
     */
    int WEBVIEW_WITH_APP_DOWNLOAD = 4;
    /**
     * 外部浏览器打开
     */
    int OUTER_BROWSER = 5;
    /**
     * 打开app主页面
     */
    int OPEN_APP_MAIN_PAGE = 6;
    /**
     * 通过deeplink方式拉起app
     */
    int OPEN_APP_BY_DEEPLINK = 7;

    /**
     * 打开AG的小页面
     */
    int OPEN_MINI_PAGE_FORM_AG = 8;

}
