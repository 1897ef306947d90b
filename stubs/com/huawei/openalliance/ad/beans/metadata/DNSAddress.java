package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;

/**
 * Stand-in for the ads SDK's address answer of the domain name keeper.
 */
@DataKeep
public class DNSAddress {
    private String address;

    private String type;

    private long ttl;


    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public long getTtl() {
        return ttl;
    }
}
