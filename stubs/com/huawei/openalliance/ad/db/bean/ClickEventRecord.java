package com.huawei.openalliance.ad.db.bean;

/**
 * Stand-in for the ads SDK's record of a click event.
 */
public class ClickEventRecord extends EventRecord {
}
