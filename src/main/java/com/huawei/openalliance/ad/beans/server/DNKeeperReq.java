/*
 * Request fields for a failed domain resolution; each field is mapped by @FieldName to a
 * capitalized key such as ApkName.
 */
package com.huawei.openalliance.ad.beans.server;

import unnamed.FieldName;

public class DNKeeperReq {

    /**
     * 应用包名
     */
    @FieldName(value = "ApkName")
    public String apkName;

    /**
     * 域名
     */
    @FieldName(value = "DomainName")
    public String domainName;

    /**
     * IP
     */
    @FieldName(value = "FailIP")
    public String failIP;

    /**
     * 域名解析失败类型
     */
    @FieldName(value = "DnsFailType")
    public String dnsFailType;

}
