/*
 * Gson model for the abilities payload. getExpressCompanyList turns it into the company list of
 * the first entry.
 */
package com.huawei.discover.services.express.bean.response.abilities;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Abilities {
    @SerializedName("abilities")
    public List<AbilityData> abilities;

    private static final class AbilityData {
        @SerializedName("dataSource")
        public List<ExpressCompany> expressCompanies;

        public AbilityData() {}
    }

    public List<ExpressCompany> getExpressCompanyList() {
        if (abilities == null || abilities.isEmpty()) {
            return Collections.emptyList();
        }
        // Entries after the first are ignored, and the result is null if the first entry had no
        // dataSource key.
        return abilities.get(0).expressCompanies;
    }
}
