/*
 * Acts as the callback for one interceptor in an ARouter interceptor chain. On continue it counts
 * the latch down once and runs the interceptor at the next index with the postcard it received. On
 * interrupt it stores the reason as the original postcard's tag and drains the latch.
 */
package unnamed;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;

import java.util.concurrent.CountDownLatch;

public final class InterceptorContinuationCallback implements InterceptorCallback {
    public final Latch latch;
    public final int index;
    public final Postcard postcard;

    public InterceptorContinuationCallback(Latch latch, int index, Postcard postcard) {
        this.latch = latch;
        this.index = index;
        this.postcard = postcard;
    }

    @Override
    public void onContinue(Postcard postcard) {
        this.latch.countDown();
        InterceptorServiceImpl.a(this.index + 1, this.latch, postcard);
    }

    @Override
    public void onInterrupt(Throwable exception) {
        // A null exception is stored as a new AppRuntimeException object, while any other
        // exception is stored as its message string.
        this.postcard.setTag(exception == null ? new AppRuntimeException("No message.") : exception.getMessage());

        CountDownLatch remaining;
        // Counting down to zero releases any thread awaiting the latch at once, however many
        // interceptors were still pending.
        for (remaining = this.latch; remaining.getCount() > 0L; remaining.countDown()) {
            ;
        }

    }
}
