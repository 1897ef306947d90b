/*
 * Runnable that logs the autoPlay flag and, when the placement view has a current media view,
 * plays it with that flag and the view's muted state.
 */
package unnamed;

import com.huawei.openalliance.ad.views.PPSPlacementView;

/**
 * 广告视频播放展示任务
 *
 */
public class PlacementPlayTask implements Runnable {

    public final PPSPlacementView view;

    public final boolean autoPlay;

    public PlacementPlayTask(PPSPlacementView view, boolean autoPlay) {
        this.view = view;
        this.autoPlay = autoPlay;
    }

    @Override
    public void run() {
        HiAdLog.info("PPSPlacementView", StringUtils2.newStringBuilder("play, auto:").append(autoPlay).toString());
        // Without a current media view, only the log line is written.
        if (PPSPlacementView.getCurrentMediaView(view) != null) {
            PPSPlacementView.getCurrentMediaView(view).play(autoPlay, PPSPlacementView.isMuted(view));
        }
    }

}
