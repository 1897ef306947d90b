package com.huawei.discover.services.express.bean.response.cp;

/**
 * The data part of a CpInfoResponse; no caller reads a field of it.
 */
public class CpInfo {
}
