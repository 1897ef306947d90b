/*
 * Callable that yields Boolean true only when TextUtil.isValidFile accepts key and timestamp and,
 * if strict is set, TextUtil.copyFile from key to alternateKey also succeeds; any failed step
 * yields false.
 */
package unnamed;

import java.util.concurrent.Callable;

public class ConditionCheckTask
  implements Callable
{
  public final String key;
  public final long timestamp;
  public final boolean strict;
  public final String alternateKey;
  
  @Override
  public Object call()
  {
    if (!TextUtil.isValidFile(key, timestamp)) {
      return Boolean.valueOf(false);
    }
    boolean flag = strict;
    boolean flag1;
    if (flag)
    {
      flag1 = TextUtil.copyFile(key, alternateKey);
      if (!flag1) {
        return Boolean.valueOf(false);
      }
    }
    return Boolean.valueOf(true);
  }
  
  /**
   * The host argument is accepted but not stored.
   */
  public ConditionCheckTask(SloganManager host, String key, long timestamp, boolean strict, String alternateKey)
  {
    this.key = key;
    this.timestamp = timestamp;
    this.strict = strict;
    this.alternateKey = alternateKey;
  }
}
