/*
 * Fetches the weather for a location from the WEATHER_URL property and keeps the last good reading
 * in one shared instance. fetch answers from the cached hour while it is under thirty minutes old,
 * unless the update is forced. Otherwise it sends a JSON request through NetworkUtils, and the
 * reply goes to onWeatherResponse. That method parses the reply, stores the city, the first hourly
 * entry and the time, then hands the callback a clone. get exposes the stored city.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.weather.entity.request.WeatherRequest;
import com.huawei.discover.services.weather.entity.response.City;
import com.huawei.discover.services.weather.entity.response.HourlyWeather;
import com.huawei.discover.services.weather.entity.response.TemplateContent;
import com.huawei.discover.services.weather.entity.response.TemplateItem;
import com.huawei.discover.services.weather.entity.response.WeatherResponse;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import io.reactivex.Maybe;

/**
 * 天气服务：按位置请求天气（WEATHER_URL），缓存最近一次结果和城市
 */
public final class WeatherService {
    public static final String TAG = "WeatherService";

    /**
     * onFailed error types: the request failed, the server refused it, or its reply held no
     * weather.
     */
    public static final int ERROR_NETWORK = 1;
    /**
     * Also reported when the reply body is not valid JSON, not only when the server marks the
     * reply as failed.
     */
    public static final int ERROR_SERVER = 2;
    public static final int ERROR_NO_DATA = 3;

    /**
     * A reading younger than this is reused unless the update is forced.
     */
    public static final long CACHE_TIME = 30 * 60 * 1000L;

    public City city;

    public HourlyWeather hourlyWeather;

    public long updateTime;

    /**
     * The instance is created by class initialization on the first access to Holder.INSTANCE.
     */
    public static final class Holder {
        public static final WeatherService INSTANCE = new WeatherService();
    }

    /**
     * The city of the last reading; completes empty before the first.
     */
    public static Maybe<City> get() {
        // The city is read at subscription, not when get is called, and a null city makes the
        // Maybe complete empty.
        return Maybe.fromCallable(() -> Holder.INSTANCE.city);
    }

    /**
     * Posts the weather request for the location on the calling thread and reports the current
     * hour's weather to the callback.
     */
    public void fetch(Context context, Location location, boolean isUpdateForce, WeatherCallback callback) {
        // The cached entry is read once into a local, so the check and the clone use the same
        // object even if a reply replaces it meanwhile.
        HourlyWeather cached = hourlyWeather;
        // With updateTime T, an unforced call at T + 29 min returns the clone, while one at T + 30
        // min (1,800,000 ms) fetches again.
        if (!isUpdateForce && cached != null && System.currentTimeMillis() - updateTime < CACHE_TIME) {
            callback.onSuccess(cached.clone());
            return;
        }
        URL url;
        try {
            url = new URL(NetworkUtils.getProperty("WEATHER_URL"));
        } catch (MalformedURLException e) {
            Logger2.error(TAG, "fetch create url failed " + e.getMessage());
            callback.onFailed(ERROR_NETWORK);
            return;
        }
        WeatherRequest request = new WeatherRequest();
        // A false result is only logged; the request is still sent, without an address.
        if (!request.setLocation(context, location)) {
            Logger2.info(TAG, "request without address");
        }
        ConnectionConfigurer param = new ConnectionConfigurer(url, new Gson().toJson(request));
        param.headers.put("Content-Type", "application/json");
        NetworkUtils.executeRequest(param, new HttpCallback() {
            @Override
            public void onResponse(Wrapper response) {
                // The body of the reply is taken from response.identify.
                onWeatherResponse(response.identify, callback);
            }

            @Override
            public void onFailure(Exception e) {
                Logger2.error(TAG, "weather request failed: " + e.getMessage());
                callback.onFailed(ERROR_NETWORK);
            }
        });
    }

    public void onWeatherResponse(String body, WeatherCallback callback) {
        WeatherResponse response;
        try {
            response = new Gson().fromJson(body, WeatherResponse.class);
        } catch (JsonParseException e) {
            Logger2.error(TAG, "parse weather failed " + e.getMessage());
            callback.onFailed(ERROR_SERVER);
            return;
        }
        if (response == null || !response.isSuccessful()) {
            Logger2.error(TAG, "weather refused: " + (response == null ? "null" : response.getDesc()));
            callback.onFailed(ERROR_SERVER);
            return;
        }
        TemplateContent content = response.getContent();
        TemplateItem item = content == null ? null : content.getTemplateItem();
        // Any level of the reply may be missing; a null anywhere or an empty list ends in
        // ERROR_NO_DATA and leaves the cache untouched.
        List<HourlyWeather> hourlyWeathers = item == null || item.getHourlys() == null
                ? null : item.getHourlys().getHourlyWeathers();
        if (hourlyWeathers == null || hourlyWeathers.isEmpty()) {
            callback.onFailed(ERROR_NO_DATA);
            return;
        }
        city = item.getCity();
        // Only the first hourly entry is kept and handed back as the current hour's weather.
        hourlyWeather = hourlyWeathers.get(0);
        updateTime = System.currentTimeMillis();
        callback.onSuccess(hourlyWeather.clone());
    }
}
