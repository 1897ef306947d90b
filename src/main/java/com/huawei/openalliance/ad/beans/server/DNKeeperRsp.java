/*
 * Response holding a code, a type and a list of DNS addresses, as plain public fields with no
 * logic.
 */
package com.huawei.openalliance.ad.beans.server;

import com.huawei.openalliance.ad.beans.metadata.DNSAddress;

import java.util.List;

public class DNKeeperRsp {

    public String atnCode;

    public String type;
    /**
     * List of IP addresses
     */
    public List<DNSAddress> addressList;

}
