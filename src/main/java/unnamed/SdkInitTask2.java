/*
 * Runnable that defers TaskExecutor2.execute with the stored context and job to whichever thread
 * runs it.
 */
package unnamed;

import android.content.Context;

public final class SdkInitTask2 implements Runnable
{
    public final Context context;
    public final ApiCallback job;

    @Override
    public void run()
    {
        TaskExecutor2.execute(context, job);
    }

    public SdkInitTask2(Context context1, ApiCallback job)
    {
        context = context1;
        this.job = job;
    }
}
