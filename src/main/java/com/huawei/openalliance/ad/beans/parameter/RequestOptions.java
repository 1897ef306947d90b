/*
 * RequestOptions holds per-request ad settings: child-protection and under-age tags, content
 * classification, personalization, consent, language, country, location permission, search term
 * and extras. Instances are normally made through the nested Builder, whose setters check each
 * value and, when they reject one, log it and keep the earlier value. build hands the builder to
 * the private constructor, which copies every field across. toBuilder goes the other way and sends
 * each field back through those setters, so the checks run again. Most getters return fields as
 * stored, but isRequestLocation and getAdContentClassification replace null with a default, while
 * the getRaw variants return null unchanged.
 */
package com.huawei.openalliance.ad.beans.parameter;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.openalliance.ad.annotations.OuterVisible;

import java.util.Map;

import unnamed.HiAdLog;

@OuterVisible
public class RequestOptions {
    @OuterVisible
    public static final int TAG_FOR_CHILD_PROTECTION_UNSPECIFIED = -1;
    @OuterVisible
    public static final int TAG_FOR_CHILD_PROTECTION_TRUE = 1;
    @OuterVisible
    public static final int TAG_FOR_CHILD_PROTECTION_FALSE = 0;

    @OuterVisible
    public static final int TAG_FOR_UNDER_AGE_OF_PROMISE_UNSPECIFIED = -1;
    @OuterVisible
    public static final int TAG_FOR_UNDER_AGE_OF_PROMISE_TRUE = 1;
    @OuterVisible
    public static final int TAG_FOR_UNDER_AGE_OF_PROMISE_FALSE = 0;

    @OuterVisible
    public static final String AD_CONTENT_CLASSIFICATION_UNSPECIFIED = "";
    @OuterVisible
    public static final String AD_CONTENT_CLASSIFICATION_W = "W";
    @OuterVisible
    public static final String AD_CONTENT_CLASSIFICATION_PI = "PI";
    @OuterVisible
    public static final String AD_CONTENT_CLASSIFICATION_J = "J";
    @OuterVisible
    public static final String AD_CONTENT_CLASSIFICATION_A = "A";

    public static final String TAG = "RequestOptions";

    /**
     * Null means unset. The Builder only ever stores 0 or 1 here, but all these fields are public,
     * so code can assign them directly and skip the Builder's checks.
     */
    public Integer nonPersonalizedAd = null;

    public String consent;

    public String adContentClassification;

    public Integer tagForChildProtection;

    public Integer tagForUnderAgeOfPromise;

    public String appLang;

    public String appCountry;

    public Boolean requestLocation;

    public String searchTerm;

    public Map<String, Bundle> extras;

    /**
     * Each field is copied by reference, so the extras map is the same object the builder holds
     * and changes made to it later are visible here.
     */
    private RequestOptions(Builder b) {
        this.tagForChildProtection = b.tagForChildProtection;
        this.tagForUnderAgeOfPromise = b.tagForUnderAgeOfPromise;
        this.adContentClassification = b.adContentClassification;
        this.nonPersonalizedAd = b.nonPersonalizedAd;
        this.appLang = b.appLang;
        this.appCountry = b.appCountry;
        this.requestLocation = b.requestLocation;
        this.searchTerm = b.searchTerm;
        this.extras = b.extras;
        this.consent = b.consent;
    }

    /**
     * Leaves every field null, so the getters fall back to their defaults: isRequestLocation gives
     * true and getAdContentClassification gives an empty string.
     */
    public RequestOptions() {}

    public Boolean getRawRequestLocation() {
        return requestLocation;
    }

    @OuterVisible
    public boolean isRequestLocation() {
        // Null means no choice was made and is treated as true; getRawRequestLocation lets callers
        // tell that case apart from an explicit true.
        return requestLocation == null ? true : requestLocation;
    }

    @OuterVisible
    public String getSearchTerm() {
        return searchTerm;
    }

    @OuterVisible
    public Map<String, Bundle> getExtras() {
        return extras;
    }

    @OuterVisible
    public String getAppLang() {
        return appLang;
    }

    @OuterVisible
    public String getAppCountry() {
        return appCountry;
    }

    @OuterVisible
    public Integer getTagForUnderAgeOfPromise() {
        return tagForUnderAgeOfPromise;
    }

    @OuterVisible
    public Integer getTagForChildProtection() {
        return tagForChildProtection;
    }

    @OuterVisible
    public Integer getNonPersonalizedAd() {
        return nonPersonalizedAd;
    }

    @OuterVisible
    public String getConsent() {
        return consent;
    }

    @OuterVisible
    public String getAdContentClassification() {
        // Null becomes the UNSPECIFIED value "", so this getter never returns null.
        return adContentClassification == null ? "" : adContentClassification;
    }

    public String getRawAdContentClassification() {
        return adContentClassification;
    }

    @OuterVisible
    public Builder toBuilder() {
        // Every value passes through a Builder setter, so a field assigned directly with a bad
        // value, such as tagForChildProtection set to 5, is rejected with a warning and stays null
        // in the new builder.
        return new Builder()
                .setTagForChildProtection(tagForChildProtection)
                .setTagForUnderAgeOfPromise(tagForUnderAgeOfPromise)
                .setAdContentClassification(adContentClassification)
                .setAppLang(appLang)
                .setAppCountry(appCountry)
                .setNonPersonalizedAd(nonPersonalizedAd)
                .setRequestLocation(requestLocation)
                .setSearchTerm(searchTerm)
                .setExtras(extras)
                .setConsent(consent);

    }

