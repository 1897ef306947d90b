/*
 * Runnable that stores a user close record, prunes older records, and then sets a no-disturb end
 * time from the configured rules. Each valid rule counts close records over its day window; among
 * the rules whose click range contains that count, the longest duration wins. It reads rules from
 * and writes the end time back to dataHolder's config store, and uses its record DAO.
 */
package unnamed;

import com.huawei.openalliance.ad.beans.metadata.ReduceDisturbRule;
import com.huawei.openalliance.ad.beans.metadata.Rule;
import com.huawei.openalliance.ad.db.bean.UserCloseRecord;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ReduceDisturbUpdateTask
  implements Runnable
{
  public final ReduceDisturbManager dataHolder;
  public final UserCloseRecord closeRecord;
  public final long timestamp;

  @Override
  public void run()
  {
    ((UserCloseRecordDao) dataHolder.recordDao).insert(closeRecord);
    ((UserCloseRecordDao) dataHolder.recordDao).deleteOlderThan(timestamp);

    // A blank or unparsable rule string, or a null rule list, returns without changing the end
    // time.
    String ruleJson = ((AppConfigImpl) dataHolder.configStore).getReduceDisturbRules();
    if (!AdCommonUtils.isBlank(ruleJson)) {
      ReduceDisturbRule rule = AdJsonUtil.fromJson(ruleJson, ReduceDisturbRule.class, new Class[0]);
      List<Rule> rules;
      if (rule != null) {
        rules = rule.getRules();
      } else {
        return;
      }
      if (rules != null) {
        long timenow = System.currentTimeMillis();
        long max = 0L;
        Iterator<Rule> ruleIterator = rules.iterator();

        while(true) {
          Rule specRule;
          boolean isMatch;
          do {
            if (!ruleIterator.hasNext()) {
              ((AppConfigImpl) dataHolder.configStore).setNoDisturbEndTime(max + timenow);
              return;
            }

            specRule = ruleIterator.next();
            isMatch = false;
            // A rule counts only if its window fits within the kept record days and its days, min
            // clicks, max clicks and duration are all positive; other rules are skipped.
            if (specRule != null && specRule.getDays() <= ((AppConfigImpl) dataHolder.configStore).getMaxCloseRecordDays()) {
              int period = specRule.getDays();
              isMatch = true;
              if (period < 1 || specRule.getMinClicks() <= 0 || specRule.getMaxClicks() <= 0 || specRule.getDuration() <= 0L) {
                isMatch = false;
              }
            }
          } while(!isMatch);

          // The window starts at the start of the day that lies getDays days back and runs to now.
          long startOfCurDay = AdCommonUtils.getStartOfDayDaysAgo(new Date(), specRule.getDays()).getTime();
          List records = ((UserCloseRecordDao) dataHolder.recordDao).queryBetween(startOfCurDay, timenow);
          int clickCount = records.size();
          // Example: rule A (3 days, 2–5 clicks, 60000 ms) with 4 records sets max to 60000; rule
          // B (7 days, 1–10 clicks, 30000 ms) then matches but cannot lower max. The end time
          // becomes now plus 60000, or just now if no rule matched.
          if (clickCount >= specRule.getMinClicks() && clickCount <= specRule.getMaxClicks() && max <= specRule.getDuration()) {
            max = specRule.getDuration();
          }
        }
      }
    }
  }


  public ReduceDisturbUpdateTask(ReduceDisturbManager context, UserCloseRecord record, long timestamp)
  {
      dataHolder = context;
      closeRecord = record;
      this.timestamp = timestamp;
  }
}
