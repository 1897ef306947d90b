/*
 * Receiving end of the media controller callback binder interface: Stub reads each incoming
 * transaction from a Parcel and turns it into a call. Codes 2 and 4 to 8 call this interface's own
 * methods. Codes 1, 3 and 9 to 13 are posted to the owner reached through
 * ControllerCallback.ControllerCallbackStub, and are dropped when that owner is gone. Every
 * handled code except the descriptor query checks the interface token first. Most nullable objects
 * are preceded by an int that is non-zero when the object follows.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.util.List;

/**
 * Mirrors the remote callback interface; the abstract methods are the calls Stub makes for codes
 * that are not posted to an owner.
 */
public interface MediaControllerCallback2 extends IInterface {
    /**
     * Called for code 7 with the extras Bundle, or null.
     */
    void onExtrasChanged(Bundle extras) throws RemoteException;

    /**
     * Called for code 4 with the metadata, or null.
     */
    void onMetadataChanged(MediaMetadataCompat metadata) throws RemoteException;

    /**
     * Called for code 8 with the volume info, or null.
     */
    void onAudioInfoChanged(ParcelableVolumeInfo info) throws RemoteException;

    /**
     * Called for code 6 with the queue title, or null.
     */
    void onQueueTitleChanged(CharSequence title) throws RemoteException;

    /**
     * Called for code 5 with the queue list.
     */
    void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) throws RemoteException;

    /**
     * Called for code 2, which carries no payload.
     */
    void onSessionDestroyed() throws RemoteException;

    /**
     * Registers this object under the descriptor string, so a lookup in the same process gets it
     * back directly instead of going through a proxy.
     */
    abstract class Stub extends Binder implements MediaControllerCallback2 {
        public Stub() {
            attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch (code) {
                // Answers a descriptor query by writing the descriptor string into the reply; no
                // token check is done here.
                case 1598968902:
                    reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
                    return true;
                // Code 1 carries an event name and optional extras; both go to the owner as event
                // 1.
                case 1: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    String event = data.readString();
                    Bundle extras;
                    // A non-zero int means a Bundle follows; zero means null.
                    if (data.readInt() != 0) {
                        extras = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras = null;
                    }
                    // The cast needs this Stub to be a ControllerCallback.ControllerCallbackStub;
                    // a null owner means the event is read and dropped.
                    ControllerCallback owner = ((ControllerCallback.ControllerCallbackStub) this).mOwner.get();
                    if (owner != null) {
                        owner.postEvent(1, event, extras);
                    }
                    return true;
                }
                case 2:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    onSessionDestroyed();
                    return true;
                // Playback state arrives on code 3 but is posted as event 2.
                case 3: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    PlaybackStateCompat state;
                    if (data.readInt() != 0) {
                        state = (PlaybackStateCompat)PlaybackStateCompat.CREATOR.createFromParcel(data);
                    } else {
                        state = null;
                    }
                    ControllerCallback owner = ((ControllerCallback.ControllerCallbackStub) this).mOwner.get();
                    if (owner != null) {
                        owner.postEvent(2, state, null);
                    }
                    return true;
                }
                // Unlike codes 1 and 3, metadata goes to this object's own onMetadataChanged, not
                // to an owner.
                case 4:
                    MediaMetadataCompat metadata;
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        metadata = (MediaMetadataCompat)MediaMetadataCompat.CREATOR.createFromParcel(data);
                    } else {
                        metadata = null;
                    }
                    onMetadataChanged(metadata);
                    return true;
                case 5:
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // There is no flag int here; the list is read with its own length prefix
                    // through the QueueItem creator.
                    onQueueChanged(data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
                    return true;
                case 6:
                    CharSequence formatQueueTitle;
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        formatQueueTitle = (CharSequence)TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
                    } else {
                        formatQueueTitle = null;
                    }
                    onQueueTitleChanged(formatQueueTitle);
                    return true;
                case 7:
                    Bundle extras2;
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        extras2 = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    } else {
                        extras2 = null;
                    }
                    onExtrasChanged(extras2);
                    return true;
                case 8:
                    ParcelableVolumeInfo parcelableVolumeInfo;
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    if (data.readInt() != 0) {
                        parcelableVolumeInfo = (ParcelableVolumeInfo)ParcelableVolumeInfo.CREATOR.createFromParcel(data);
                    } else {
                        parcelableVolumeInfo = null;
                    }
                    onAudioInfoChanged(parcelableVolumeInfo);
                    return true;
                case 9: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // Posted boxed as event 9, the same number as the code, as codes 11 to 13 are
                    // too.
                    int repeatMode = data.readInt();
                    ControllerCallback owner = ((ControllerCallback.ControllerCallbackStub) this).mOwner.get();
                    if (owner != null) {
                        owner.postEvent(9, Integer.valueOf(repeatMode), null);
                    }
                    return true;
                }
                // Code 10 returns true, so it counts as handled, though it posts nothing.
                case 10: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // the value is read and ignored
                    data.readInt();
                    ControllerCallback.ControllerCallbackStub stub = (ControllerCallback.ControllerCallbackStub) this;
                    return true;
                }
                case 11: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // Any non-zero int reads as true.
                    boolean value = data.readInt() != 0;
                    ControllerCallback owner = ((ControllerCallback.ControllerCallbackStub) this).mOwner.get();
                    if (owner != null) {
                        owner.postEvent(11, Boolean.valueOf(value), null);
                    }
                    return true;
                }
                case 12: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    int value2 = data.readInt();
                    ControllerCallback owner = ((ControllerCallback.ControllerCallbackStub) this).mOwner.get();
                    if (owner != null) {
                        owner.postEvent(12, Integer.valueOf(value2), null);
                    }
                    return true;
                }
                case 13: {
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    ControllerCallback owner = ((ControllerCallback.ControllerCallbackStub) this).mOwner.get();
                    if (owner != null) {
                        // Event 13 carries no data, only the signal.
                        owner.postEvent(13, null, null);
                    }
                    return true;
                }
                default:
                    // Unknown codes go to Binder.onTransact, which handles the platform's standard
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flag);
            }
        }

        @Override
        public IBinder asBinder() {
            // Stub is itself the Binder, so it returns this.
            return this;
        }
    }
}
