/*
 * Command body whose templateContent is itself a JSON string; WeatherResponse.getContent parses it
 * a second time into TemplateContent.
 */
package com.huawei.discover.services.weather.entity.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * call鉴权接口CMD详细信息：执行结果
 *
 */
@Keep
public class WeatherBody {
    @SerializedName("templateContent")
    public String templateContent;

    public String getTemplateContent() {
        return templateContent;
    }
}
