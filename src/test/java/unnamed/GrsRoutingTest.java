package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The news service's address comes from the routing settings (grs.SERVICE.KEY) through the GRS
 * stand-in, as NewsCloudService asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class GrsRoutingTest {
    private static final String KEY = "grs.hiboardPlatform.ROOT";

    /**
     * Null when the property was not set before the test.
     */
    private String saved;

    @Before
    public void setUp() {
        // earlier tests may have pointed the route at their stand-in server
        saved = System.clearProperty(KEY);
    }

    @After
    public void tearDown() {
        // Clears the property again, or restores an earlier test's route.
        if (saved == null) {
            System.clearProperty(KEY);
        } else {
            System.setProperty(KEY, saved);
        }
    }

    @Test
    public void the_news_address_is_the_routing_setting_and_is_kept_once_found() {
        Context app = RuntimeEnvironment.getApplication();
        // Both settings files are emptied, so no address is stored from before.
        app.getSharedPreferences("default", Context.MODE_PRIVATE).edit().clear().commit();
        app.getSharedPreferences("com.huawei.discover", Context.MODE_PRIVATE).edit().clear().commit();
        // without an override the app's own settings file answers
        assertEquals("http://news.feed.invalid", NewsGrsClient.InstanceHolder.instance.getNewsUrl());

        // Drops the address found by the first call, so the override is looked up.
        app.getSharedPreferences("default", Context.MODE_PRIVATE).edit().clear().commit();
        System.setProperty(KEY, "http://127.0.0.1:8123/news/");
        assertEquals("http://127.0.0.1:8123/news/", NewsGrsClient.InstanceHolder.instance.getNewsUrl());
        assertEquals("http://127.0.0.1:8123/news/",
                app.getSharedPreferences("default", Context.MODE_PRIVATE).getString("grsUrl", ""));

        // a found address is used until the preference is cleared
        System.setProperty(KEY, "http://127.0.0.1:8124/news/");
        // The stored 8123 address wins over the new 8124 setting.
        assertEquals("http://127.0.0.1:8123/news/", NewsGrsClient.InstanceHolder.instance.getNewsUrl());
    }
}
