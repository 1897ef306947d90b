/*
 * One ability entry of the weather reply: its id, priority and raw ability object, plus the
 * commands list, whose first element WeatherResponse.getContent reads.
 */
package com.huawei.discover.services.weather.entity.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * 天气服务返回的数据的用途信息
 */
@Keep
public class WeatherAbility {
    @SerializedName("abilityId")
    public String abilityId;

    @SerializedName("priority")
    public int priority;

    @SerializedName("ability")
    public JsonObject ability;

    @SerializedName("commands")
    public List<WeatherCommand> commands;

    public List<WeatherCommand> getCommands() {
        return commands;
    }
}
