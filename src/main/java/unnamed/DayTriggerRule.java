/*
 * One link in a Filter chain. It returns true when today's disturb limit has been reached, and
 * otherwise defers to the next filter, returning false at the end of the chain.
 */
package unnamed;

import android.content.Context;

/**
 * app频次计数规则
 *
 */
public class DayTriggerRule extends Filter {

    public AppConfig config;

    public DayTriggerRule(Context context) {
        config = AppConfigImpl.getInstance(context);
    }

    @Override
    public boolean accepts() {
        // 广告打扰防控逻辑
        String date = AdCommonUtils.formatCurrentDate("yyyy-MM-dd");
        int limit = ((AppConfigImpl) config).getDisturbLimit();
        // Triggers only when the stored disturb date is today, the limit is positive and the count
        // has reached it. For example, limit 3 with count 3 today returns true, and limit 0 turns
        // the check off.
        if(date.equals(((AppConfigImpl) config).getDisturbDate())
                && limit > 0
                && ((AppConfigImpl) config).getDisturbCount() >= limit){
            HiAdLog.info("AppDayFcRule", "isTriggerDisturb true");
            return true;
        }

        if (next != null) {
            return next.accepts();
        }
        return false;
    }
}
