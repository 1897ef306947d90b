package com.huawei.openalliance.ad.db.bean;

import unnamed.BaseRecord;

/**
 * Stand-in for the ads SDK's record of one ad event waiting to be reported (its type, content and time).
 */
public abstract class EventRecord extends BaseRecord {
}
