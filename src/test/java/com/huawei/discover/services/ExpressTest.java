/*
 * Exercises the parcels card and its settings, detail and list pages against the servers from
 * StandIns.startAll, with ExpressStandIn holding the bound numbers and issuing verification codes.
 * setUp resets ExpressStandIn and the cached state of the PhoneNoService and ExpressService
 * singletons, then signs in as alice and waits for a user before any card or page is shown. Tests
 * either bind numbers through bind, which chains the same query, code and bind calls the code
 * screen makes, or walk the screens by clicking. started turns the next recorded intent into a
 * running activity, and waitForScreen waits until the settings container shows a resumed fragment
 * of the given type. tearDown detaches the card's login callback, clears the user and restores
 * AUTH_CODE.
 */
package com.huawei.discover.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.RouterContext;
import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.services.express.activity.ExpressDetailActivity;
import com.huawei.discover.services.express.activity.ExpressMainActivity;
import com.huawei.discover.services.express.activity.ExpressSettingActivity;
import com.huawei.discover.services.express.fragment.PhoneAddFragment;
import com.huawei.discover.services.express.fragment.PhoneCodeFragment;
import com.huawei.discover.services.express.fragment.PhoneDeleteFragment;
import com.huawei.discover.services.express.bean.response.expressdetail.ExpressData;
import com.huawei.discover.services.express.bean.response.expressdetail.PackageInfo;
import com.huawei.discover.services.express.fragment.PhoneInputFragment;
import com.huawei.discover.services.express.fragment.QueryExpressFragment;
import com.huawei.discover.services.express.widget.ExpressInfoView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import standin.ExpressStandIn;
import standin.StandIns;
import unnamed.AccountHandler;
import unnamed.ExpressCardHolder;
import unnamed.ExpressService;
import unnamed.FileUtils;
import unnamed.PhoneNoService;

