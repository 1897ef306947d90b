/*
 * Drives a weather card. On bind, show or hide it finds a location on a background executor and
 * asks WeatherService to fetch weather, passing presenter as the result target. The location comes
 * from LocationUtils first, then from the in-memory NetworkUtils.lastLocation, then from a
 * Parcel-encoded file in app storage; a fresh fix refreshes both caches. bindHourlyWeather fills
 * the content group with temperature, update time, an icon picked by weather code and the city
 * name. When no location is found, showErrorView shows either placeholder content or a permission
 * group whose image opens a permission request or a settings dialog.
 */
package unnamed;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Parcel;
import android.util.ArraySet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.weather.entity.response.City;
import com.huawei.discover.services.weather.entity.response.HourlyWeather;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Set;

/**
 * 发现页天气
 */
public class WeatherServiceCardViewHolder extends BaseViewHolder2 {
    /**
     * Codes from HourlyWeather.getWeatherId. No code appears in two sets, so each code maps to at
     * most one icon in bindHourlyWeather, and a code that is in no set gets the guide image.
     */
    public static final Set<Integer> SUNNY_CODES = new ArraySet<>();
    public static final Set<Integer> CLOUDY_CODES = new ArraySet<>();
    public static final Set<Integer> MOSTLY_CLOUDY_CODES = new ArraySet<>();
    public static final Set<Integer> FOG_CODES = new ArraySet<>();
    public static final Set<Integer> SNOW_CODES = new ArraySet<>();
    public static final Set<Integer> WIND_CODES = new ArraySet<>();
    public static final Set<Integer> RAINY_CODES = new ArraySet<>();

    static {
        SUNNY_CODES.add(1);
        SUNNY_CODES.add(2);
        SUNNY_CODES.add(33);
        SUNNY_CODES.add(34);

        CLOUDY_CODES.add(3);
        CLOUDY_CODES.add(4);
        CLOUDY_CODES.add(5);
        CLOUDY_CODES.add(7);
        CLOUDY_CODES.add(35);
        CLOUDY_CODES.add(36);

        MOSTLY_CLOUDY_CODES.add(6);
        MOSTLY_CLOUDY_CODES.add(8);
        MOSTLY_CLOUDY_CODES.add(38);
        MOSTLY_CLOUDY_CODES.add(41);
        MOSTLY_CLOUDY_CODES.add(42);
        MOSTLY_CLOUDY_CODES.add(24);

        FOG_CODES.add(11);
        FOG_CODES.add(25);

        SNOW_CODES.add(22);
        SNOW_CODES.add(23);
        SNOW_CODES.add(19);
        SNOW_CODES.add(20);
        SNOW_CODES.add(21);
        SNOW_CODES.add(29);
        SNOW_CODES.add(43);
        SNOW_CODES.add(44);

        WIND_CODES.add(32);

        RAINY_CODES.add(12);
        RAINY_CODES.add(13);
        RAINY_CODES.add(14);
        RAINY_CODES.add(15);
        RAINY_CODES.add(16);
        RAINY_CODES.add(17);
        RAINY_CODES.add(18);
        RAINY_CODES.add(26);
        RAINY_CODES.add(39);
        RAINY_CODES.add(40);
    }

    /**
     * Passed as the last argument to every WeatherService fetch made by requestLocationWeather.
     */
    public final WeatherCallback presenter = new WeatherCardCallback(this);

    public TextView titleView;

    public TextView permissionView;

    public TextView permissionPromptView;

    public ImageView weatherImage;

    public TextView temperatureView;

    public TextView temperatureUnitView;

    public TextView cityView;

    public TextView timeView;

    /**
     * Taken from the item view and used for drawables, location checks, the cache file and the
     * permission dialog.
     */
    public Context context;

    public Group permissionGroup;

    public Group contentGroup;

