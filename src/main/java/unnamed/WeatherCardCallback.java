/*
 * Passes weather results from WeatherCallback to a WeatherServiceCardViewHolder, posting every
 * card update to the main handler so views change only on the main thread.
 */
package unnamed;

import com.huawei.discover.services.weather.entity.response.HourlyWeather;

public class WeatherCardCallback implements WeatherCallback {

    public final WeatherServiceCardViewHolder viewHolder;

    public WeatherCardCallback(WeatherServiceCardViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onFailed(int errorType) {
        Logger2.debug("WeatherServiceCardViewHolder", "onFailed errorType " + errorType);
        AppExecutors.mainHandler.post(() -> WeatherServiceCardViewHolder.refreshErrorView(viewHolder));
    }

    @Override
    public void onSuccess(Object object) {

        // A null success result is handled like a failure and shows the error view.
        if (object == null) {
            Logger2.error("WeatherServiceCardViewHolder", "onSuccess object is null.");
            AppExecutors.mainHandler.post(() -> WeatherServiceCardViewHolder.refreshErrorView(viewHolder));
            return;
        }

        Logger2.debug("WeatherServiceCardViewHolder", "onSuccess object " + object.toString());

        AppExecutors.mainHandler.post(() -> {
            // Results that are not HourlyWeather are logged but leave the card unchanged; the type
            // check runs inside the posted task on the main thread.
            if (object instanceof HourlyWeather) {
                WeatherServiceCardViewHolder.bindHourlyWeather(viewHolder, (HourlyWeather) object);
            }
        });
    }
}
