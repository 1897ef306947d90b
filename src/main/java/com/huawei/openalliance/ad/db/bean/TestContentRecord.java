package com.huawei.openalliance.ad.db.bean;

import com.huawei.openalliance.ad.annotations.DataKeep;

import unnamed.BaseRecord;

/**
 * 测试内容记录
 * 
 *
 */
@DataKeep
public class TestContentRecord extends BaseRecord {
}
