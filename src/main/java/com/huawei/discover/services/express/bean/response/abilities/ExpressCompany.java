/*
 * One company entry from an abilities dataSource list: an ability id, a display name and a logo
 * URL, all kept as the raw strings from the JSON.
 */
package com.huawei.discover.services.express.bean.response.abilities;

import com.google.gson.annotations.SerializedName;

public class ExpressCompany {
    @SerializedName("abilityId")
    public String abilityId;

    @SerializedName("logoUrl")
    public String logoUrl;

    @SerializedName("name")
    public String name;

    public String getAbilityId() {
        return abilityId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }
}
