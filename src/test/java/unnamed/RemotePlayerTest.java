package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import com.huawei.oneKey.DiagnoseModel;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.remoteplayer.RemoteParameter;
import com.huawei.remoteplayer.RemoteService;
import com.huawei.vr.VRPosition;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The player service path (RemoteService, its AIDL stub, PowerPlayer), the parcels that cross it and the
 * one-key diagnostics. The native engine is not here: Robolectric instruments com.huawei.dmpbase, so
 * its native calls answer nothing instead of failing to link; the PE engine still does not load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.huawei.dmpbase")
public class RemotePlayerTest {
    /**
     * Robolectric runs the player service in the app's process: its log lines would go back to the
     * bound client, which forwards them to the service again (on a phone the service has no client).
     * The client stays bound for the rest of this class's sandbox, so logging stays off in it.
     */
    @Before
    public void logLocally() {
        ErrorLogger.logLevel = 10;
    }

    @Test
    public void a_power_player_made_by_the_bound_service_reports_its_missing_engine_to_the_client() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RemoteService service = Robolectric.setupService(RemoteService.class);
        IBinder binder = service.onBind(new Intent(app, RemoteService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RemoteService.class), binder);
        MediaClient mediaClient = MediaClient.getInstance(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(mediaClient.getService());

        DmpClient client = new DmpClient(app, 0, "");
        assertTrue(client.playerId > 0);
        AtomicInteger what = new AtomicInteger();
        AtomicInteger extra = new AtomicInteger();
        client.setOnErrorListener((player, errorWhat, errorExtra, obj) -> {
            extra.set(errorExtra);
            what.set(errorWhat);
            return true;
        });
        // PowerPlayer posts its init failure 50 ms after it was made
        long until = System.currentTimeMillis() + 10000;
        while (what.get() == 0 && System.currentTimeMillis() < until) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(60));
            Thread.sleep(20);
        }
        assertEquals(116, what.get());
        assertEquals(1, extra.get());

        // a released player is gone from the service: its handle finds nothing
        RegistMediaPlayerImpl impl = (RegistMediaPlayerImpl) mediaClient.getService();
        assertNotNull(impl.findPlayer(client.playerId));
        // a start reaches the engine under the player's own lock
        assertTrue(((PowerPlayer) impl.findPlayer(client.playerId)).startPlayerInternal());
        impl.destroy(client.playerId);
        assertNull(impl.findPlayer(client.playerId));

        // the clients go and one binds again (onRebind, same binder): the next unbinding still
        // releases the players made since
        Intent intent = new Intent(app, RemoteService.class);
        service.onUnbind(intent);
        service.onRebind(intent);
        DmpClient again = new DmpClient(app, 0, "");
        assertNotNull(impl.findPlayer(again.playerId));
        service.onUnbind(intent);
        assertNull(impl.findPlayer(again.playerId));
    }

    @Test
    public void parcels_cross_the_service_boundary_field_by_field() {
        DRMInfo drm = new DRMInfo();
        drm.drmType = 2;
        drm.header = "h";
        drm.licenseUrl = "http://localhost/license";
        drm.playreadyFlags = 3;
        drm.widevineCustomData = "w";
        DRMInfo drmBack = (DRMInfo) roundTrip(drm);
        assertEquals(2, drmBack.drmType);
        assertEquals("h", drmBack.header);
        assertEquals("http://localhost/license", drmBack.licenseUrl);
        assertEquals(3, drmBack.playreadyFlags);
        assertEquals("w", drmBack.widevineCustomData);

        VRPosition position = new VRPosition();
        position.x = 1f;
        position.y = 2f;
        position.z = 3f;
        position.w = 4f;
        position.posture = 5;
        position.values = new float[] {6f, 7f};
        VRPosition positionBack = (VRPosition) roundTrip(position);
        assertEquals(3f, positionBack.z, 0f);
        assertEquals(4f, positionBack.w, 0f);
        assertEquals(5, positionBack.posture);
        assertEquals(7f, positionBack.values[1], 0f);

        DiagnoseModel model = new DiagnoseModel();
        model.setTraceId("DNS_FAILED");
        model.setErrorCodeId(1001);
        model.setLogLevel(3);
        model.setSolution("s");
        model.setTime("12:00:00");
        DiagnoseModel modelBack = (DiagnoseModel) roundTrip(model);
        assertEquals("DNS_FAILED", modelBack.traceId);
        assertEquals(1001, modelBack.errorCodeId);
        assertEquals(3, modelBack.getLogLevel());
        assertEquals("s", modelBack.getSolution());
        assertEquals("12:00:00", modelBack.getTime());
    }

    private static Object roundTrip(Object value) {
        Parcel parcel = Parcel.obtain();
        try {
            new RemoteParameter(value).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return RemoteParameter.CREATOR.createFromParcel(parcel).getValue();
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void one_key_data_becomes_diagnose_entries_from_the_asset() throws Exception {
        OneKeyDiagnoseManager manager = OneKeyDiagnoseManager.getInstance(RuntimeEnvironment.getApplication(), null, 1);
        manager.diagnoseModels.clear();
        // level | time | trace id | placeholder values ($...$ are URL-encoded)
        new OneKeyDiagnoseTask(manager, "2|12:00:01|LOW_BANDWIDTH|800|$1%20200$").run();
        new OneKeyDiagnoseTask(manager, "1|12:00:02|NOT_CONFIGURED|x").run();
        new OneKeyDiagnoseTask(manager, "1|12:00:03|PLAY_START|http://localhost/v.mp4").run();

        assertEquals(2, manager.getDiagnoseModels().size());
        DiagnoseModel warn = manager.getDiagnoseModels().get(0);
        assertEquals(1002, warn.errorCodeId);
        assertEquals(2, warn.getLogLevel());
        assertEquals("12:00:01", warn.getTime());
        assertEquals("Bandwidth 800 kbps is below the bitrate 1 200 kbps", warn.getDetailEnglish());
        assertEquals("Switch to a lower quality", warn.getSolutionEnglish());
        DiagnoseModel info = manager.getDiagnoseModels().get(1);
        assertEquals(1, info.getLogLevel());
        assertEquals("Playing http://localhost/v.mp4", info.getDetailEnglish());
    }
}
