package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.inter.data.IPlacementAd;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlacementListener;

/**
 * Stand-in for the ads SDK's placement ad view: shows its placement ads one after another in a
 * PlacementMediaView (the current one and the next), keeps the mute state, its listeners, a show
 * monitor and the events it is told of (1 click, 3 close).
 */
public class PPSPlacementView extends RelativeLayout {
    /**
     * Counts the time the view is shown.
     */
    public static class ShowMonitor {
        private long startTime;

        private long shownTime;

        public void startMonitor() {
            startTime = System.currentTimeMillis();
        }

        public void stopMonitor() {
            if (startTime != 0) {
                shownTime += System.currentTimeMillis() - startTime;
                startTime = 0;
            }
        }

        public long getShownTime() {
            return shownTime;
        }
    }

    /**
     * Holds the ad that the view shows.
     */
    public static class Presenter {
        private IPlacementAd placementAd;

        public void setPlacementAd(IPlacementAd placementAd) {
            this.placementAd = placementAd;
        }

        public IPlacementAd getPlacementAd() {
            return placementAd;
        }
    }

    private final List<IPlacementAd> placementAds = new ArrayList<>();

    private final ShowMonitor showMonitor = new ShowMonitor();

    private final Presenter presenter = new Presenter();

    private final List<Integer> events = new ArrayList<>();

    private PlacementMediaView currentMediaView;

    private PlacementMediaView nextMediaView;

    private PlacementListener mediaChangeListener;

    private PlacementListener mediaStateListener;

    private boolean muted = true;

    private int playIndex;

    private boolean closed;

    public PPSPlacementView(Context context) {
        this(context, null);
    }

    public PPSPlacementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PlacementMediaView getCurrentMediaView(PPSPlacementView view) {
        return view.currentMediaView;
    }

    public static PlacementMediaView getNextMediaView(PPSPlacementView view) {
        return view.nextMediaView;
    }

    public static boolean isMuted(PPSPlacementView view) {
        return view.muted;
    }

    /**
     * Stops the media view and, if asked, takes it out of its parent.
     */
    public static void unregisterMediaView(PPSPlacementView view, PlacementMediaView mediaView, boolean remove) {
        if (mediaView == null) {
            return;
        }
        mediaView.stop();
        ViewParent parent = mediaView.getParent();
        if (remove && parent == view) {
            view.removeView(mediaView);
        }
    }

    public static void setMediaChangeListener(PPSPlacementView view, PlacementListener listener) {
        view.mediaChangeListener = listener;
    }

    public static void setMediaStateListener(PPSPlacementView view, PlacementListener listener) {
        view.mediaStateListener = listener;
    }

    public static List<IPlacementAd> getPlacementAds(PPSPlacementView view) {
        return view.placementAds;
    }

    public static ShowMonitor getShowMonitor(PPSPlacementView view) {
        return view.showMonitor;
    }

    public static Presenter getPresenter(PPSPlacementView view) {
        return view.presenter;
    }

    public static void resetPlayIndex(PPSPlacementView view) {
        view.playIndex = 0;
    }

    /**
     * Shows the given ads, the first in the current media view, the second in the next one.
     */
    public void register(List<IPlacementAd> ads) {
        placementAds.clear();
        placementAds.addAll(ads);
        playIndex = 0;
        if (ads.isEmpty()) {
            return;
        }
        currentMediaView = new PlacementMediaView(getContext());
        currentMediaView.setMediaFile(ads.get(0).getMediaFile());
        addView(currentMediaView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        presenter.setPlacementAd(ads.get(0));
        if (ads.size() > 1) {
            nextMediaView = new PlacementMediaView(getContext());
            nextMediaView.setMediaFile(ads.get(1).getMediaFile());
        }
        showMonitor.startMonitor();
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public PlacementListener getMediaChangeListener() {
        return mediaChangeListener;
    }

    public PlacementListener getMediaStateListener() {
        return mediaStateListener;
    }

    public void notifyEvent(Integer event) {
        events.add(event);
    }

    public List<Integer> getEvents() {
        return events;
    }

    public void onClose() {
        closed = true;
        showMonitor.stopMonitor();
        if (currentMediaView != null) {
            currentMediaView.stop();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void removeMediaChangeListener() {
        mediaChangeListener = null;
    }

    public void removePlacementMediaStateListener() {
        mediaStateListener = null;
    }
}
