/*
 * Fallback event strategy that reports type -1 and does nothing when processed.
 */
package unnamed;

import android.content.Context;

public class DefaultEventStrategy extends EventStrategy {

  public DefaultEventStrategy(Context context) {
    super(context);
  }

  @Override
  public int getType() {
    return -1;
  }

  @Override
  public void process() {
  }
}
