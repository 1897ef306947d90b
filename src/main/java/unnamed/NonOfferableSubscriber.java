/*
 * Base for callbacks that also carry atomic int state; offer is final and always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class NonOfferableSubscriber<T> extends AtomicInteger implements TypedCallback<T> {
  public static final long serialVersionUID = -1001730202384742097L;

  @Override
  public final boolean offer(T t1) {
    throw new UnsupportedOperationException("Should not be called");
  }
}
