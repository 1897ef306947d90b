package com.huawei.discover.services.weather.entity.response;

import androidx.annotation.Keep;

import unnamed.StringUtils;
import unnamed.GsonHolder;
import unnamed.JsonParseException;
import unnamed.Logger;
import unnamed.JsonField;

/**
 * call鉴权接口返回结果
 *
 */
@Keep
public class WeatherResponse {
    /**
     * Success is an exact match on this ten-character code; a null code means failure.
     */
    public static final String SUCCESS_CODE = "0000000000";

    public static final String TAG = "WeatherResponse";

    @JsonField("code")
    public String code;

    @JsonField("desc")
    public String desc;

    @JsonField("data")
    public WeatherData data;

    public String getDesc() {
        return desc;
    }

    public String getResultCode() {
        return code;
    }

    public boolean isSuccessful() {
        return SUCCESS_CODE.equals(code);
    }

    public TemplateContent getContent() {
        // Follows the first ability, first command and body without checks, so a null or empty
        // level throws rather than returning null.
        String value = data.getAbilities().get(0).getCommands().get(0).getBody().getTemplateContent();
        StringUtils.logValue("data:", value, TAG);
        TemplateContent content = null;
        // Returns null when the template content cannot be parsed.
        try {
            content = GsonHolder.fromJson(value, TemplateContent.class);
        } catch (JsonParseException e) {
            Logger.error(TAG,
                    StringUtils.newBuilder("parse response failed: ").append(e.getMessage()).toString());
        }
        return content;
    }
}
