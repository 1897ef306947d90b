/*
 * Exercises the ads SDK's slogan storage and its splash ad request without any UI. The first test
 * saves a slogan record through SloganDao, reads it back by orientation and by id, then removes it
 * and its picture with SloganCleaner; the second runs one AdRequestTask for a one-slot request and
 * reads what the loader's callback and ad map received.
 */
package com.huawei.discover.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.db.bean.SloganRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdRequestTask;
import unnamed.LoadingAd;
import unnamed.SloganCleaner;
import unnamed.SloganDao;

/**
 * The ads SDK's core: its own tables (a splash slogan kept, found for the screen orientation it fits, and cleaned
 * away) and the splash loader's request (answered by the ads stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsCoreTest {
    @Test
    public void aSloganIsKeptFoundByOrientationAndCleaned() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File picture = new File(context.getFilesDir(), "slogan.png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        long now = System.currentTimeMillis();
        SloganRecord record = new SloganRecord();
        record.setContentId("slogan1");
        record.setUrl(picture.getAbsolutePath());
        // The record is valid from a minute ago to a minute from now, so it counts as current when
        // queried.
        record.setStartTime(now - 60000L);
        record.setEndTime(now + 60000L);
        record.setWidth(720);
        record.setHeight(1280);
        record.setParamFromServer("{\"sign\":\"s\"}");
        SloganDao dao = SloganDao.getInstance(context);
        dao.saveSlogan(record);

        // The 720 by 1280 slogan matches query argument 1 and not 0.
        assertEquals("slogan1", dao.queryValidSlogan(1).getContentId());
        assertNull(dao.queryValidSlogan(0));
        // The server parameter comes back as a field that is read with the context's work key, and
        // must equal the JSON that was set.
        assertEquals("{\"sign\":\"s\"}", dao.querySloganById("slogan1").getParamFromServer()
                .getValue(com.huawei.openalliance.ad.db.bean.EncryptionField.getWorkKey(context)));

        // Deleting by content id removes both the picture file the record's URL names and the row.
        new SloganCleaner(context, new ArrayList<>(), new ArrayList<>()).deleteSlogan("slogan1");
        assertFalse(picture.exists());
        assertNull(dao.querySloganById("slogan1"));
    }

    @Test
    public void theSplashLoadersRequestGivesItTheFirstAdOfItsSlot() {
        List<ContentRecord> ready = new ArrayList<>();
        LoadingAd loader = new LoadingAd(RuntimeEnvironment.getApplication(), ready::add);
        loader.adSlotParam = new AdSlotParam(List.of("related_ad_1"), 1);
        // run is called directly on the test thread, and the assertions follow it at once.
        new AdRequestTask(loader, System.currentTimeMillis(), loader.adSlotParam).run();

        assertEquals(1, ready.size());
        assertEquals("related_ad_1", ready.get(0).getSlotId());
        assertEquals(7, ready.get(0).getCreativeType());
        assertEquals(List.of("不感兴趣", "看过了"), ready.get(0).getAdCloseKeyWords());
        assertEquals(1, loader.adContent.get("related_ad_1").size());
    }
}
