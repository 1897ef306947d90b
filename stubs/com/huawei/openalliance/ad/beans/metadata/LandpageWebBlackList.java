package com.huawei.openalliance.ad.beans.metadata;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the ads SDK's list of web addresses a landing page may not open,
 * as the server sends it and the ad cache keeps it (WhitelistObjectInputStream reads it back).
 */
public class LandpageWebBlackList implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<String> entries;
}
