/*
 * Each test starts from cleared static state and a bare host activity used to inflate single
 * cards, and tearDown closes whatever ServicesTab opened. Cards are either taken from an opened
 * Services tab or built directly from their layout. Their results arrive from other threads, so
 * waitFor polls a condition while draining the main looper. Locations are injected through the
 * shadow LocationManager, and activities started by card clicks through routes are collected with
 * nextStarted.
 */
package com.huawei.discover.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.huawei.discover.RouterContext;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.nearby.ui.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.StandIns;
import unnamed.NearbyServiceCardViewHolder;
import unnamed.TyphoonCardViewHolder;
import unnamed.WeatherService;
import unnamed.WeatherServiceCardViewHolder;

/**
 * The weather, typhoon and nearby cards against the stand-in servers: each job from the Services
 * tab, the rules under them on a card of their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CardsTest {
    /**
     * Shared by the class; its baseUrl() prefixes the expected nearby page URL.
     */
    private static StandInServer server;

    private Activity activity;

    @BeforeClass
    public static void startServers() throws IOException {
        server = StandIns.startAll();
    }

    @Before
    public void setUp() {
        // These statics outlive a test, so they are reset before each one; a city or location left
        // from an earlier test could otherwise satisfy a wait at once.
        WeatherService.Holder.INSTANCE.hourlyWeather = null;
        WeatherService.Holder.INSTANCE.city = null;
        NetworkUtils.lastLocation = null;
        TyphoonCardViewHolder.loadCount = 0;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RouterContext.useCurrentApplication();
    }

    @After
    public void tearDown() {
        ServicesTab.close();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails after 15 seconds; each round drains the main looper so results posted from worker
        // threads get applied, then sleeps 20 ms to let those threads run.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private View inflate(int layout) {
        // The parent is made the activity's content first, so the inflated card is attached to a
        // window and can be laid out.
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        View view = LayoutInflater.from(activity).inflate(layout, parent, false);
        parent.addView(view);
        return view;
    }

    private static Location location(String provider, double lat, double lon) {
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static void setFix(Location location) {
        // Grants fine location, enables GPS and sets its last known fix; passing null removes the
        // fix but keeps the permission and provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private WeatherServiceCardViewHolder weatherCard() {
        return new WeatherServiceCardViewHolder(inflate(R.layout.services_list_item_weather));
    }

    @Test
    public void weatherCardShowsTheWeatherOfTheFixCity() throws InterruptedException {
        setFix(location(LocationManager.GPS_PROVIDER, 39.9, 116.4));
        // The city only shows once the fetch for this fix has returned, which is what the wait
        // below polls for.
        WeatherServiceCardViewHolder card = ServicesTab.card(ServicesTab.open(null), WeatherServiceCardViewHolder.class);
        waitFor(() -> "Beijing".contentEquals(card.cityView.getText()));
        // For this fix the server's answer gives -3 with a degree sign, the content group shown
        // and the snow icon.
        assertEquals("-3\u00b0", card.temperatureView.getText().toString());
        assertEquals(View.VISIBLE, card.contentGroup.getVisibility());
        assertEquals(R.drawable.services_img_weather_snow, shadowOf(card.weatherImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void withoutLiveFixTheLastThenTheCachedLocationIsUsed() throws InterruptedException {
        setFix(location(LocationManager.GPS_PROVIDER, 31.2, 121.5));
        WeatherServiceCardViewHolder card = weatherCard();
        // bind() starts the first lookup; each onHide() below is followed by a new city, so it
        // starts a fresh one with the location changed in between.
        card.bind();
        waitFor(() -> "Shanghai".contentEquals(card.cityView.getText()));

        // no live fix: the location kept in memory
        setFix(null);
        NetworkUtils.lastLocation = location("cached", 22.5, 114.0);
        card.onHide();
        waitFor(() -> "Shenzhen".contentEquals(card.cityView.getText()));

        // nor in memory: the file the first fix was written to
        NetworkUtils.lastLocation = null;
        card.onHide();
        waitFor(() -> "Shanghai".contentEquals(card.cityView.getText()));
    }

    @Test
    public void withoutPermissionTheCardAsksForIt() throws InterruptedException {
        WeatherServiceCardViewHolder card = weatherCard();
        card.bind();
        // No permission was granted in this test, so the card shows permissionGroup with the
        // prompt and hides contentGroup.
        waitFor(() -> card.permissionGroup.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.services_weather_permission_prompt), card.permissionView.getText().toString());
        assertEquals(View.GONE, card.contentGroup.getVisibility());
    }

    @Test
    public void weatherCodesMapToTheirIcons() {
        // Each row is a weatherId and the drawable that bindHourlyWeather must set for it.
        int[][] codes = {{1, R.drawable.services_img_weather_sunny}, {35, R.drawable.services_img_weather_cloudy},
                {24, R.drawable.services_img_weather_mostly_cloudy}, {25, R.drawable.services_img_weather_fog},
                {44, R.drawable.services_img_weather_snow}, {32, R.drawable.services_img_weather_wind},
                {40, R.drawable.services_img_weather_rainy}, {30, R.drawable.services_img_weather_guide}};
        WeatherServiceCardViewHolder card = weatherCard();
        for (int[] code : codes) {
            com.huawei.discover.services.weather.entity.response.HourlyWeather weather =
                    new com.huawei.discover.services.weather.entity.response.HourlyWeather();
            weather.weatherId = code[0];
            // Called directly on the card, so no network or location is involved.
            WeatherServiceCardViewHolder.bindHourlyWeather(card, weather);
            assertEquals("code " + code[0], code[1], shadowOf(card.weatherImage.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void typhoonCardShowsThePageDataAndItsTrend() throws Exception {
        TyphoonCardViewHolder card = ServicesTab.card(ServicesTab.open("3"), TyphoonCardViewHolder.class);
        ShadowWebView web = shadowOf(card.webView);
        // The card's WebView loads the URL held in the TYPHOON_DATA property.
        assertEquals(NetworkUtils.getProperty("TYPHOON_DATA"), web.getLastLoadedUrl());
        // the page as a browser would: it loads, then hands its body to the bridge
        String html = read(web.getLastLoadedUrl());
        // The +6 skips the six characters of the body start tag, so only the inner text reaches
        // the bridge.
        String body = html.substring(html.indexOf("<body>") + 6, html.indexOf("</body>"));
        Object bridge = web.getJavascriptInterface("java_obj");
        // getTyphoonData is called by reflection on the object registered under java_obj, since
        // its class is not visible here.
        bridge.getClass().getMethod("getTyphoonData", String.class).invoke(bridge, body);
        waitFor(() -> card.trendView.getText().toString().contains("moving"));
        assertEquals("Haikui", card.nameView.getText().toString());
        assertEquals("Force 14", card.windForceView.getText().toString());
        // The characters before N and E match any one character, so the exact degree mark is not
        // pinned.
        assertTrue(card.positionView.getText().toString(), card.positionView.getText().toString().matches(".*21\\.3.N 126\\.1.E"));
        assertTrue(card.trendView.getText().toString().contains("moving NW at 42 km/h"));
        assertEquals(View.VISIBLE, card.webView.getVisibility());

        card.cardLayout.performClick();
        // The click starts its page through a route, so the intent is collected with nextStarted
        // rather than read at once.
        Intent next = nextStarted();
        assertEquals("com.huawei.discover.services.typhoon.ui.TyphoonDetailActivity", next.getComponent().getClassName());
    }

    @Test
    public void typhoonPageWithoutTyphoonShowsNoData() throws Exception {
        TyphoonCardViewHolder card = new TyphoonCardViewHolder(inflate(R.layout.services_list_item_typhoon));
        Object bridge = shadowOf(card.webView).getJavascriptInterface("java_obj");
        // An empty data array is the no-typhoon case: the card shows noDataLayout and hides the
        // WebView.
        bridge.getClass().getMethod("getTyphoonData", String.class).invoke(bridge, "{\"data\":[]}");
        waitFor(() -> card.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.webView.getVisibility());
    }

    @Test
    public void nearbyCardShowsTheNearestServiceAndOpensItsPages() throws InterruptedException {
        setFix(location(LocationManager.GPS_PROVIDER, 22.5180, 113.9365));
        NearbyServiceCardViewHolder card = ServicesTab.card(ServicesTab.open("2"), NearbyServiceCardViewHolder.class);
        // guideUrl is only set once the nearby lookup has finished, so it marks the end of the
        // wait.
        waitFor(() -> card.guideUrl != null);
        assertEquals("Coastal City Mall", card.locationView.getText().toString());
        // The distance is whole metres with an m suffix, and for this fix it must be under 100.
        assertTrue(card.distanceView.getText().toString().matches("\\d+m"));
        assertTrue(Integer.parseInt(card.distanceView.getText().toString().replace("m", "")) < 100);

        card.recommendItem.performClick();
        Intent next = nextStarted();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The recommend item opens WebViewActivity with the server's recommend page for the place
        // found; building it from the intent checks it loads that url.
        assertEquals(server.baseUrl() + "nearby/page/coastal-mall/recommend", next.getStringExtra("url"));
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(next.getStringExtra("url"), shadowOf(page.webView).getLastLoadedUrl());
    }

    /**
     * The activity that a route started: ARouter runs its interceptors on a pool, then starts it
     * on the main thread.
     */
    static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the popped intent, because
        // getNextStartedActivity removes it from the queue.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream and never 0 for a non-empty buffer, so the loop
            // only stops at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Bytes are gathered first and decoded once as UTF-8, so characters split across reads
            // stay whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
