package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Callback base class; events reach postMessage with an integer code, and the stubs hold the
 * callback only weakly, so a collected callback drops events silently.
 */
public abstract class MediaControllerCallback implements IBinder.DeathRecipient {

    public ControllerCallbackBinder controller;

    public MediaControllerCallback() {
        int sdkInt = Build.VERSION.SDK_INT;
        // The bridge is created with a weak holder and not kept, and sdkInt is never read.
        new CallbackBridge<>(new CallbackHolder(this));
    }

    /**
     * Called when the session has been destroyed.
     */
    public void onSessionDestroyed() {
        // Default: no-op.
    }

    /**
     * Override to handle the playing state change events.
     *
     * @param state the new playback state. Can be null.
     */
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        // Default: no-op.
    }

    /**
     * Override to handle the playing metadata change events.
     *
     * @param metadata the new metadata. Can be null.
     */
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // Default: no-op.
    }

    /**
     * Override to handle the queue change events.
     *
     * @param queue the current queue shown by the session. Can be null.
     */
    public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
        // Default: no-op
    }

    /**
     * Override to handle the title change events.
     *
     * @param title the new title set while playing. Can be null.
     */
    public void onQueueTitleChanged(CharSequence title) {
        // Default: no-op
    }

    /**
     * Override to handle the extras change events.
     *
     * @param extras the current extras provided by the session.
     */
    public void onExtrasChanged(Bundle extras) {
        // Default: no-op
    }

    /**
     * Override to handle custom events sent by the session owner.
     *
     * @param event The action of the event.
     * @param extras Optional parameters for the event.
     */
    public void onSessionEvent(String event, Bundle extras) {
        // Default: no-op
    }

    /**
     * Override to handle changes to the audio info.
     *
     * @param info The current audio info for this session.
     */
    public void onAudioInfoChanged(QuintInt info) {
        // Default: no-op
    }

    @Override
    public void binderDied() {
        // Code 8 is sent both on binder death and on session destruction, so a receiver cannot
        // tell them apart.
        postMessage(8, null, null);
    }

    /**
     * Receives every callback event as a code with its payload:
     * 3 metadata, 4 audio info, 5 queue, 6 queue title, 7 extras, 8 destroyed.
     * Does nothing by default.
     */
    public void postMessage(int what, Object obj, Bundle data) {
        // do nothing.
    }

    static class CallbackHolder implements FrameworkCallback {
        public final WeakReference<MediaControllerCallback> callbackRef;

        public CallbackHolder(MediaControllerCallback callback) {
            callbackRef = new WeakReference<>(callback);
        }
    }

    /**
     * Binder-side stub that converts each remote call to a postMessage code; every method skips
     * work once the callback is collected.
     */
    public static class ControllerCallbackStub extends ControllerCallbackBinder.BinderStub {
        public final WeakReference<MediaControllerCallback> callbackRef;

        public ControllerCallbackStub(MediaControllerCallback callback) {
            callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) throws RemoteException {
            MediaControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.postMessage(3, metadata, null);
            }
        }

        @Override
        public void onSessionDestroyed() throws RemoteException {
            MediaControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.postMessage(8, null, null);
            }
        }

        @Override
        public void onQueueChanged(List<MediaSessionCompat.QueueItem> list) throws RemoteException {
            MediaControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.postMessage(5, list, null);
            }
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) throws RemoteException {
            MediaControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.postMessage(6, title, null);
            }
        }

        @Override
        public void onExtrasChanged(Bundle extras) throws RemoteException {
            MediaControllerCallback callback = callbackRef.get();
            if (callback != null) {
                callback.postMessage(7, extras, null);
            }
        }

        @Override
        public void onVolumeInfoChanged(ParcelableVolumeInfo pvi) throws RemoteException {
            MediaControllerCallback callback = callbackRef.get();
            if (callback != null) {
                QuintInt info = null;
                if (pvi != null) {
                    // Packs the five volume fields in order: volume type, audio stream, control
                    // type, max volume, current volume; a null pvi posts null.
                    info = new QuintInt(
                            pvi.volumeType, pvi.audioStream, pvi.controlType, pvi.maxVolume, pvi.currentVolume);
                }
                callback.postMessage(4, info, null);
            }
        }
    }
}
