/*
 * Relays events from one local Player to a remote PlayerCallback, tagging each with playerId. Most
 * events become onPlayInfo calls carrying a numeric event code and a RemoteParameter. onError and
 * onInfo go instead to onPlayRequest and onPlayEvent and return the remote answer. Each relay is
 * skipped while remoteCallback is null, and a RemoteException is logged at level 3 rather than
 * rethrown. releasePlayer ends the holder's use of mediaPlayer.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcelable;
import android.os.RemoteException;

import com.huawei.PEPlayerInterface.PEHAData;
import com.huawei.PEPlayerInterface.PEScreenShotRecord;
import com.huawei.remoteplayer.RemoteParameter;

public class PlayerHolder implements CompositeListener {
    /**
     * Assigned from outside; while null, each relaying handler only returns, giving false for the
     * two boolean ones.
     */
    public PlayerCallback remoteCallback = null;
    public Player mediaPlayer = null;
    /**
     * Sent as the first argument of every remote call, so each event can be matched to its player.
     */
    public int playerId = 0;

    public PlayerHolder(int id) {
        this.playerId = id;
    }

    @Override
    public Player asListener() {
        // Returns the current player, which is null before one is assigned and after
        // releasePlayer.
        return mediaPlayer;
    }

    @Override
    public void onSubtitleUpdate(Player player, Parcelable[] list) {
        // Subtitle updates are only logged; nothing is forwarded remotely.
        ErrorLogger.printLog(1, "BinderHandler", "onSubtitleUpdate");
    }

    /**
     * Nulls the field after releasing, so a repeated call does nothing.
     */
    public void releasePlayer() {
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(Player player) {

        if (remoteCallback != null) {
            try {
                ErrorLogger.printLog(1, "BinderHandler", "onCompletion:" + playerId);
                RemoteParameter rrp = new RemoteParameter("");
                // Completion is reported as code 1007 with an empty string parameter; onPrepared
                // uses 1006 the same way.
                remoteCallback.onPlayInfo(playerId, 1007, rrp);
            } catch (RemoteException e) {
                ErrorLogger.printLog(3, "BinderHandler", "onCompletion: " + e.getMessage());
            }
        }
    }

    @Override
    public void onSeekStart(Player player) {

        if (remoteCallback != null) {
            try {
                ErrorLogger.printLog(1, "BinderHandler", "onSeekStart:" + playerId);
                // Seek start (1011), seek complete (1010) and start of playback (1009) all carry
                // the integer 0 as their parameter.
                RemoteParameter rrp = new RemoteParameter(0);
                remoteCallback.onPlayInfo(playerId, 1011, rrp);
            } catch (RemoteException e) {
                ErrorLogger.printLog(3, "BinderHandler", "onSeekStart: " + e.getMessage());
            }
        }
    }

    @Override
    public void onPrepared(Player player) {

        if (remoteCallback != null) {
            try {
                ErrorLogger.printLog(1, "BinderHandler", "onPrepared :" + playerId);
                RemoteParameter rrp = new RemoteParameter("");
                remoteCallback.onPlayInfo(playerId, 1006, rrp);
            } catch (RemoteException e) {
                ErrorLogger.printLog(3, "BinderHandler", "onPrepared: " + e.getMessage());
            }
        }
    }

    @Override
    public void onBufferingUpdate(Player player, int percent) {

        if (remoteCallback != null) {
            try {
                // Logged at level 0 where the other events use level 1; the percent itself travels
                // as the parameter of code 1008.
                ErrorLogger.printLog(0, "BinderHandler", "onBufferingUpdate:" + playerId);
                RemoteParameter rrp = new RemoteParameter(percent);
                remoteCallback.onPlayInfo(playerId, 1008, rrp);
            } catch (RemoteException e) {
                ErrorLogger.printLog(3, "BinderHandler", "onBufferingUpdate: " + e.getMessage());
            }
        }

    }

    @Override
    public void onSeekComplete(Player player) {

        if (remoteCallback != null) {
            try {
                ErrorLogger.printLog(1, "BinderHandler", "onSeekComplete:" + playerId);
                RemoteParameter rrp = new RemoteParameter(0);
                remoteCallback.onPlayInfo(playerId, 1010, rrp);
            } catch (RemoteException e) {
                ErrorLogger.printLog(3, "BinderHandler", "onSeekComplete: " + e.getMessage());
            }
        }
    }

    @Override
    public void onStartPlaying(Player player) {

        if (remoteCallback != null) {
            try {
                ErrorLogger.printLog(1, "BinderHandler", "onStartPlaying:" + playerId);
                RemoteParameter rrp = new RemoteParameter(0);
                remoteCallback.onPlayInfo(playerId, 1009, rrp);
            } catch (RemoteException e) {
                ErrorLogger.printLog(3, "BinderHandler", "onStartPlaying: " + e.getMessage());
            }
        }
    }

    @Override
    public boolean onError(Player mp, int what, int extra, Object obj) {
        if (remoteCallback != null) {
            try {
                ErrorLogger.printLog(1, "BinderHandler", "onError:" + playerId);
                RemoteParameter rrp = new RemoteParameter(obj);
                // Errors bypass onPlayInfo: what and extra pass through unchanged and obj is
                // wrapped as the parameter.
                return remoteCallback.onPlayRequest(playerId, what, extra, rrp);
            } catch (RemoteException e) {
                ErrorLogger.printLog(3, "BinderHandler", "onError: " + e.getMessage());
            }
        }

        return false;
    }

    @Override
    public void onVideoSizeChanged(Player player, int width, int height) {


        if (remoteCallback != null) {
            try {
                // The new size is packed as a Rect anchored at the origin, so 1920x1080 becomes
                // Rect(0, 0, 1920, 1080), sent as code 1012.
                Rect rect = new Rect(0, 0, width, height);
                ErrorLogger.printLog(1, "BinderHandler", "onVideoSizeChanged:" + playerId + ", WxH:" + width + "x" + height);
                RemoteParameter rrp = new RemoteParameter(rect);
                remoteCallback.onPlayInfo(playerId, 1012, rrp);
            } catch (RemoteException e) {
                ErrorLogger.printLog(3, "BinderHandler", "onVideoSizeChanged: " + e.getMessage());
            }
        }
    }

    @Override
    public boolean onInfo(Player mp, int what, int extra, Object obj) {
        if (remoteCallback != null) {
            try {
                ErrorLogger.printLog(1, "BinderHandler", "onInfo id:" + playerId + " what:" + what + " extra:" + extra);
                RemoteParameter rrp = new RemoteParameter(obj);
                // As in onError, the remote result is returned, with false on failure.
                return remoteCallback.onPlayEvent(playerId, what, extra, rrp);
            } catch (RemoteException e) {
                ErrorLogger.printLog(3, "BinderHandler", "onInfo: " + e.getMessage());
            }
        }

        return false;
    }

    @Override
    public void onHAEvent(String event, String extra) {
        if (remoteCallback != null) {
            try {
                ErrorLogger.printLog(1, "BinderHandler", "onHAEvent:" + playerId);
                // The event name and its extra string are bundled into a PEHAData and sent as code
                // 1013.
                RemoteParameter remoteParameter = new RemoteParameter(new PEHAData(event, extra));
                remoteCallback.onPlayInfo(playerId, 1013, remoteParameter);
            } catch (RemoteException e) {
                ErrorLogger.printLog(3, "BinderHandler", "onHAEvent: " + e.getMessage());
            }
        }
    }

    @Override
    public void onScreenshotResult(String path, int result, Bitmap bitmap) {
        if (remoteCallback != null) {
            try {
                ErrorLogger.printLog(1, "BinderHandler", "onScreenShotFinished:" + playerId);
                // The record carries the path and the result status and is sent as code 1014.
                PEScreenShotRecord screenShotRecord = new PEScreenShotRecord();
                screenShotRecord.setPath(path);
                screenShotRecord.setStatus(result);
                RemoteParameter shotStatus = new RemoteParameter(screenShotRecord);
                remoteCallback.onPlayInfo(playerId, 1014, shotStatus);
            } catch (RemoteException e) {
                ErrorLogger.printLog(3, "BinderHandler", "onScreenShotFinished: " + e.getMessage());
            }
        }
    }
}
