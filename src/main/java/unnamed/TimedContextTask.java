/*
 * EventStrategy with an interval of 60 whose refresh reapplies the config from the AppConfigImpl
 * instance for the inherited context.
 */
package unnamed;

import android.content.Context;

public class TimedContextTask extends EventStrategy
{
    @Override
    public int getInterval()
    {
        return 60;
    }

    @Override
    public void refresh()
    {
        super.applyConfig(((AppConfigImpl)AppConfigImpl.getInstance(context)).getConfig());
    }

    public TimedContextTask(Context context)
    {
        super(context);
    }
}
