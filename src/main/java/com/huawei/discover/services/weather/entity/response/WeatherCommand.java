package com.huawei.discover.services.weather.entity.response;

import androidx.annotation.Keep;

import unnamed.JsonObject;
import unnamed.JsonField;

/**
 * call鉴权接口CMD详细信息：执行结果
 *
 */
@Keep
public class WeatherCommand {
    /**
     * head is kept as generic JSON; only body is read in typed form.
     */
    @JsonField("head")
    public JsonObject head;

    @JsonField("body")
    public WeatherBody body;

    public WeatherBody getBody() {
        return body;
    }
}
