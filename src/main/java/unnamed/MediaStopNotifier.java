/*
 * Runnable that passes the agent and the stored type to onMediaStop on each non-null state
 * listener. The set is iterated as a CopyOnWriteArraySet, whose iterator walks a snapshot, so
 * listeners changed during the loop do not affect it.
 */
package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;

import java.util.concurrent.CopyOnWriteArraySet;

public class MediaStopNotifier implements Runnable
{

    public final MediaPlayerAgent agent;
    public final int type;

    @Override
    public void run()
    {
        for(MediaStateListener mediastatelistener : (CopyOnWriteArraySet<MediaStateListener>)MediaPlayerAgent.stateListeners(agent))
        {
            if(mediastatelistener != null)
            {
                mediastatelistener.onMediaStop(agent, type);
            }
        }

    }

    public MediaStopNotifier(MediaPlayerAgent mediaplayeragent, int i)
    {
        agent = mediaplayeragent;
        type = i;
    }
}
