/*
 * Abstract base for Player implementations. It gives each instance a sequential id, counts
 * creations in static fields, and stores one listener of each kind. Every setter logs the instance
 * id through ErrorLogger under HAPlayer_PlayerBase and then replaces the previous listener, so
 * only the last one set is called. Subclasses are reached through notifySeekStart,
 * notifySeekComplete and dispatchError, each of which does nothing when the matching listener is
 * null. getProperties is left to subclasses.
 */
package unnamed;

public abstract class PlayerBaseCounter implements Player {
    /**
     * This class only ever increments the counter.
     */
    public static int instanceCount = 0;
    /**
     * Ids start at 1000 and rise by one per construction, so the first player gets 1000 and the
     * third gets 1002.
     */
    public static long nextInstanceId = 1000;
    public long instanceId = 0;
    public CompositeListener listener;
    public MediaEventListener infoListener;
    /**
     * Set by setOnBufferingUpdateListener, although its type is OnErrorListener.
     */
    public OnErrorListener bufferingListener;
    public OnCompletionListener completionListener;
    public int lastErrorCode = 0;
    /**
     * Set by setOnErrorListener and consulted by dispatchError. Its type is OnStoppedListener.
     */
    public OnStoppedListener errorListener;
    public OnStartPlayingListener preparedListener;
    public OnSeekCompleteListener seekListener;
    public OnVideoSizeChangedListener videoSizeListener;

    @Override
    public abstract Object getProperties(PlayParam key);

    public PlayerBaseCounter() {
        long id = nextInstanceId;
        nextInstanceId = 1 + id;
        this.instanceId = id;
        // The count handed to appendAndLog has already been incremented, so it includes this
        // instance.
        int count = instanceCount + 1;
        instanceCount = count;
        StringBuilder newBuilder = StringUtils2.newBuilder("InstanceId:");
        newBuilder.append(this.instanceId);
        newBuilder.append(" PlayerBase create playerRef:");
        StringUtils2.appendAndLog(newBuilder, count, 1, "HAPlayer_PlayerBase");
    }

    @Override
    public void setOnPreparedListener(OnStartPlayingListener listener2) {
        StringBuilder newBuilder = StringUtils2.newBuilder("InstanceId:");
        // Each setter logs before assigning. Passing null clears the listener, and the notify
        // methods then skip the call.
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", StringUtils2.appendLong(newBuilder, this.instanceId, " setOnPreparedListener()"));
        this.preparedListener = listener2;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener2) {
        StringBuilder newBuilder = StringUtils2.newBuilder("InstanceId:");
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", StringUtils2.appendLong(newBuilder, this.instanceId, " setOnCompletionListener()"));
        this.completionListener = listener2;
    }

    @Override
    public void setOnBufferingUpdateListener(OnErrorListener listener2) {
        StringBuilder newBuilder = StringUtils2.newBuilder("InstanceId:");
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", StringUtils2.appendLong(newBuilder, this.instanceId, " setOnBufferingUpdateListener()"));
        this.bufferingListener = listener2;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener2) {
        StringBuilder newBuilder = StringUtils2.newBuilder("InstanceId:");
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", StringUtils2.appendLong(newBuilder, this.instanceId, " setOnSeekCompleteListener()"));
        this.seekListener = listener2;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener2) {
        StringBuilder newBuilder = StringUtils2.newBuilder("InstanceId:");
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", StringUtils2.appendLong(newBuilder, this.instanceId, " setOnVideoSizeChangedListener()"));
        this.videoSizeListener = listener2;
    }

    @Override
    public void setOnErrorListener(OnStoppedListener listener2) {
        StringBuilder newBuilder = StringUtils2.newBuilder("InstanceId:");
        // This is the only setter that also puts the listener object itself into the log message.
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", StringUtils2.appendLongAndObject(newBuilder, this.instanceId, " setOnErrorListener() :", listener2));
        this.errorListener = listener2;
    }

    @Override
    public void setOnInfoListener(MediaEventListener listener2) {
        StringBuilder newBuilder = StringUtils2.newBuilder("InstanceId:");
        ErrorLogger.printLog(0, "HAPlayer_PlayerBase", StringUtils2.appendLong(newBuilder, this.instanceId, " setOnInfoListener()"));
        this.infoListener = listener2;
    }

    /**
     * The player argument reaches the listener exactly as given.
     */
    public void notifySeekStart(Player player) {
        if (this.seekListener != null) {
            this.seekListener.onSeekStart(player);
        }
    }

    public void notifySeekComplete(Player player) {
        // Reading the field once into a local means a setter running on another thread cannot null
        // it between the check and the call.
        OnSeekCompleteListener onSeekCompleteListener = this.seekListener;
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(player);
        }
    }

    /**
     * Returns the listener's answer. With no listener set, the error counts as not handled and the
     * method returns false.
     */
    public boolean dispatchError(Player player, int what, int extra, Object obj) {
        // The code is recorded before the listener check, so it is kept even when no listener is
        // set.
        this.lastErrorCode = what;
        OnStoppedListener onStoppedListener = this.errorListener;
        if (onStoppedListener != null) {
            return onStoppedListener.onError(player, what, extra, obj);
        }
        return false;
    }
}
