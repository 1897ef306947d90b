package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;
import java.util.List;

/**
 * Stand-in for the ads SDK's reduce-disturb settings (its rules).
 */
@DataKeep
public class ReduceDisturbRule {
    private List<Rule> rules;


    public List<Rule> getRules() {
        return rules;
    }
}
