/*
 * Forwards each handled message to the player of the given looper thread; the implicit no-arg
 * Handler constructor binds it to the constructing thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class MessageHandler2 extends Handler
{
    public final PlayerLooperThread delegate;

    public MessageHandler2(PlayerLooperThread playerLooperThread)
    {
        delegate = playerLooperThread;
    }

    @Override
    public void handleMessage(Message message)
    {
        delegate.player.dispatchMessage(message);
    }
}