    @OuterVisible
    public static class Builder {
        /**
         * All builder fields start as null, meaning unset, until a setter accepts a value.
         */
        public String adContentClassification = null;
        public Integer tagForChildProtection;
        public Integer tagForUnderAgeOfPromise;
        public Integer nonPersonalizedAd = null;
        public String appCountry;
        public String appLang;
        public Boolean requestLocation;
        public String searchTerm;
        public Map<String, Bundle> extras;
        public String consent;

        @OuterVisible
        public Builder setConsent(String consent) {
            this.consent = consent;
            return this;
        }

        @OuterVisible
        public Builder setExtras(Map<String, Bundle> extras) {
            this.extras = extras;
            return this;
        }

        @OuterVisible
        public Builder setSearchTerm(String searchTerm) {
            // A null or empty term is ignored and any earlier term is kept, so this setter cannot
            // clear the value, unlike setRequestLocation, which stores null.
            if (TextUtils.isEmpty(searchTerm)) {
                HiAdLog.debug(TAG, "Invalid value setSearchTerm");
            } else {
                this.searchTerm = searchTerm;
            }
            return this;
        }

        @OuterVisible
        public Builder setRequestLocation(Boolean requestLocation) {
            this.requestLocation = requestLocation;
            return this;
        }

        @OuterVisible
        public Builder setAppLang(String appLang) {
            if (TextUtils.isEmpty(appLang)) {
                HiAdLog.debug(TAG, "Invalid value setAppLang");
            } else {
                this.appLang = appLang;
            }
            return this;
        }

        @OuterVisible
        public Builder setAppCountry(String appCountry) {
            // An empty country is ignored in the same way as in setAppLang, so once set, the
            // country cannot be cleared through this setter.
            if (TextUtils.isEmpty(appCountry)) {
                HiAdLog.debug(TAG, "Invalid value setAppLang");
            } else {
                this.appCountry = appCountry;
            }
            return this;
        }

        @OuterVisible
        public Builder() {}

        @OuterVisible
        public RequestOptions build() {
            // Reads the fields as they are now, so the builder can be reused, and a later build
            // reflects any later setter calls.
            return new RequestOptions(this);
        }

        @OuterVisible
        public Builder setTagForChildProtection(Integer tag) {
            // Null is accepted and clears the tag. Otherwise only -1, 0 and 1 are stored; for
            // example, 2 is not null and matches none of them, so it is logged and the earlier tag
            // remains.
            if (tag != null && (tag != TAG_FOR_CHILD_PROTECTION_UNSPECIFIED && tag != TAG_FOR_CHILD_PROTECTION_FALSE
                    && tag != TAG_FOR_CHILD_PROTECTION_TRUE)) {
                HiAdLog.warn(TAG, "Invalid value for setTagForChildProtection: " + tag);
            } else {
                this.tagForChildProtection = tag;
            }
            return this;
        }

        @OuterVisible
        public Builder setTagForUnderAgeOfPromise(Integer tag) {
            // Same rule as the child-protection tag: null clears, -1, 0 and 1 are stored, and any
            // other number is logged and leaves the earlier value in place.
            if (tag != null && (tag != TAG_FOR_UNDER_AGE_OF_PROMISE_UNSPECIFIED
                    && tag != TAG_FOR_UNDER_AGE_OF_PROMISE_FALSE
                    && tag != TAG_FOR_UNDER_AGE_OF_PROMISE_TRUE)) {
                HiAdLog.warn(TAG, "Invalid value for setTagForUnderAgeOfPromise: " + tag);
            } else {
                this.tagForUnderAgeOfPromise = tag;
            }
            return this;
        }

        @OuterVisible
        public Builder setNonPersonalizedAd(Integer nonPersonalizedAd) {
            // null clears the value; only 0 and 1 are accepted otherwise
            if (nonPersonalizedAd == null || (1 == nonPersonalizedAd || nonPersonalizedAd == 0)) {
                this.nonPersonalizedAd = nonPersonalizedAd;
            } else {
                // A rejected value such as 2 leaves the earlier setting unchanged and is logged
                // only at debug level, while the tag setters log a warning.
                HiAdLog.debug(TAG, "Invalid value passed to setNonPersonalizedAd: " + nonPersonalizedAd);
            }

            return this;
        }

        @OuterVisible
        public Builder setAdContentClassification(String adContentClassification) {
            // Null and "" are both stored as null, so either clears the classification, and
            // getAdContentClassification then returns "".
            if (adContentClassification == null || "".equals(adContentClassification)) {
                adContentClassification = null;
            } else {
                if (!AD_CONTENT_CLASSIFICATION_W.equals(adContentClassification)
                        && !AD_CONTENT_CLASSIFICATION_PI.equals(adContentClassification)
                        && !AD_CONTENT_CLASSIFICATION_J.equals(adContentClassification)
                        && !AD_CONTENT_CLASSIFICATION_A.equals(adContentClassification)) {
                    // An unknown value such as "X" returns early and the earlier classification
                    // remains; matching is case-sensitive, so "w" is rejected as well.
                    HiAdLog.warn(TAG, "Invalid value for setAdContentClassification: " + adContentClassification);
                    return this;
                }
            }

            this.adContentClassification = adContentClassification;
            return this;
        }
    }
}
