/*
 * Runnable that resumes the reward video unless a confirm or download dialog is showing, in which
 * case it only logs. It acts only when the video view exists and the view is not paused. It then
 * calls resumeView, and restarts playback with the stored mute state only if the video was playing
 * before.
 */
package unnamed;

import com.huawei.openalliance.ad.views.PPSRewardView;

public class RewardViewResumeTask implements Runnable
{

    public final PPSRewardView view;

    @Override
    public void run()
    {
        HiAdLog.info("PPSRewardView", "resumeView");
        if((PPSRewardView.getConfirmDialog(view) == null || !PPSRewardView.getConfirmDialog(view).isShowing()) && (PPSRewardView.getDownloadDialog(view) == null || !PPSRewardView.getDownloadDialog(view).isShowing()))
        {
            if(PPSRewardView.getRewardVideoView(view) != null && !PPSRewardView.isPaused(view))
            {
                PPSRewardView.getRewardVideoView(view).resumeView();
                if(PPSRewardView.wasPlaying(view))
                {
                    PPSRewardView.getRewardVideoView(view).play(true, PPSRewardView.isMuted(view));
                    return;
                }
            }
        } else
        {
            HiAdLog.info("PPSRewardView", "do not resume when dialog is showing");
            return;
        }
    }

    public RewardViewResumeTask(PPSRewardView ppsrewardview)
    {
        view = ppsrewardview;
    }
}
