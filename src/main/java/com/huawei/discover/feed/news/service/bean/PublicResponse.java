/*
 * Base response with a result code and description as strings; UserChannelResponse extends it with
 * its own fields.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 云侧公共回包：结果码与描述
 */
public class PublicResponse {
    public String code;
    public String desc;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
