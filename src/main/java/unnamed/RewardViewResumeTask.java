package unnamed;

import com.huawei.openalliance.ad.views.PPSRewardView;

public class RewardViewResumeTask implements Runnable
{

    public final PPSRewardView view;

    @Override
    public void run()
    {
        HiAdLog.info("PPSRewardView", "resumeView");
        // Resume is skipped while either dialog returned by u or r is showing.
        if((PPSRewardView.u(view) == null || !PPSRewardView.u(view).isShowing()) && (PPSRewardView.r(view) == null || !PPSRewardView.r(view).isShowing()))
        {
            // Resuming needs a non-null q result and v false. After resumeView, the extra a call
            // runs only when w returns true.
            if(PPSRewardView.q(view) != null && !PPSRewardView.v(view))
            {
                PPSRewardView.q(view).resumeView();
                if(PPSRewardView.w(view))
                {
                    PPSRewardView.q(view).a(true, PPSRewardView.f(view));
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
