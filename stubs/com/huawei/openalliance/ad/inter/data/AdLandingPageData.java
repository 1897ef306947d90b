package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the ads SDK's landing page data of an ad: its address and landing page type.
 */
public class AdLandingPageData {
    private final String url;

    private final int landingPageType;

    public AdLandingPageData(String url, int landingPageType) {
        this.url = url;
        this.landingPageType = landingPageType;
    }

    public String getUrl() {
        return url;
    }

    public int getLandingPageType() {
        return landingPageType;
    }
}
