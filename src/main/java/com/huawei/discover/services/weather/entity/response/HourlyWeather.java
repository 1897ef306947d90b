package com.huawei.discover.services.weather.entity.response;

import unnamed.StringUtils;
import unnamed.Logger;
import unnamed.JsonField;

/**
 * 根据时间查询方圆区天气
 */
public class HourlyWeather implements Cloneable {
    public static final String TAG = "HourlyWeather";

    @JsonField("weatherid")
    public int weatherId;

    @JsonField("cnweatherid")
    public int cnWeatherId;

    /**
     * The JSON key is "Isdaynight" with a capital I, and must match the server exactly.
     */
    @JsonField("Isdaynight")
    public boolean isDaynight;

    /**
     * Kept as a long; the unit is whatever the server sends and is not converted here.
     */
    @JsonField("date")
    public long date;

    @JsonField("temp")
    public long temp;

    @JsonField("rainprobability")
    public long rainProbability;

    public int getWeatherId() {
        return weatherId;
    }

    public int getCnWeatherId() {
        return cnWeatherId;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getTemp() {
        return temp;
    }

    public long getRainProbability() {
        return rainProbability;
    }

    public boolean isDaynight() {
        return isDaynight;
    }

    @Override
    public String toString() {
        return StringUtils.newBuilder("HourlyWeather{")
                .append("weatherId=")
                .append(weatherId)
                .append(", cnWeatherId=")
                .append(cnWeatherId)
                .append(", date=")
                .append(date)
                .append(", temp=")
                .append(temp)
                .append(", rainProbability=")
                .append(rainProbability)
                .append(", isDaynight=")
                .append(isDaynight)
                .append('}')
                .toString();
    }

    @Override
    public HourlyWeather clone() {
        HourlyWeather hourlyWeather = null;
        try {
            hourlyWeather = (HourlyWeather) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger.error(TAG, StringUtils.newBuilder("clone HourlyWeather failed: ").append(e.getMessage())
                    .toString());
        }
        return hourlyWeather;
    }
}
