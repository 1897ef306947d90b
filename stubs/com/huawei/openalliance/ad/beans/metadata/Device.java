package com.huawei.openalliance.ad.beans.metadata;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.huawei.openalliance.ad.annotations.DataKeep;

import java.util.Locale;

/**
 * Stand-in for the ads SDK's device of an ad request: model, system, language and screen.
 */
@DataKeep
public class Device {
    private String model = Build.MODEL;

    private String brand = Build.BRAND;

    private String os = "android";

    private String version = Build.VERSION.RELEASE;

    private String language = Locale.getDefault().getLanguage();

    private int width;

    private int height;

    private boolean withCarrier;

    public Device(Context context, boolean withCarrier) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.width = metrics.widthPixels;
        this.height = metrics.heightPixels;
        this.withCarrier = withCarrier;
    }

    // The sensors' readings ("x,y,z"; the barometer's one value), each taken once.

    private String gyro;

    private String acceler;

    private String magnet;

    private String baro;

    public void setGyroscope(String gyro) {
        this.gyro = gyro;
    }

    public void setAccelerometer(String acceler) {
        this.acceler = acceler;
    }

    public void setMagnetometer(String magnet) {
        this.magnet = magnet;
    }

    public void setBarometer(String baro) {
        this.baro = baro;
    }
}
