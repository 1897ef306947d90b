package com.huawei.openalliance.ad.db.bean;

import unnamed.BaseRecord;

/**
 * Stand-in for the ads SDK's record of a resource file of an ad content (a picture or video it keeps).
 */
public class ContentResource extends BaseRecord {
}
