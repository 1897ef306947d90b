/*
 * Wraps an ad load listener in a Runnable whose run passes it to AdInfoHelper.notifyListener.
 */
package unnamed;

public final class CallbackRunner2 implements Runnable
{
    public final AdLoadListener target;

    @Override
    public void run()
    {
        AdInfoHelper.notifyListener(target);
    }

    public CallbackRunner2(AdLoadListener adLoadListener)
    {
        target = adLoadListener;
    }
}
