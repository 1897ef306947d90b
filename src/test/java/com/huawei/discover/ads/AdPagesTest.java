/*
 * Opens the ads SDK's OAID-setting and privacy pages through their deep links and checks what they
 * show and keep. deepLink resolves a browsable VIEW intent through the package manager, asserts
 * the expected activity answers it and returns it made explicit for Robolectric to build.
 * loadedUrl polls a page's web view until it has loaded something, and one test then fetches that
 * URL from the privacy server.
 */
package com.huawei.discover.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Switch;

import org.robolectric.RuntimeEnvironment;

import com.huawei.openalliance.ad.R;
import com.huawei.opendevice.open.OAIDSettingActivity;
import com.huawei.opendevice.open.PrivacyActivity;
import com.huawei.opendevice.open.SimplePrivacyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.StandIns;

/**
 * The ads SDK's OAID and privacy pages, opened by their deep links as another app would open them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPagesTest {
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.startAll();
    }

    /**
     * Resolution uses the manifest's intent filters as another app's link would, so a filter that
     * no longer matches fails here with the URI in the message.
     */
    private static Intent deepLink(String uri, Class<? extends Activity> expected) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(uri + " opens no page", info);
        assertEquals(expected.getName(), info.activityInfo.name);
        // Setting the class gives the built activity an intent that names it, as a resolved launch
        // would.
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    @Test
    public void theOaidLinkOpensTheSettingWhoseSwitchIsKeptAndWhosePrivacyLinkOpensThePrivacyPage() {
        Intent intent = deepLink("hwpps://oaid_setting", OAIDSettingActivity.class);
        OAIDSettingActivity page = Robolectric.buildActivity(OAIDSettingActivity.class, intent).setup().get();
        Switch limitTracking = page.findViewById(R.id.opendevice_limit_tracking_switch);
        assertFalse(limitTracking.isChecked());
        // The switch starts unchecked; clicking turns limit tracking on.
        limitTracking.performClick();

        // A second, separate instance reads the switch back, so the setting must have been stored,
        // not just shown.
        OAIDSettingActivity again = Robolectric.buildActivity(OAIDSettingActivity.class, intent).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.opendevice_limit_tracking_switch)).isChecked());

        again.findViewById(R.id.opendevice_oaid_privacy_tv).performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        // The privacy link opens a hwppsprivacy URI, which must in turn resolve to
        // PrivacyActivity.
        assertEquals("hwppsprivacy", next.getData().getScheme());
        deepLink(next.getDataString(), PrivacyActivity.class);
    }

    @Test
    public void thePrivacyLinkShowsTheStatementOfThePrivacyServerInTheLocalesLanguage() throws Exception {
        Intent intent = deepLink("hwppsprivacy://", PrivacyActivity.class);
        String url = loadedUrl(Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get());
        // Base URL of the privacy server, passed to the test run as a system property.
        String server = System.getProperty("privacyServer");
        assertTrue(url, url.startsWith(server + "/privacy/ads/third-privacy-statement.htm?country=CN&language=en-us"));

        // The statement is fetched over HTTP from that server to confirm the URL serves the
        // statement in the requested language.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Ads privacy statement") && html.contains("language: en-us"));
        }
        // the simple privacy page shows the same statement
        assertEquals(url, loadedUrl(Robolectric.buildActivity(SimplePrivacyActivity.class).setup().get()));
    }

    private static String loadedUrl(PrivacyActivity page) throws InterruptedException {
        String url = null;
        // Up to 200 rounds of a 20 ms real sleep and a main-looper idle, about four seconds, since
        // the page may load its URL only after work off the main thread finishes.
        for (int i = 0; i < 200 && url == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            url = shadowOf(page.webView).getLastLoadedUrl();
        }
        assertNotNull("the page loads nothing", url);
        return url;
    }
}
