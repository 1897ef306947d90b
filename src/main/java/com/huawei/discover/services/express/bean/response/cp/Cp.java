/*
 * Gson model of one company's info: its code, name, logo, brief text and two lists of Link targets
 * for delivery and query. getBrief falls back to a string resource when the server sends no brief.
 * The other getters return fields as parsed, and the setters let callers fill or replace them.
 */
package com.huawei.discover.services.express.bean.response.cp;

import android.text.TextUtils;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.express.bean.response.Logo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Cp {
    @SerializedName("brief")
    public String brief;

    @SerializedName("cpCode")
    public String cpCode;

    @SerializedName("cpLogo")
    public Logo cpLogo;

    @SerializedName("cpName")
    public String cpName;

    @SerializedName("deliveryLink")
    public List<Link> deliveryLink;

    @SerializedName("queryLink")
    public List<Link> queryLink;

    /**
     * Resolves the default through NetworkUtils.getApplication() on every call, even when brief is
     * set, so each call reads app resources.
     */
    public String getBrief() {
        String defaultBrief = NetworkUtils.getApplication().getResources()
                .getString(R.string.services_express_cp_default_brief);
        // A null or empty brief such as "" yields the default. Any other value is returned
        // unchanged, including a whitespace-only " ".
        return !TextUtils.isEmpty(brief) ? brief : defaultBrief;
    }

    public String getCpCode() {
        return cpCode;
    }

    public String getCpName() {
        return cpName;
    }

    public List<Link> getDeliveryLink() {
        return deliveryLink;
    }

    public Logo getLogo() {
        return cpLogo;
    }

    public List<Link> getQueryLink() {
        return queryLink;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCpCode(String cpCode) {
        this.cpCode = cpCode;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public void setDeliveryLink(List<Link> deliveryLink) {
        this.deliveryLink = deliveryLink;
    }

    public void setLogo(Logo cpLogo) {
        this.cpLogo = cpLogo;
    }

    public void setQueryLink(List<Link> queryLink) {
        this.queryLink = queryLink;
    }
}
