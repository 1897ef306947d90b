package com.huawei.discover.services.express.bean.response.abilities;

import unnamed.JsonName;

/**
 * One company entry from the abilities payload, with an id, a logo and a display name.
 */
public class ExpressCompany {
    @JsonName("abilityId")
    public String abilityId;

    @JsonName("logoUrl")
    public String logoUrl;

    @JsonName("name")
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
