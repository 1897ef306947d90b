package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.listeners.AdActionListener;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSLinkedView;

import java.util.HashMap;
import java.util.Map;

/**
 * Handles a click on a PPSLinkedView. It reports the click, runs the ad's click action, and can
 * fall back to a direct app download.
 */
public class LinkedViewClickListener implements View.OnClickListener {

    public final PPSLinkedView linkedView;

    @Override
    public void onClick(View v) {
        // Clicks are ignored unless o(linkedView) holds.
        if (!PPSLinkedView.o(linkedView)) {
            return;
        }
        boolean clickHandled = false;
        PPSLinkedView.g(linkedView, false);
        HiAdLog.info("PPSLinkedView", "onClick");
        // The interaction cause is 9 by default and 10 when x(linkedView) is 2. The same value is
        // passed to the click report.
        int interactCause = 9;
        if (2 == PPSLinkedView.x(linkedView)) {
            interactCause = 10;
        } else {
            PPSLinkedView.p(linkedView);
        }
        LinkedVideoViewPresenter presenter = PPSLinkedView.g(linkedView);
        LinkedAd linkedAd = presenter.linkedAd;
        if (linkedAd != null) {
            linkedAd.setClicked(true);
            LinkedAdUtil.onClick(presenter.linkedAd);
            HiAdLog.info("PPSLinkedVideoViewPresenter", "begin to deal click");
            // appId and thirdId are always put, so the linked-video keys are added whenever the ad
            // has video info.
            Map<String, String> extras = new HashMap<>();
            extras.put("appId", presenter.linkedAd.getAppId());
            extras.put("thirdId", presenter.linkedAd.getThirdId());
            if (!extras.isEmpty()) {
                LinkedAd currentAd = presenter.linkedAd;
                if (currentAd != null && currentAd.getVideoInfo() != null) {
                    int progress = presenter.linkedAd.getVideoInfo().getPlayProgress();
                    // a video that has (almost) reached its end starts over
                    if (Math.abs(presenter.linkedAd.getVideoInfo().getVideoDuration() - progress) < 1000) {
                        progress = 0;
                    }
                    HiAdLog.info("PPSLinkedVideoViewPresenter",
                            "buildLinkedAdConfig, duration: %s, set progress from LinkedSplash view:%s ",
                            Integer.valueOf(presenter.linkedAd.getVideoInfo().getVideoDuration()),
                            Integer.valueOf(progress));
                    extras.put("linked_custom_return_ad_direct",
                            presenter.linkedAd.getVideoInfo().isReturnAdDirect() ? "true" : "false");
                    extras.put("linked_custom_mute_state", presenter.linkedAd.getVideoInfo().getSoundSwitch());
                    extras.put("linked_custom_video_progress", String.valueOf(progress));
                    extras.put("linked_splash_media_path", presenter.linkedAd.getSplashMediaPath());
                    extras.put("linked_custom_show_id", presenter.linkedAd.getShowId());
                }
            }
            // The ad listener is told about the click before the action runs, even if the action
            // then fails.
            AdActionListener adActionListener = presenter.adActionListener;
            if (adActionListener != null) {
                adActionListener.onAdClick();
            }
            ClickAction clickAction = ClickActionFactory.create(presenter.context, presenter.content, extras);
            clickHandled = clickAction.execute();
            // A click event is reported only when the action says it handled the click.
            if (clickHandled) {
                ((AdEventProcessor) presenter.eventReporter).onAdClick(0, 0, clickAction.getDestination(),
                        interactCause, HashUtil.stringify(presenter.getClickInfo()));
            }
        }
        if (clickHandled) {
            PPSLinkedView.q(linkedView);
        } else {
            // click was not handled: download the app directly if that is allowed
            if (PPSLinkedView.n(linkedView) != null &&
                    PPSLinkedView.n(linkedView) instanceof AppDownloadButton) {
                AppStatus status = ((AppDownloadButton) PPSLinkedView.n(linkedView)).getStatus();
                // The fallback needs all of these: DOWNLOAD status, a non-null w(linkedView) with
                // auto download on, and ctrl switches that allow it.
                if (AppStatus.DOWNLOAD == status && PPSLinkedView.w(linkedView) != null
                        && PPSLinkedView.w(linkedView).isAutoDownloadApp() && HashUtil
                        .allowsDirectDownload(PPSLinkedView.w(linkedView).getCtrlSwitchs())) {
                    HiAdLog.info("PPSLinkedView", "download app directly");
                    ((AppDownloadButton) PPSLinkedView.n(linkedView)).performClick();
                }
            }
        }

        if (1 == PPSLinkedView.x(linkedView)) {
            linkedView.b(Integer.valueOf(8));
            PPSLinkedView.a(linkedView, 3);
            if (PPSLinkedView.r(linkedView) != null) {
                PPSLinkedView.r(linkedView)
                        .onClick(1);
            }
        } else if (2 == PPSLinkedView.x(linkedView)){
            PPSLinkedView.a(linkedView, 4);
            if (PPSLinkedView.r(linkedView) != null) {
                PPSLinkedView.r(linkedView)
                        .onClick(2);
            }
        }
        // The reset task runs 500 ms later, on every click that passes the first check.
        ExecutorHolder.executor.schedule(new LinkedViewResetTask(this), null, 500L);
    }

    public LinkedViewClickListener(PPSLinkedView view) {
        this.linkedView = view;
    }
}