/**
 * The parcels card and its pages against the express stand-in: bind a phone number, its parcels on
 * the card, unbind it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpressTest {
    /**
     * Bound in most tests and shown masked as 138****8000.
     */
    private static final String PHONE = "13800138000";

    private AccountApiService account;

    private ComponentActivity host;

    private ExpressCardHolder card;

    /**
     * The AUTH_CODE value from before setUp, as returned by System.setProperty, put back in
     * tearDown.
     */
    private String authCode;

    @BeforeClass
    public static void startServers() throws IOException {
        StandIns.startAll();
    }

    @Before
    public void setUp() {
        RouterContext.useCurrentApplication();
        ExpressStandIn.reset();
        // These singletons keep bound numbers, parcels and companies from one test to the next, so
        // they are cleared to make each test fetch again.
        PhoneNoService.InstanceHolder.INSTANCE.boundPhoneNos = null;
        ExpressService.InstanceHolder.INSTANCE.clearCache();
        ExpressService.InstanceHolder.INSTANCE.companies = null;
        authCode = System.setProperty("AUTH_CODE", "auth-code-alice");
        account = (AccountApiService) ARouter.getInstance().build("/me/api/accountservice").navigation();
        host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Login is completed before any test body, so every card and page starts signed in.
        account.startLogInProcess(host, false);
        waitFor(() -> account.getUserInfo() != null);
    }

    @After
    public void tearDown() {
        // showCard sets this field; tests that never show a card leave it null.
        if (card != null) {
            // Removing the card's loginCallback keeps later tests' logins from reaching this card.
            account.removeLogInCallback(card.loginCallback);
        }
        AccountHandler.getInstance().userInfo = null;
        System.setProperty("AUTH_CODE", authCode);
    }

    static void waitFor(BooleanSupplier condition) {
        // Up to 400 rounds of idling the main looper and then checking, with 25 ms sleeps, about
        // 10 seconds; the check comes after the idle so a condition that is already true returns
        // without sleeping.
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
        // Inflated with no parent and made the host's content, so the card's views are attached
        // before bind.
        View view = host.getLayoutInflater().inflate(R.layout.services_list_item_express_main, null);
        host.setContentView(view);
        card = new ExpressCardHolder(view);
        card.bind();
        return card;
    }

    /** The activity that the last navigation started. */
    static <T extends Activity> T started(Class<T> type) {
        // Reads the next intent recorded for the application, so each navigation must be consumed
        // once, in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Fragment shown(FragmentActivity activity) {
        // The express pages show their screens in fragment_container; null when none is there yet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static <T extends Fragment> T waitForScreen(FragmentActivity activity, Class<T> type) {
        // Waits for both the type and the resumed state before handing the fragment back.
        waitFor(() -> type.isInstance(shown(activity)) && shown(activity).isResumed());
        return type.cast(shown(activity));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void boundPhoneNumbersParcelsShowOnTheCard() {
        ExpressCardHolder card = showCard();
        // With no bound number the card's jump text is the add prompt.
        waitFor(() -> getText(card.itemView, R.id.tv_jump).equals(host.getString(R.string.services_go_add)));

        // the card asks for a number: the settings page, then the input and the code screens
        card.itemView.performClick();
        FragmentActivity settings = started(ExpressSettingActivity.class);
        PhoneAddFragment add = waitForScreen(settings, PhoneAddFragment.class);
        add.addPhoneButton.performClick();
        PhoneInputFragment input = waitForScreen(settings, PhoneInputFragment.class);
        input.phoneInput.setText(PHONE);
        input.nextView.performClick();
        PhoneCodeFragment code = waitForScreen(settings, PhoneCodeFragment.class);
        // a wrong code is refused with the server's reason, and the screen stays
        String issued = ExpressStandIn.issuedCode(PHONE);
        // A wrong code is made by changing only the first digit: 9 becomes 0, anything else
        // becomes 9, e.g. 123456 gives 923456.
        code.codeInput.setText((issued.charAt(0) == '9' ? "0" : "9") + issued.substring(1));
        code.nextView.performClick();
        waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        // Identity, not equality: the same code screen instance must still be showing.
        assertTrue(shown(settings) == code);
        code.codeInput.setText(issued);
        code.nextView.performClick();
        add = waitForScreen(settings, PhoneAddFragment.class);
        // An effectively final copy for the lambda, since add is reassigned above.
        PhoneAddFragment added = add;
        waitFor(() -> added.phoneListLayout.getChildCount() == 1);
        assertEquals("138****8000", getText(add.phoneListLayout.getChildAt(0), R.id.tv_phone_number));

        // back on the Services tab: its card shows the two newest of the number's four parcels
        ExpressCardHolder shown = ServicesTab.card(ServicesTab.open(null), ExpressCardHolder.class);
        try {
            waitFor(() -> shown.typeOneLayout.getVisibility() == View.VISIBLE);
            assertEquals(host.getString(R.string.services_more) + " (3)", shown.moreText.getText().toString());
            assertTrue(shown.firstInfoView.phoneAndExpressText.getText().toString().endsWith("SF Express SF1402871536900"));
            // the row takes the height of its texts
            assertTrue(shown.firstInfoView.getHeight() > 0);
            assertEquals(host.getString(R.string.services_express_get_code) + " 6-2-3018",
                    shown.secondInfoView.statusText.getText().toString());
            // The second parcel row starts folded and appears only after the fold icon is tapped.
            assertEquals(View.GONE, shown.secondInfoView.getVisibility());
            shown.foldIcon.performClick();
            assertEquals(View.VISIBLE, shown.secondInfoView.getVisibility());
        } finally {
            ServicesTab.close();
        }
    }

    /** Binds a number the way the code screen does, with the code the stand-in sent. */
    private void bind(String phone) {
        PhoneNoService service = PhoneNoService.InstanceHolder.INSTANCE;
        // A one-element array so the innermost callback can set the flag that waitFor polls; each
        // call starts inside the previous one's callback.
        boolean[] done = new boolean[1];
        service.queryBoundPhoneNos(host, phoneNos -> {
            service.requestVerifyCode(host, phone, sent ->
                    service.bindOrUnbindPhone(host, 1, phone, ExpressStandIn.issuedCode(phone), "+86", bound -> done[0] = true));
        });
        waitFor(() -> done[0]);
    }

    @Test
    public void repliesThatComeAfterTheNumbersScreenWasLeftChangeNothing() throws InterruptedException {
        bind(PHONE);
        PhoneNoService phones = PhoneNoService.InstanceHolder.INSTANCE;
        // the bound numbers are asked again; the reply comes once the page is closed
        phones.boundPhoneNos = null;
        ActivityController<ExpressSettingActivity> page;
        // The page is built and destroyed while the ExpressStandIn class lock is held, so the
        // reply arrives only after destroy.
        synchronized (ExpressStandIn.class) {
            page = Robolectric.buildActivity(ExpressSettingActivity.class).setup();
            page.pause().stop().destroy();
        }
        waitFor(() -> phones.boundPhoneNos != null);
        // After the reply is kept, the sleep and idle let its main-thread part run against the
        // destroyed page; this test asserts nothing, so it passes as long as nothing throws.
        Thread.sleep(100); // the reply is handed to the main thread just after it is kept
        shadowOf(Looper.getMainLooper()).idle();

        // the same for the unbinding of a number
        page = Robolectric.buildActivity(ExpressSettingActivity.class).setup();
        PhoneAddFragment add = waitForScreen(page.get(), PhoneAddFragment.class);
        waitFor(() -> add.phoneListLayout.getChildCount() == 1);
        add.phoneListLayout.getChildAt(0).performClick();
        PhoneDeleteFragment delete = waitForScreen(page.get(), PhoneDeleteFragment.class);
        synchronized (ExpressStandIn.class) {
            delete.getView().findViewById(R.id.tv_delete).performClick();
            page.pause().stop().destroy();
        }
        // The unbinding reply still empties the kept numbers although its page is gone.
        waitFor(() -> phones.boundPhoneNos.getPhoneNos().isEmpty());
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();

        // the same for the code asked for a number, and for the binding with it
        page = Robolectric.buildActivity(ExpressSettingActivity.class).setup();
        waitForScreen(page.get(), PhoneAddFragment.class).addPhoneButton.performClick();
        PhoneInputFragment input = waitForScreen(page.get(), PhoneInputFragment.class);
        input.phoneInput.setText(PHONE);
        synchronized (ExpressStandIn.class) {
            input.nextView.performClick();
            page.pause().stop().destroy();
        }
        waitFor(() -> ExpressStandIn.issuedCode(PHONE) != null);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        page = Robolectric.buildActivity(ExpressSettingActivity.class).setup();
        // The code screen is put in directly through its route with the phone argument, because
        // the page that would have shown it was destroyed.
        FileUtils.replaceFragment(page.get().getSupportFragmentManager(), (Fragment) ARouter.getInstance()
                .build("/services/main/express/setting/code").withString("phone", PHONE).navigation(),
                R.id.fragment_container);
        PhoneCodeFragment code = waitForScreen(page.get(), PhoneCodeFragment.class);
        code.codeInput.setText(ExpressStandIn.issuedCode(PHONE));
        synchronized (ExpressStandIn.class) {
            code.nextView.performClick();
            page.pause().stop().destroy();
        }
        waitFor(() -> phones.boundPhoneNos.getPhoneNos().size() == 1);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unbindingTheLastNumberLeavesTheCardAskingForOne() {
        bind(PHONE);
        ExpressCardHolder card = showCard();
        waitFor(() -> card.typeOneLayout.getVisibility() == View.VISIBLE);

        card.settingIcon.performClick();
        FragmentActivity settings = started(ExpressSettingActivity.class);
        PhoneAddFragment add = waitForScreen(settings, PhoneAddFragment.class);
        waitFor(() -> add.phoneListLayout.getChildCount() == 1);
        add.phoneListLayout.getChildAt(0).performClick();
        PhoneDeleteFragment delete = waitForScreen(settings, PhoneDeleteFragment.class);
        assertEquals("138****8000", delete.phoneNumberView.getText().toString());
        delete.getView().findViewById(R.id.tv_delete).performClick();
        PhoneAddFragment after = waitForScreen(settings, PhoneAddFragment.class);
        // The expected count text is the format string with 0; once empty, the number list is
        // hidden.
        waitFor(() -> after.phoneCountView.getText().toString().equals(String.format(
                host.getString(R.string.services_phone_count), 0)));
        assertEquals(View.GONE, after.phoneListLayout.getVisibility());

        // onShow is called by hand so the card reads its state again after the number was removed.
        card.onShow();
        waitFor(() -> card.typeTwoLayout.getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.services_add_contact_way), getText(card.itemView, R.id.tv_action_title));
    }

    @Test
    public void parcelsAreAskedForAgainAfterFiveMinutes() {
        bind(PHONE);
        ExpressCardHolder card = showCard();
        waitFor(() -> card.typeOneLayout.getVisibility() == View.VISIBLE);
        ExpressService service = ExpressService.InstanceHolder.INSTANCE;
        ExpressData kept = service.expressData;
        // One parcel is kept and total set to 1 so the more row hides; a new fetch would bring
        // back four parcels and show it again, which tells a cached render from a fetched one.
        kept.getPackageInfoList().subList(1, kept.getPackageInfoList().size()).clear();
        kept.total = 1;

        // within five minutes the card shows what it was given
        service.lastFetchTime -= 5 * 60 * 1000 - 2000;
        card.onShow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, card.moreLayout.getVisibility());
        assertTrue(service.expressData == kept);

        // Another 2 s puts the fetch at least five minutes back, so onShow must fetch again and
        // the more row returns.
        service.lastFetchTime -= 2000;
        card.onShow();
        waitFor(() -> card.moreLayout.getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.services_more) + " (3)", card.moreText.getText().toString());
    }

    @Test
    public void parcelDetailShowsItsTimelineAndDialsItsNumbers() {
        bind(PHONE);
        ExpressCardHolder card = showCard();
        waitFor(() -> card.typeOneLayout.getVisibility() == View.VISIBLE);

        card.firstInfoView.performClick();
        ExpressDetailActivity detail = started(ExpressDetailActivity.class);
        waitFor(() -> detail.detailList.getAdapter() != null);
        assertEquals("SF1402871536900", detail.numberView.getText().toString());
        RecyclerView list = detail.detailList;
        // Measured and laid out exactly at 1080 by 4000 so all four timeline entries get views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(4, list.getChildCount());
        View newest = list.getChildAt(0);
        // Only the newest entry shows iv_new instead of iv_old, and the last of the four hides
        // v_long_line.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.iv_new).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.iv_old).getVisibility());
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.v_long_line).getVisibility());

        // the courier's number in the newest entry opens the dialer
        TextView info = newest.findViewById(R.id.tv_info);
        Spanned text = (Spanned) info.getText();
        // Exactly one clickable span, covering the courier's number in the entry text.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("13912345678", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Calling onClick directly must start an ACTION_DIAL intent with a tel: URI.
        links[0].onClick(info);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
    }

    @Test
    public void parcelListShowsEveryParcelAndFindsOneByItsNumber() {
        bind(PHONE);
        ExpressCardHolder card = showCard();
        waitFor(() -> card.typeOneLayout.getVisibility() == View.VISIBLE);

        card.moreLayout.performClick();
        ExpressMainActivity page = started(ExpressMainActivity.class);
        // The list page opens with QueryExpressFragment already in its container.
        QueryExpressFragment list = (QueryExpressFragment) shown(page);
        waitFor(() -> list.adapter.getItemCount() == 4);

        // a number of someone else's parcel, typed and sent with Enter
        list.searchInput.setText("YD4310097752");
        // Only a key-down Enter is sent; the search runs on it.
        list.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("Yunda", list.adapter.items.get(0).getVendorName());
        // A number with no match shows the no-result layout and hides the list.
        list.searchInput.setText("YD0000000000");
        list.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> list.noResultLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.expressList.getVisibility());
    }

    @Test
    public void atMostFiveNumbersAreFollowed() {
        for (int i = 0; i < 4; i++) {
            // Binds 13800138000 to 13800138003 without going through the screens.
            bind("1380013800" + i);
        }
        ARouter.getInstance().build("/services/main/express/setting").navigation();
        FragmentActivity settings = started(ExpressSettingActivity.class);
        PhoneAddFragment four = waitForScreen(settings, PhoneAddFragment.class);
        waitFor(() -> four.phoneListLayout.getChildCount() == 4);
        four.addPhoneButton.performClick();
        PhoneInputFragment input = waitForScreen(settings, PhoneInputFragment.class);

        // The fifth number is bound while the input screen is open; going back rebuilds the list
        // with five rows.
        bind("13800138004");
        input.getView().findViewById(R.id.tv_header_left).performClick();
        PhoneAddFragment five = waitForScreen(settings, PhoneAddFragment.class);
        waitFor(() -> five.phoneListLayout.getChildCount() == 5);
        // With five bound, add shows the limit toast and the screen stays the same instance.
        five.addPhoneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.services_express_max_five_number), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(settings) == five);
    }

    @Test
    public void resendIsOfferedAgainAfterTheCountdown() {
        TestScheduler clock = new TestScheduler();
        // Computation-scheduler timers run on clock, so the countdown moves only when the test
        // advances it; RxJavaPlugins is reset in finally.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            ARouter.getInstance().build("/services/main/express/setting").navigation();
            FragmentActivity settings = started(ExpressSettingActivity.class);
            FileUtils.replaceFragment(settings.getSupportFragmentManager(), (Fragment) ARouter.getInstance()
                    .build("/services/main/express/setting/code").withString("phone", PHONE).navigation(),
                    R.id.fragment_container);
            PhoneCodeFragment code = waitForScreen(settings, PhoneCodeFragment.class);
            String again = host.getString(R.string.services_send_again);
            // triggerActions runs work due at time zero, which shows the full 60 with resend
            // disabled.
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(again + " (60)", code.resendView.getText().toString());
            assertTrue(!code.resendView.isEnabled());

            // After 58 s the label reads 2 (60 - 58); at 59 s it is already the plain enabled
            // label rather than 1.
            clock.advanceTimeBy(58, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(again + " (2)", code.resendView.getText().toString());
            assertTrue(!code.resendView.isEnabled());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(again, code.resendView.getText().toString());
            assertTrue(code.resendView.isEnabled());

            // a new code is sent and the wait starts over
            code.resendView.performClick();
            // The new code comes back from the server, so triggerActions runs inside the polling
            // loop until the restarted countdown disables the button.
            waitFor(() -> {
                clock.triggerActions();
                return !code.resendView.isEnabled();
            });
            assertEquals(again + " (60)", code.resendView.getText().toString());
            assertNotNull(ExpressStandIn.issuedCode(PHONE));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void parcelLineFollowsItsStateAndDate() {
        // The view is bound directly with hand-made parcels; no server is involved.
        ExpressInfoView view = new ExpressInfoView(host);
        String pickUp = host.getString(R.string.services_express_get_code);
        int highlight = host.getColor(R.color.services_c_FFFF7500);
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);

        // A full timestamp is shown as month, day and time before the message, and the DELIVERING
        // status is drawn in the highlight color.
        view.bind(parcel("DELIVERING", "", "20240315143059"));
        assertEquals("派送中", view.statusText.getText().toString());
        assertEquals(highlight, view.statusText.getCurrentTextColor());
        assertEquals("03月15号 14:30  at the door", view.descText.getText().toString());

        // With a pickup code the status shows it, yet copy still copies the parcel number in this
        // state.
        view.bind(parcel("DELIVERING", "A-12", "20240315143059"));
        assertEquals(pickUp + " A-12", view.statusText.getText().toString());
        view.copyButton.performClick();
        assertEquals("YT123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A timestamp too short for the full form is shown as given, and in the AGENT state copy
        // takes the pickup code.
        view.bind(parcel("AGENT", "A-12", "2024"));
        assertEquals(pickUp + " A-12", view.statusText.getText().toString());
        assertEquals("2024  at the door", view.descText.getText().toString());
        view.copyButton.performClick();
        assertEquals("A-12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        view.bind(parcel("AGENT", "", "20240315143059"));
        assertEquals("待取件", view.statusText.getText().toString());
        assertEquals(host.getColor(R.color.services_c_E6000000), view.statusText.getCurrentTextColor());
        // A state without its own text, here LOST, leaves the status empty.
        view.bind(parcel("LOST", "", "20240315143059"));
        assertEquals("", view.statusText.getText().toString());
    }

    /**
     * Every parcel has number YT123 and the message "at the door"; only state, code and time vary.
     */
    private static PackageInfo parcel(String state, String code, String time) {
        PackageInfo parcel = new PackageInfo("YT123", state);
        parcel.setGetCode(code);
        parcel.setOperateTime(time);
        parcel.setOperateMessage("at the door");
        return parcel;
    }

    private static String getText(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
