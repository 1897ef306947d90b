/*
 * Click handler for a PPSLinkedView that lets through one click until the view's click flag is set
 * again. It disables clicks, lets the presenter's linked ad build and run a click action with
 * extras describing its video state, and reports a handled click. An unhandled click may fall back
 * to the app download button. Afterwards the linked state chooses the interaction mode and the
 * listener callback, and a LinkedViewResetTask is scheduled.
 */
package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.listeners.AdActionListener;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSLinkedView;

import java.util.HashMap;
import java.util.Map;

public class LinkedViewClickListener implements View.OnClickListener {

    public final PPSLinkedView linkedView;

    @Override
    public void onClick(View v) {
        // Clicks are ignored unless isClickEnabled(linkedView) holds.
        if (!PPSLinkedView.isClickEnabled(linkedView)) {
            return;
        }
        boolean clickHandled = false;
        // Disabling clicks here makes later clicks return at the guard until the flag is set
        // again.
        PPSLinkedView.setClickEnabled(linkedView, false);
        HiAdLog.info("PPSLinkedView", "onClick");
        // The interaction cause is 9 by default and 10 when linkedState(linkedView) is 2. The same value is
        // passed to the click report.
        int interactCause = 9;
        if (2 == PPSLinkedView.linkedState(linkedView)) {
            interactCause = 10;
        } else {
            // onSplashClick runs only when the linked state is not 2.
            PPSLinkedView.onSplashClick(linkedView);
        }
        // Without a linked ad on the presenter, clickHandled stays false, and only the download
        // fallback and the state handling below run.
        LinkedVideoViewPresenter presenter = PPSLinkedView.presenter(linkedView);
        LinkedAd linkedAd = presenter.linkedAd;
        if (linkedAd != null) {
            linkedAd.setClicked(true);
            LinkedAdUtil.onClick(presenter.linkedAd);
            HiAdLog.info("PPSLinkedVideoViewPresenter", "begin to deal click");
            // extras always carries appId and thirdId; the video entries are added only when the
            // ad has video info.
            Map<String, String> extras = new HashMap<>();
            extras.put("appId", presenter.linkedAd.getAppId());
            extras.put("thirdId", presenter.linkedAd.getThirdId());
            if (!extras.isEmpty()) {
                LinkedAd currentAd = presenter.linkedAd;
                if (currentAd != null && currentAd.getVideoInfo() != null) {
                    int progress = presenter.linkedAd.getVideoInfo().getPlayProgress();
                    // a video that has (almost) reached its end starts over
                    if (Math.abs(presenter.linkedAd.getVideoInfo().getVideoDuration() - progress) < 1000) {
                        // Example: a duration of 15000 and a progress of 14500 differ by 500, so
                        // the progress sent becomes 0; a progress of 10000 is sent unchanged.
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
            // The action listener hears of the click before the click action runs, whether or not
            // that action succeeds.
            AdActionListener adActionListener = presenter.actionListener;
            if (adActionListener != null) {
                adActionListener.onAdClick();
            }
            ClickAction clickAction = ClickActionFactory.create(presenter.context, presenter.contentRecord, extras);
            // execute tells whether the click was handled; only then is the click reported with
            // its destination, interactCause and click info.
            clickHandled = clickAction.execute();
            if (clickHandled) {
                ((AdEventProcessor) presenter.eventReporter).onAdClick(0, 0, clickAction.getDestination(),
                        interactCause, HashUtil.stringify(presenter.getClickInfo()));
            }
        }
        if (clickHandled) {
            PPSLinkedView.onClickHandled(linkedView);
        } else {
            // click was not handled: download the app directly if that is allowed
            if (PPSLinkedView.appDownloadButton(linkedView) != null &&
                    PPSLinkedView.appDownloadButton(linkedView) instanceof AppDownloadButton) {
                AppStatus status = ((AppDownloadButton) PPSLinkedView.appDownloadButton(linkedView)).getStatus();
                // The fallback needs all of these: DOWNLOAD status, a non-null mediaConfig(linkedView) with
                // auto download on, and ctrl switches that allow it.
                if (AppStatus.DOWNLOAD == status && PPSLinkedView.mediaConfig(linkedView) != null
                        && PPSLinkedView.mediaConfig(linkedView).isAutoDownloadApp() && HashUtil
                        .allowsDirectDownload(PPSLinkedView.mediaConfig(linkedView).getCtrlSwitchs())) {
                    HiAdLog.info("PPSLinkedView", "download app directly");
                    ((AppDownloadButton) PPSLinkedView.appDownloadButton(linkedView)).performClick();
                }
            }
        }

        // State 1 hides the view and sets interaction mode 3, while state 2 sets mode 4; each then
        // passes its state number to the linked ad listener, if there is one. Other states skip
        // this.
        if (1 == PPSLinkedView.linkedState(linkedView)) {
            linkedView.onVisibilityChanged(Integer.valueOf(8));
            PPSLinkedView.setInteractionMode(linkedView, 3);
            if (PPSLinkedView.linkedAdListener(linkedView) != null) {
                PPSLinkedView.linkedAdListener(linkedView)
                        .onClick(1);
            }
        } else if (2 == PPSLinkedView.linkedState(linkedView)){
            PPSLinkedView.setInteractionMode(linkedView, 4);
            if (PPSLinkedView.linkedAdListener(linkedView) != null) {
                PPSLinkedView.linkedAdListener(linkedView)
                        .onClick(2);
            }
        }
        // Scheduled on each click that passes the guard, handled or not, with a delay of 500.
        ExecutorHolder.executor.schedule(new LinkedViewResetTask(this), null, 500L);
    }

    public LinkedViewClickListener(PPSLinkedView view) {
        this.linkedView = view;
    }
}
