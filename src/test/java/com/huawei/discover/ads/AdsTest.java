/*
 * Covers the app's side of ads: AdManager's mapping of creative types to item types and
 * short-video view types, a download ad stored in the news table and read back, the download
 * button's dialog, download and install, closing an ad through the dislike popup, a slot with no
 * ads releasing a waiting page, and the SDK's whitelist check. Ads are built from JSON by ad and
 * wrapped by model, which takes its type from AdManager; a fresh activity set up before each test
 * is the context for views and dialogs.
 */
package com.huawei.discover.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.dao.DataProvider;
import com.huawei.discover.feed.news.service.bean.HiAdModel;
import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.views.AppDownloadButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import standin.StandIns;
import unnamed.AdLoadListener2;
import unnamed.AdManager;
import unnamed.AuthChecker;
import unnamed.InListVideoViewHolder;
import unnamed.ItemType;
import unnamed.LabelView;
import unnamed.PackageAuthCheck;
import unnamed.PictureAdViewHolder;
import unnamed.ShortVideoAdapter;

/**
 * The app's side of the ads SDK: which view an ad type gets, an ad kept in the news database, the
 * download button of a download ad, closing an ad for a reason, and the SDK's whitelist check.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Base URL of the servers, joined directly to paths such as ads/apps/ below.
     */
    private static String server;

    private Activity activity;

    @BeforeClass
    public static void startServers() throws Exception {
        server = StandIns.startAll().baseUrl();
    }

    @Before
    public void openAPage() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every ad gets the same label, one 720 by 405 image named after the title and two close
     * keywords; an app object is added only when one is given.
     */
    private static INativeAd ad(String title, int creativeType, JSONObject app) throws Exception {
        JSONObject json = new JSONObject().put("title", title).put("label", "广告")
                .put("creativeType", creativeType)
                .put("imageInfos", new JSONArray().put(new JSONObject().put("url", "http://ads.feed.invalid/" + title + ".png")
                        .put("width", 720).put("height", 405)))
                .put("adCloseKeyWords", new JSONArray().put("不感兴趣").put("看过了"));
        if (app != null) {
            json.put("app", app);
        }
        // Creative types whose last two digits are 6, such as 6 and 106, also get a video URL and
        // a 15000 duration.
        if (creativeType % 100 == 6) {
            json.put("videoUrl", "http://ads.feed.invalid/" + title + ".mp4").put("videoDuration", 15000);
        }
        return INativeAd.Converter.deserialization(json.toString());
    }

    private static HiAdModel model(INativeAd ad) {
        HiAdModel model = new HiAdModel();
        model.setType(AdManager.getInstance().getAdType(ad.getCreativeType()));
        model.setTemplate(model.getType());
        model.setNativeAd(ad);
        return model;
    }

    @Test
    public void eachAdTypeGetsItsItemTypeAndViewAndUnknownTypesAreDropped() throws Exception {
        // AdManager is a singleton, so its slot list and queues are reset to the one slot named
        // slot before loading.
        AdManager manager = AdManager.getInstance();
        manager.adIds.clear();
        manager.adIds.add("slot");
        manager.adQueues.clear();
        List<INativeAd> ads = new ArrayList<>();
        // Eight known types followed by 99, which has no entry in expected and must be dropped.
        int[] creativeTypes = {3, 7, 6, 8, 103, 106, 107, 108, 99};
        for (int type : creativeTypes) {
            ads.add(ad("ad" + type, type, null));
        }
        Map<String, List<INativeAd>> loaded = new HashMap<>();
        loaded.put("slot", ads);
        manager.onAdsLoaded(loaded);
        assertEquals(2, manager.loadState);

        int[] expected = {ItemType.ITEM_TYPE_AD_BIG_IMG.value, ItemType.ITEM_TYPE_AD_RIGHT_IMG.value,
            ItemType.ITEM_TYPE_AD_BIG_VIDEO.value, ItemType.ITEM_TYPE_AD_THREE_IMG.value,
            ItemType.ITEM_TYPE_AD_BIG_IMG_DOWNLOAD.value, ItemType.ITEM_TYPE_AD_BIG_VIDEO_DOWNLOAD.value,
            ItemType.ITEM_TYPE_AD_RIGHT_IMG_DOWNLOAD.value, ItemType.ITEM_TYPE_AD_THREE_IMG_DOWNLOAD.value};
        // the short-video list: video ads play in the list (3), the others show as pictures (2)
        int[] views = {2, 2, 3, 2, 2, 3, 2, 2};
        // Each call takes one ad from the cache in load order, so index i pairs the i-th creative
        // type with its item type and view type; for example 106 maps to BIG_VIDEO_DOWNLOAD and
        // view type 3.
        for (int i = 0; i < expected.length; i++) {
            List<HiAdModel> models = manager.getAdListFromCache(false);
            assertEquals(1, models.size());
            HiAdModel model = models.get(0);
            assertEquals("ad" + creativeTypes[i], model.getNativeAd().getTitle());
            assertEquals(expected[i], model.getType());
            assertEquals(views[i], new ShortVideoAdapter(activity, model).getItemViewType(0));
        }
        // Eight calls took every kept ad, so an empty result shows 99 never entered the cache.
        assertTrue(manager.getAdListFromCache(false).isEmpty());
    }

    @Test
    public void anAdKeptInTheNewsDatabaseReadsBackAsTheSameAd() throws Exception {
        JSONObject app = new JSONObject().put("packageName", "com.discover.sample").put("name", "Sample")
                .put("size", 1024).put("downloadUrl", server + "ads/apps/com.discover.sample.apk");
        HiAdModel saved = model(ad("saved", 107, app));
        ContentValues values = HiAdModel.toValues(saved).get();
        Uri row = RuntimeEnvironment.getApplication().getContentResolver().insert(DataProvider.NEWS_TABLE_URI, values);
        assertNotNull(row);

        HiAdModel read;
        // The row is found again by the model's news id.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(DataProvider.NEWS_TABLE_URI,
                null, "newsID = ?", new String[] {saved.getNewsId()}, null)) {
            assertTrue(cursor.moveToFirst());
            read = HiAdModel.fromAdCursor(cursor).get();
        }
        // 107 comes back as the right-image download type, and the ad, with its app info and close
        // keywords, is restored from the row.
        assertEquals(ItemType.ITEM_TYPE_AD_RIGHT_IMG_DOWNLOAD.value, read.getType());
        INativeAd ad = read.getNativeAd();
        assertEquals("saved", ad.getTitle());
        assertEquals(107, ad.getCreativeType());
        assertEquals(List.of("不感兴趣", "看过了"), ad.getAdCloseKeyWords());
        // The first image URL becomes pic1 and the label becomes the source.
        assertEquals("http://ads.feed.invalid/saved.png", read.getPic1());
        assertEquals("广告", read.getSource());
        assertEquals("com.discover.sample", ad.getAppInfo().getPackageName());
        assertEquals(server + "ads/apps/com.discover.sample.apk", ad.getAppInfo().getDownloadUrl());
    }

    @Test
    public void aDownloadAdsButtonAsksOffWifiThenDownloadsTheAppAndOffersToInstallIt() throws Exception {
        JSONObject app = new JSONObject().put("packageName", "com.discover.sample").put("name", "Sample")
                .put("size", 200000).put("downloadUrl", server + "ads/apps/com.discover.sample.apk?size=200000");
        HiAdModel model = model(ad("download", 103, app));
        ShortVideoAdapter adapter = new ShortVideoAdapter(activity, model);
        FrameLayout parent = new FrameLayout(activity);
        // Creative type 103 gives view type 2, whose holder is a PictureAdViewHolder.
        PictureAdViewHolder holder = (PictureAdViewHolder) adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        AppDownloadButton button = holder.getInListAdInfoView().getAdDownloadBt();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(AppStatus.DOWNLOAD, button.getStatus());
        assertEquals("下载", button.getText().toString());

        // Robolectric's phone is on mobile data: the app's own dialog asks first
        button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(AppStatus.DOWNLOAD, button.getStatus());
        // Confirming the dialog starts the download; idling runs what the click posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the download has started (on this machine it may even be over already)
        assertNotEquals(AppStatus.DOWNLOAD, button.getStatus());

        // Polls until the button reaches INSTALL, when progress must read 100 and the file be
        // complete.
        waitFor(() -> button.getStatus() == AppStatus.INSTALL);
        assertEquals(100, button.getProgress());
        assertEquals("安装", button.getText().toString());
        // The APK lands under hiad_apk in the files directory, named after the package.
        File apk = new File(activity.getFilesDir(), "hiad_apk/com.discover.sample.apk");
        assertEquals(200000, apk.length());

        // In the INSTALL state a click starts a VIEW intent for the APK, seen on the application's
        // shadow.
        button.performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    @Test
    public void closingAnAdForAReasonClosesItOnItsNativeView() throws Exception {
        HiAdModel model = model(ad("closed", 6, null));
        View item = LayoutInflater.from(activity).inflate(R.layout.item_news_short_video_in_list_ad,
                new FrameLayout(activity), false);
        // Puts the inflated item into the activity's window before binding.
        activity.setContentView(item);
        InListVideoViewHolder holder = new InListVideoViewHolder(item);
        // Binding gives the holder's native view its ad, which the close must clear.
        holder.bind(model, 0);
        assertNotNull(holder.nativeView.getNativeAd());

        holder.itemView.findViewById(R.id.ad_dislike_iv).performClick();
        LabelView popup = (LabelView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup shows one label per close keyword, two here.
        assertEquals(2, popup.labelFlow.getChildCount());
        // Picking the second reason, then confirming, must close the popup and remove the ad from
        // the native view.
        popup.labelFlow.getChildAt(1).performClick();
        popup.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(popup.isShowing());
        assertNull(holder.nativeView.getNativeAd());
    }

    @Test
    public void aNewsPageAdSlotWithNoAdReleasesThePageWaitingForIt() {
        CountDownLatch pageWaits = new CountDownLatch(1);
        // An empty result map means the slot got no ads; the listener must still count the latch
        // down so the page does not keep waiting.
        new AdLoadListener2(null, "slot-without-ads", new ArrayList<>(), pageWaits).onAdsLoaded(new HashMap<>());
        assertEquals(0, pageWaits.getCount());
    }

    @Test
    public void theWhitelistCheckRejectsThisAppUntilTheServersListNamesIt() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // With no whitelist stored, the check fails.
        assertFalse(AuthChecker.checkAuth(app));

        // The key computed for this app's own package; a whitelist entry pairs a package name and
        // a key as package:key.
        String key = new PackageAuthCheck(app, app.getPackageName()).uniqueKey;
        // The right key under another package name is still rejected, so the check matches the
        // pair, not just the key.
        app.getSharedPreferences("hiad_sp_config", android.content.Context.MODE_PRIVATE).edit()
                .putStringSet("api_whitelist", java.util.Set.of("other.app:" + key)).commit();
        assertFalse(AuthChecker.checkAuth(app));
        app.getSharedPreferences("hiad_sp_config", android.content.Context.MODE_PRIVATE).edit()
                .putStringSet("api_whitelist", java.util.Set.of(app.getPackageName() + ":" + key)).commit();
        assertTrue(AuthChecker.checkAuth(app));
    }

    /**
     * Polls up to 250 rounds of a 20 ms real sleep plus 20 ms of main-looper time, about five
     * seconds, then asserts the condition so a timeout fails with a message.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
