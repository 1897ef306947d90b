/*
 * The data section of the reply: the list of abilities, of which WeatherResponse.getContent uses
 * only the first.
 */
package com.huawei.discover.services.weather.entity.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 天气服务返回的数据信息
 */
@Keep
public class WeatherData {
    @SerializedName("abilities")
    public List<WeatherAbility> abilities;

    public List<WeatherAbility> getAbilities() {
        return abilities;
    }
}
