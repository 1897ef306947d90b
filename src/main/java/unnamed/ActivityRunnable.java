/*
 * Wraps a ComponentActivity so that running this task passes that activity to the static
 * ComponentActivity.a method.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public class ActivityRunnable implements Runnable
{
    public final ComponentActivity activity;

    public ActivityRunnable(ComponentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        ComponentActivity.a(activity);
    }
}