    public WeatherServiceCardViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.weather_service_title);
        permissionView = view.findViewById(R.id.weather_service_permission);
        permissionPromptView = view.findViewById(R.id.weather_service_permission_prompt);
        weatherImage = view.findViewById(R.id.weather_service_image);
        temperatureView = view.findViewById(R.id.weather_service_template);
        temperatureUnitView = view.findViewById(R.id.weather_service_template_unit);
        cityView = view.findViewById(R.id.weather_service_city);
        timeView = view.findViewById(R.id.weather_service_time);
        permissionGroup = view.findViewById(R.id.group_permission);
        contentGroup = view.findViewById(R.id.group_content);
        context = view.getContext();
    }

    /**
     * Switches from the permission group to the content group and fills it from one hourly result.
     * It touches views directly, so it belongs on the main thread; the city name arrives later
     * through updateCityName.
     */
    public static void bindHourlyWeather(WeatherServiceCardViewHolder tvh, HourlyWeather hourlyWeather) {
        tvh.permissionGroup.setVisibility(View.GONE);
        tvh.contentGroup.setVisibility(View.VISIBLE);
        // Clears what an earlier permission view left on this holder, such as black title text and
        // prompt strings.
        tvh.resetViews();
        // 设置当前温度
        tvh.temperatureView.setText(new StringBuilder().append(hourlyWeather.getTemp()).append("\u00b0").toString());
        tvh.temperatureUnitView.setVisibility(View.VISIBLE);
        // 显示更新时间
        tvh.timeView.setText(NetworkUtils.getApplication().getResources().getString(R.string.services_update_time)
                + tvh.formatUpdateTime(hourlyWeather.getDate()));
        // 设置天气图标
        int weatherId = hourlyWeather.getWeatherId();
        // For example, code 32 is only in WIND_CODES and gets the wind image, while code 9 matches
        // no set and falls through to the guide image.
        if (SUNNY_CODES.contains(weatherId)) {
            tvh.weatherImage.setImageDrawable(ContextCompat.getDrawable(tvh.context, R.drawable.services_img_weather_sunny));
        } else if (CLOUDY_CODES.contains(weatherId)) {
            tvh.weatherImage.setImageDrawable(ContextCompat.getDrawable(tvh.context, R.drawable.services_img_weather_cloudy));
        } else if (MOSTLY_CLOUDY_CODES.contains(weatherId)) {
            tvh.weatherImage
                    .setImageDrawable(ContextCompat.getDrawable(tvh.context, R.drawable.services_img_weather_mostly_cloudy));
        } else if (FOG_CODES.contains(weatherId)) {
            tvh.weatherImage.setImageDrawable(ContextCompat.getDrawable(tvh.context, R.drawable.services_img_weather_fog));
        } else if (SNOW_CODES.contains(weatherId)) {
            tvh.weatherImage.setImageDrawable(ContextCompat.getDrawable(tvh.context, R.drawable.services_img_weather_snow));
        } else if (WIND_CODES.contains(weatherId)) {
            tvh.weatherImage.setImageDrawable(ContextCompat.getDrawable(tvh.context, R.drawable.services_img_weather_wind));
        } else if (RAINY_CODES.contains(weatherId)) {
            tvh.weatherImage.setImageDrawable(ContextCompat.getDrawable(tvh.context, R.drawable.services_img_weather_rainy));
        } else {
            tvh.weatherImage.setImageDrawable(ContextCompat.getDrawable(tvh.context, R.drawable.services_img_weather_guide));
        }
        // update city name
        WeatherService.get().subscribe(city -> {
            tvh.updateCityName(city);
        });
    }

    public static void refreshErrorView(WeatherServiceCardViewHolder tvh) {
        tvh.showErrorView();
    }

    /**
     * A null city leaves the name already shown unchanged.
     */
    public void updateCityName(City city) {
        AppExecutors.mainHandler.post(()->{
            if(city != null) {
                this.cityView.setText(city.getName());
            }
        });
    }

    /**
     * Forces the request and skips resetViews; onShow and bind make a non-forced request, which
     * resets the views first.
     */
    @Override
    public void onHide() {
        requestLocationWeather(true);
    }

    @Override
    public void onShow() {
        requestLocationWeather(false);
    }

    @Override
    public void bind() {
        requestLocationWeather(false);
    }

    /**
     * Restores what the permission state changes: white title, a non-clickable image and empty
     * prompt texts. Other views and the image's click listener are left as they are.
     */
    public final void resetViews() {
        titleView.setTextColor(Color.WHITE);
        weatherImage.setClickable(false);
        permissionView.setText("");
        permissionPromptView.setText("");
    }

    /**
     * Lookup and fetch run on the AppExecutors executor for -2, off the caller's thread. Only the
     * no-location path comes back to the main thread, through mainHandler, because showErrorView
     * touches views.
     */
    public final void requestLocationWeather(boolean isUpdateForce) {
        if (!isUpdateForce) {
            resetViews();
        }
        Logger2.debug("WeatherServiceCardViewHolder", "checkLocationAndQuest isUpdateForce:" + isUpdateForce);
        AppExecutors.getExecutor(-2)
                .execute(() -> {
                    Location location = LocationUtils.getLocation(this.context, true);
                    // The fallback order is a fresh fix, then NetworkUtils.lastLocation, then the
                    // cache file, which is read only when lastLocation is also null. A fresh fix
                    // refreshes both caches for later calls.
                    if (null != location) {
                        NetworkUtils.lastLocation = location;
                        saveLocationCache(this.context, location);
                    } else {
                        Logger2.debug("LocationHelper", "tryCacheLocation ");
                        location = NetworkUtils.lastLocation;
                        if (null == location) {
                            location = loadLocationCache(this.context);
                        }
                    }
                    // With no location from any source, no fetch is made and the error view is
                    // shown.
                    if (null != location) {
                        WeatherService.Holder.INSTANCE.fetch(this.context, location, isUpdateForce, presenter);
                    } else {
                        Logger2.error("WeatherServiceCardViewHolder", "get location is null");
                        AppExecutors.mainHandler.post(() -> {
                            WeatherServiceCardViewHolder.refreshErrorView(this);
                        });
                    }
                });
    }

    // 将定位结果序列化后写入本地缓存文件
    private static void saveLocationCache(Context context, Location location) {
        // MODE_PRIVATE replaces the file each time, so it holds only the latest fix; an
        // IOException is logged and dropped.
        try (FileOutputStream fileStream = context.openFileOutput("LocationHelper", Context.MODE_PRIVATE);
             BufferedOutputStream outputStream = new BufferedOutputStream(fileStream)) {
            // The Location is written as a Parcelable and the Parcel's raw bytes become the file
            // content; loadLocationCache reverses these steps.
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(location, 0);
            outputStream.write(parcel.marshall());
            parcel.recycle();
        } catch (IOException e) {
            Logger2.error("LocationHelper", "saveLocationCache IOException");
        }
    }

    // 从本地缓存文件读取上次的定位结果，读取失败返回null
    private static Location loadLocationCache(Context context) {
        FileInputStream inputStream = null;
        try {
            inputStream = context.openFileInput("LocationHelper");
            // available() is taken as the file size, so the whole file is read in one call; only
            // the bytes actually read are unmarshalled.
            byte[] bytes = new byte[inputStream.available()];
            int read = inputStream.read(bytes);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, read);
            // unmarshall leaves the position at the end of the data, so it is rewound before
            // reading.
            parcel.setDataPosition(0);
            Location location = parcel.readParcelable(Location.class.getClassLoader());
            parcel.recycle();
            return location;
        } catch (IOException e) {
            Logger2.error("LocationHelper", "loadLocationCache IOException");
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger2.error("LocationHelper", "fis IOException");
                }
            }
        }
    }

    /**
     * Checks location readiness, then isLocationPermissionDenied, then isGpsEnabled. When location
     * is ready, it shows placeholder content stamped with the current time; otherwise the
     * permission group appears. If neither denial branch matches, only the group visibility
     * changes and the permission views keep their earlier contents.
     */
    public final void showErrorView() {
        Logger2.debug("WeatherServiceCardViewHolder", "dispatchErrorView");
        if (LocationUtils.isLocationReady(this.context)) {
            permissionGroup.setVisibility(View.GONE);
            contentGroup.setVisibility(View.VISIBLE);
            resetViews();
            Logger2.debug("WeatherServiceCardViewHolder", "setNetErrorView ");
            cityView.setText("--");
            temperatureView.setText("--\u00b0");
            temperatureUnitView.setVisibility(View.VISIBLE);
            timeView.setText(NetworkUtils.getApplication().getResources().getString(R.string.services_update_time)
                    + formatUpdateTime(System.currentTimeMillis()));
            weatherImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.services_img_weather_default));
        } else {
            permissionGroup.setVisibility(View.VISIBLE);
            contentGroup.setVisibility(View.GONE);
            Logger2.debug("WeatherServiceCardViewHolder", "setOpenGpsView");
            if (LocationUtils.isLocationPermissionDenied(this.context)) {
                Logger2.debug("WeatherServiceCardViewHolder", "ACCESS_FINE_LOCATION permission denied");
                titleView.setTextColor(Color.BLACK);
                weatherImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.services_img_weather_guide));
                permissionView.setText(NetworkUtils.getApplication().getResources().getString(R.string.services_weather_permission_prompt));
                permissionPromptView.setText(NetworkUtils.getApplication().getResources().getString(R.string.services_weather_prompt));
                temperatureView.setText("");
                temperatureUnitView.setVisibility(View.GONE);
                timeView.setText("");
                cityView.setText("");
                weatherImage.setClickable(false);
                // Each tap re-checks the permission against AccountManager's currentActivity and
                // does nothing if it is granted. Otherwise it requests the permission with request
                // code 0 when the rationale check is true, and else opens a dialog whose positive
                // button leads to app settings.
                weatherImage.setOnClickListener(view -> {
                    Logger2.debug("WeatherServiceCardViewHolder", "mWeatherImage OnClick ");
                    if (ContextCompat.checkSelfPermission(AccountManager.getInstance().currentActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                AccountManager.getInstance().currentActivity,
                                Manifest.permission.ACCESS_FINE_LOCATION)) {
                            ActivityCompat.requestPermissions(AccountManager.getInstance().currentActivity,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
                        } else {
                            // Uses the holder's context field, while the GPS dialog below uses the
                            // tapped view's context.
                            new AlertDialog.Builder(context)
                                    .setTitle(context.getResources().getString(
                                            R.string.services_open_location_permission_title))
                                    .setMessage(context.getResources().getString(
                                            R.string.services_setting_location_permission_message))
                                    .setPositiveButton(context.getResources().getString(R.string.services_setting),
                                            (dialog, which) -> {
                                                NetworkUtils.openAppSettings(context, dialog, which);
                                            })
                                    .setNeutralButton(context.getResources().getString(R.string.services_cancel),
                                            DismissClickListener.INSTANCE)
                                    .show();
                        }
                    }
                });
            } else if (!LocationUtils.isGpsEnabled(this.context)) {
                Logger2.debug("WeatherServiceCardViewHolder", "gps permission denied");
                titleView.setTextColor(Color.BLACK);
                weatherImage.setImageBitmap(
                        BitmapFactory.decodeResource(this.context.getResources(), R.drawable.services_img_weather_guide));
                permissionView.setText(NetworkUtils.getApplication().getResources().getString(R.string.services_weather_permission_prompt));
                permissionPromptView.setText(NetworkUtils.getApplication().getResources().getString(R.string.services_weather_prompt));
                temperatureView.setText("");
                temperatureUnitView.setVisibility(View.GONE);
                timeView.setText("");
                cityView.setText("");
                weatherImage.setClickable(true);
                weatherImage.setOnClickListener(view -> {
                    Context context = view.getContext();
                    new AlertDialog.Builder(context)
                            .setTitle(context.getResources().getString(R.string.services_open_gps_title))
                            .setMessage(context.getResources().getString(R.string.services_open_gps_message))
                            .setPositiveButton(context.getResources().getString(R.string.services_setting),
                                    (dialog, which) -> {
                                        NetworkUtils.openLocationSettings(context, dialog, which);
                                    })
                            .setNeutralButton(context.getResources().getString(R.string.services_cancel),
                                    CancelClickListener.INSTANCE)
                            .show();
                });
            }
        }
    }

    /**
     * A new SimpleDateFormat on each call avoids sharing this non-thread-safe class. The pattern
     * gives a two-digit month and day, each followed by a literal character, then 24-hour time in
     * the default time zone; Locale.US keeps the digits ASCII. For example, 7 March at 14:05 gives
     * 03, 07 and 14:05 in that layout.
     */
    public final String formatUpdateTime(long updateTime) {
        Date date = new Date(updateTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM\u6708dd\u65e5 HH:mm", Locale.US);
        return dateFormat.format(date);
    }
}
