/*
 * Calls the SDK's RewardClickListener and PlacementUnregisterTask directly against a PPSRewardView
 * and a PPSPlacementView built on the Robolectric application context. Bare Views that carry only
 * the SDK's mute and close ids are the click targets, so the listener can act on nothing but the
 * id. Results are read back through the views' static accessors: the mute flag, the recorded
 * events, the children, the ads, the listener and the presenter's ad.
 */
package com.huawei.discover.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.IPlacementAd;
import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;
import com.huawei.openalliance.ad.views.PPSPlacementView;
import com.huawei.openalliance.ad.views.PPSRewardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unnamed.PlacementUnregisterTask;
import unnamed.RewardClickListener;

/**
 * The SDK's reward and placement view listeners acting on their views.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardPlacementViewsTest {
    @Test
    public void rewardMuteIconTogglesSoundAndCloseButtonCloses() {
        Context context = RuntimeEnvironment.getApplication();
        PPSRewardView rewardView = new PPSRewardView(context);
        // A one-element array, because the anonymous listener cannot assign a captured local,
        // which must be effectively final.
        final boolean[] closed = {false};
        rewardView.addRewardAdStatusListener(new PPSRewardView.RewardAdStatusListener() {
            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
                closed[0] = true;
            }
        });
        // The clicked views are never attached; the listener gets only the view, so it can tell
        // them apart by id alone.
        RewardClickListener listener = new RewardClickListener(rewardView);
        View muteIcon = new View(context);
        muteIcon.setId(R.id.reward_mute_icon);
        View closeButton = new View(context);
        closeButton.setId(R.id.reward_close);

        // Two clicks on the mute icon: the first mutes, the second unmutes again.
        listener.onClick(muteIcon);
        assertTrue(PPSRewardView.isMuted(rewardView));
        listener.onClick(muteIcon);
        assertFalse(PPSRewardView.isMuted(rewardView));

        listener.onClick(closeButton);
        assertTrue(closed[0]);
        // After two mute clicks and one close, the events list holds only 3, so the mute toggles
        // record no event.
        assertEquals(Arrays.asList(3), rewardView.getEvents());
    }

    @Test
    public void placementUnregisterDropsAdsListenersAndMediaViews() {
        Context context = RuntimeEnvironment.getApplication();
        PPSPlacementView placementView = new PPSPlacementView(context);
        // Two ads are registered, yet the view is expected to hold a single child.
        placementView.register(Arrays.asList(ad("c1"), ad("c2")));
        // A no-op listener, set so that the null check after unregistering shows the task cleared
        // it.
        PPSPlacementView.setMediaStateListener(placementView, event -> { });
        assertEquals(1, placementView.getChildCount());

        // Run synchronously on the test thread, so its effects can be checked at once.
        new PlacementUnregisterTask(placementView).run();

        assertEquals(0, placementView.getChildCount());
        assertTrue(PPSPlacementView.getPlacementAds(placementView).isEmpty());
        assertNull(placementView.getMediaStateListener());
        assertNull(PPSPlacementView.getPresenter(placementView).getPlacementAd());
    }

    /**
     * A minimal ad: its content id, a local video URL built from that id with type video/mp4 and
     * size 1024, and no app info.
     */
    private static IPlacementAd ad(final String contentId) {
        return new IPlacementAd() {
            @Override
            public String getContentId() {
                return contentId;
            }

            @Override
            public PlacementMediaFile getMediaFile() {
                return new PlacementMediaFile("http://127.0.0.1/" + contentId + ".mp4", "video/mp4", 1024, null);
            }

            @Override
            public AppInfo getAppInfo() {
                return null;
            }
        };
    }
}
