package com.huawei.discover.services.weather.entity.response;

import androidx.annotation.Keep;

import java.util.List;

import unnamed.JsonObject;
import unnamed.JsonField;

/**
 * 天气服务返回的数据的用途信息
 */
@Keep
public class WeatherAbility {
    @JsonField("abilityId")
    public String abilityId;

    @JsonField("priority")
    public int priority;

    @JsonField("ability")
    public JsonObject ability;

    @JsonField("commands")
    public List<WeatherCommand> commands;

    public List<WeatherCommand> getCommands() {
        return commands;
    }
}
