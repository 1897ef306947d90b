/*
 * Top-level weather reply with a result code, description and data; isSuccessful compares code
 * with SUCCESS_CODE, and getContent digs the template string out of the data and parses it.
 */
package com.huawei.discover.services.weather.entity.response;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import unnamed.Logger2;
import unnamed.StringUtils2;
import com.google.gson.annotations.SerializedName;

/**
 * call鉴权接口返回结果
 *
 */
@Keep
public class WeatherResponse {
    public static final String SUCCESS_CODE = "0000000000";

    public static final String TAG = "WeatherResponse";

    @SerializedName("code")
    public String code;

    @SerializedName("desc")
    public String desc;

    @SerializedName("data")
    public WeatherData data;

    public String getDesc() {
        return desc;
    }

    public String getResultCode() {
        return code;
    }

    /**
     * The constant is on the left, so a null code gives false instead of an exception.
     */
    public boolean isSuccessful() {
        return SUCCESS_CODE.equals(code);
    }

    public TemplateContent getContent() {
        // Follows the first ability, its first command and that command's body to the
        // templateContent string, logs it and parses it with Gson; a JsonParseException is logged
        // and leaves the result null.
        String value = data.getAbilities().get(0).getCommands().get(0).getBody().getTemplateContent();
        StringUtils2.logValue("data:", value, TAG);
        TemplateContent content = null;
        try {
            content = new Gson().fromJson(value, TemplateContent.class);
        } catch (JsonParseException e) {
            Logger2.error(TAG,
                    StringUtils2.builderOf("parse response failed: ").append(e.getMessage()).toString());
        }
        return content;
    }
}
