/*
 * One command of an ability: head stays a raw Gson object, while body is mapped to WeatherBody,
 * the only part exposed through a getter.
 */
package com.huawei.discover.services.weather.entity.response;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * call鉴权接口CMD详细信息：执行结果
 *
 */
@Keep
public class WeatherCommand {
    @SerializedName("head")
    public JsonObject head;

    @SerializedName("body")
    public WeatherBody body;

    public WeatherBody getBody() {
        return body;
    }
}
