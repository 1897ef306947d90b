package com.huawei.openalliance.ad.db.bean;

/**
 * Stand-in for the ads SDK's record of an impression event.
 */
public class ImpEventRecord extends EventRecord {
}
