package com.huawei.openalliance.ad.beans.metadata;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the ads SDK's list of apps a landing page may open,
 * as the server sends it and the ad cache keeps it (WhitelistObjectInputStream reads it back).
 */
public class LandpageAppWhiteList implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<String> entries;
}
