/*
 * One hourly forecast entry mapped by Gson: weather ids, a day/night flag read from the key
 * "Isdaynight" with a capital I, and date, temperature and rain probability as longs. date is the
 * only field with a setter, and clone gives a separate copy whose date can be changed without
 * affecting the original.
 */
package com.huawei.discover.services.weather.entity.response;

import unnamed.Logger2;
import unnamed.StringUtils2;
import com.google.gson.annotations.SerializedName;

/**
 * 根据时间查询方圆区天气
 */
public class HourlyWeather implements Cloneable {
    public static final String TAG = "HourlyWeather";

    @SerializedName("weatherid")
    public int weatherId;

    @SerializedName("cnweatherid")
    public int cnWeatherId;

    @SerializedName("Isdaynight")
    public boolean isDaynight;

    @SerializedName("date")
    public long date;

    @SerializedName("temp")
    public long temp;

    @SerializedName("rainprobability")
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

    /**
     * Lists all six fields in a fixed order, e.g. HourlyWeather{weatherId=1, cnWeatherId=2,
     * date=3, temp=20, rainProbability=10, isDaynight=true}.
     */
    @Override
    public String toString() {
        return StringUtils2.builderOf("HourlyWeather{")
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

    /**
     * super.clone copies the object field by field, and every field is a primitive, so the copy
     * shares no state with the original; if CloneNotSupportedException is thrown, the error is
     * logged and null is returned.
     */
    @Override
    public HourlyWeather clone() {
        HourlyWeather hourlyWeather = null;
        try {
            hourlyWeather = (HourlyWeather) super.clone();
        } catch (CloneNotSupportedException e) {
            Logger2.error(TAG, StringUtils2.builderOf("clone HourlyWeather failed: ").append(e.getMessage())
                    .toString());
        }
        return hourlyWeather;
    }
}
