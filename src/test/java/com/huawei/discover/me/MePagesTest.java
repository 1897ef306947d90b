/*
 * Robolectric tests for two pages of the Me module: the About screen's legal links and the
 * encryption provider behind /me/api/encryptservice. A server started once for the class by
 * StandIns.startAll supplies the base URL for the expected link targets. The link test follows
 * each span's click through the started intent into MeWebViewActivity and checks what its WebView
 * loads. The encryption test waits for the login thread before touching the store, then checks a
 * round trip, the stored form and a created value.
 */
package com.huawei.discover.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.RouterContext;
import com.huawei.discover.api.me.encrypt.EncryptApiService;
import com.huawei.discover.me.ui.AboutActivity;
import com.huawei.discover.me.ui.MeWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.StandInServer;
import standin.StandIns;
import unnamed.LoginManager;
import unnamed.PolicyLinkSpan;

@RunWith(RobolectricTestRunner.class)
public class MePagesTest {
    /**
     * Shared by every test in the class; its baseUrl() is the prefix of each expected legal page
     * URL.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandIns.startAll();
    }


    @Test
    public void aboutLinksOpenTheLegalPages() {
        RouterContext.useCurrentApplication();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView links = about.findViewById(R.id.tv_activity_about_terms_and_policy);
        Spanned text = (Spanned) links.getText();
        // Exactly two spans are expected, one with isUserAgreement set and one without; the loop
        // picks the expected URL and page_type by that flag.
        PolicyLinkSpan[] spans = text.getSpans(0, text.length(), PolicyLinkSpan.class);
        assertEquals(2, spans.length);
        for (PolicyLinkSpan span : spans) {
            span.onClick(links);
            // getNextStartedActivity pops the intent, so each pass of the loop sees only the start
            // caused by its own click.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MeWebViewActivity.class.getName(), page.getComponent().getClassName());
            String url = span.isUserAgreement ? server.baseUrl() + "legal/user_agreement.html"
                    : server.baseUrl() + "legal/privacy_policy.html";
            assertEquals(url, page.getStringExtra("url"));
            assertEquals(span.isUserAgreement ? 100 : 101, page.getIntExtra("page_type", 0));
            // Building MeWebViewActivity from the same intent checks the receiving side: its
            // WebView must load the url extra.
            MeWebViewActivity web = Robolectric.buildActivity(MeWebViewActivity.class, page)
                    .setup().get();
            // The WebView id belongs to the base library's R class, not this module's.
            WebView webView = web.findViewById(com.huawei.discover.library.base.R.id.content_webview);
            assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void encryptServiceStoresValuesEncrypted() {
        // the start's automatic sign-in reads the store on the login thread: let it finish first
        shadowOf(LoginManager.getInstance().handler.getLooper()).idle();
        EncryptApiService encrypt =
                (EncryptApiService) ARouter.getInstance().build("/me/api/encryptservice").navigation();
        encrypt.saveValue("k", "secret");
        assertEquals("secret", encrypt.getValue("k"));
        // The value must round-trip through saveValue and getValue while the cc_oo_ii file holds
        // something other than the plain text under key k.
        String stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("cc_oo_ii", Context.MODE_PRIVATE).getString("k", null);
        assertNotEquals("secret", stored);
        // The first call creates a 32-character value, and the second must return the same one, so
        // it is kept rather than regenerated.
        String id = encrypt.getOrCreateValue("uid_salt");
        assertEquals(32, id.length());
        assertEquals(id, encrypt.getOrCreateValue("uid_salt"));
    }
}
