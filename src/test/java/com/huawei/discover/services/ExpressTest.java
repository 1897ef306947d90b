package com.huawei.discover.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.RouterContext;
import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.services.express.fragment.PhoneAddFragment;
import com.huawei.discover.services.express.fragment.PhoneCodeFragment;
import com.huawei.discover.services.express.fragment.PhoneDeleteFragment;
import com.huawei.discover.services.express.fragment.PhoneInputFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.ExpressStandIn;
import standin.StandIns;
import unnamed.AccountHandler;
import unnamed.ExpressCardHolder;
import unnamed.ExpressService;
import unnamed.PhoneNoService;

/**
 * The parcels card and its pages against the express stand-in: bind a phone number, its parcels on
 * the card, unbind it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest {
    private static final String PHONE = "13800138000";

    private AccountApiService account;

    private ComponentActivity host;

    private ExpressCardHolder card;

    private String authCode;

    @BeforeClass
    public static void startServers() throws IOException {
        StandIns.startAll();
    }

    @Before
    public void setUp() {
        RouterContext.useCurrentApplication();
        ExpressStandIn.reset();
        PhoneNoService.InstanceHolder.INSTANCE.boundPhoneNos = null;
        ExpressService.InstanceHolder.INSTANCE.clearCache();
        ExpressService.InstanceHolder.INSTANCE.companies = null;
        authCode = System.setProperty("AUTH_CODE", "auth-code-alice");
        account = (AccountApiService) ARouter.getInstance().build("/me/api/accountservice").navigation();
        host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        account.startLogInProcess(host, false);
        waitFor(() -> account.getUserInfo() != null);
    }

    @After
    public void tearDown() {
        if (card != null) {
            account.removeLogInCallback(card.loginCallback);
        }
        AccountHandler.getInstance().userInfo = null;
        System.setProperty("AUTH_CODE", authCode);
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    private ExpressCardHolder showCard() {
        View view = host.getLayoutInflater().inflate(R.layout.services_list_item_express_main, null);
        host.setContentView(view);
        card = new ExpressCardHolder(view);
        card.bind();
        return card;
    }

    /** The activity that the last navigation started. */
    static <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static <T extends Fragment> T waitForScreen(FragmentActivity activity, Class<T> type) {
        waitFor(() -> type.isInstance(shown(activity)) && shown(activity).isResumed());
        return type.cast(shown(activity));
    }

    @Test
    public void boundPhoneNumbersParcelsShowOnTheCard() {
        ExpressCardHolder card = showCard();
        waitFor(() -> getText(card.itemView, R.id.tv_jump).equals(host.getString(R.string.services_go_add)));

        // the card asks for a number: the settings page, then the input and the code screens
        card.itemView.performClick();
        FragmentActivity settings = started(com.huawei.discover.services.express.activity.ExpressSettingActivity.class);
        PhoneAddFragment add = waitForScreen(settings, PhoneAddFragment.class);
        add.addPhoneButton.performClick();
        PhoneInputFragment input = waitForScreen(settings, PhoneInputFragment.class);
        input.phoneInput.setText(PHONE);
        input.nextView.performClick();
        PhoneCodeFragment code = waitForScreen(settings, PhoneCodeFragment.class);
        code.codeInput.setText(ExpressStandIn.issuedCode(PHONE));
        code.nextView.performClick();
        add = waitForScreen(settings, PhoneAddFragment.class);
        PhoneAddFragment added = add;
        waitFor(() -> added.phoneListLayout.getChildCount() == 1);
        assertEquals("138****8000", getText(add.phoneListLayout.getChildAt(0), R.id.tv_phone_number));

        // back on the card: the two newest of the number's four parcels
        card.onShow();
        waitFor(() -> card.typeOneLayout.getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.services_more) + " (3)", card.moreText.getText().toString());
        assertTrue(card.firstInfoView.phoneAndExpressText.getText().toString().endsWith("SF Express SF1402871536900"));
        assertEquals(host.getString(R.string.services_express_get_code) + " 6-2-3018",
                card.secondInfoView.statusText.getText().toString());
        assertEquals(View.GONE, card.secondInfoView.getVisibility());
        card.foldIcon.performClick();
        assertEquals(View.VISIBLE, card.secondInfoView.getVisibility());
    }

    private static String getText(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
