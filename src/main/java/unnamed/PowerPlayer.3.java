package unnamed;

import android.annotation.SuppressLint;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.playerinterface.entity.DRMInfo;
import com.huawei.so.OTTProxy;
import java.util.Arrays;
import java.util.List;

/**
 * PE player impl class
 * It is responsible for handling the PE_Player related behavior
 */
@SuppressLint("NewApi")
public class PowerPlayer extends PlayerLogic implements Playable, IBufferListener
{
    /** drm */
    public DRMInfo drmInfo = null;

    public boolean ready;

    /** PE player */
    public PEPlayer pePlayer;

    public List<PlayerSetKey> cueList;

    public int subtitleType;

    public int lastBufferPercent2;

    public boolean alreadyPlayed;

    public boolean isHdr;

    /** lock for start */
    public InstanceLock playLock;

    public void restartPlayer()
    {
        // Readiness is cleared before reconfiguring, so nothing sees the player as ready while the
        // source and settings are being reapplied.
        ready = false;

        int contentType = playState.getContentType();
        Logger.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId
                + " restartPlayer content type:" + contentType);

        // The position is reset to zero here, while resume positions come from playPosition or the
        // loader below.
        playState.currentPosition = 0;

        pePlayer.a(258582178, Long.valueOf(proxy.proxyId));

        //Data source
        applySource();

        if (isHdr)
        {
            Logger.log(1, "HAPlayer_PowerPlayer", "InstanceId:"
                    + instanceId + " restartPlayer isHdr:" + isHdr);
            // The HDR start flag is set before the surface is applied.
            setProperties2(PlayerSetKey.SET_HDR_START, Integer.valueOf(1));
        }

        // Surface callback
        applySurface();

        /**
         * set seek time
         */
        switch (contentType)
        {
            // Content types 0 and 3 resume from the stored play position, and type 2 positions
            // from the segment loader. Any other type sets no seek time, so playback starts
            // wherever the player defaults.
            case 0:
            case 3:
                // breakpoint
                pePlayer.a(208754334, Integer.valueOf(playState.playPosition));
                Logger.log(1, "HAPlayer_PowerPlayer", "InstanceId:"
                                                + instanceId
                                                + " restartPlayer play position:"
                                                + playState.playPosition);
                break;

            case 2:
                // The loader is restarted only when the play state asks for it, so its breakpoint
                // or PDT time is read after any restart.
                if (playState.restartLoader)
                {
                    segmentLoader.start();
                }

                if (streamType == StreamType.DASH)
                {
                    Logger.log(1, "HAPlayer_PowerPlayer", "InstanceId:"
                                                        + instanceId
                                                        + " getTsRelativeTimeFromNow PE_CONFIG_SET_BREAKPOINT:"
                                                        + segmentLoader.breakpoint);
                    pePlayer.a(208754334, Integer.valueOf(segmentLoader.breakpoint));
                }
                else
                {
                    // Non-DASH live content seeks by PDT through the native proxy in whole
                    // seconds. For example, a pdtTime of 1500 ms becomes 1 because of integer
                    // division. The call is made only when the proxy library is loaded, and
                    // otherwise the seek is skipped and only logged.
                    long pdtTime = segmentLoader.getPdtTime();
                    if (proxy.isLoaded())
                    {
                        long pdtSeconds = pdtTime / 1000L;
                        Logger.log(1, "HAPlayer_PlayerProxy",
                                "PlayerProxy -> setSeekTime():native_proxy_set_seektime_onPDT = "
                                        + proxy.proxyId + " pdtTime:" + pdtSeconds);
                        OTTProxy.native_proxy_set_seektime_onPDT(proxy.proxyId, pdtSeconds);
                    }
                    else
                    {
                        Logger.log(0, "HAPlayer_PlayerProxy", "loaded  EPP fail");
                    }
                }
                break;
        }

        //for set service info
        List<PlayerSetKey> keys = Arrays.asList(PlayerSetKey.HLS_LIVE_PLAYLIST_SIZE_LIMIT,
                                         PlayerSetKey.SET_BUFFERING_TIME,
                                         PlayerSetKey.DEFAULT_BITRATE,
                                         PlayerSetKey.MAX_PLAYER_BITRATE,
                                         PlayerSetKey.MIN_PLAYER_BITRATE,
                                         PlayerSetKey.RANGE_PLAYER_BITRATE,
                                         PlayerSetKey.SET_CC_ONOFF,
                                         PlayerSetKey.SUBTITLE_FONT_FILE_PATH,
                                         PlayerSetKey.SET_PLAY_BUFFER_PARA,
                                         PlayerSetKey.SET_SIDXBOX_INIT_SEGEMENT_MERGE_DOWNLOAD,
                                         PlayerSetKey.VIDEO_TYPE,
                                         PlayerSetKey.EXTERNAL_SUBTITLES_PARAM,
                                         PlayerSetKey.PROTOCOL_MODE,
                                         PlayerSetKey.AUDIO_SEND_AFTER_VIDEO
                                         );
        // Only keys with a non-null stored value are forwarded, so unset keys keep the player's
        // own defaults.
        for (PlayerSetKey key : keys)
        {
            if (playState.getProperty(key) != null)
            {
                setProperties2(key, playState.getProperty(key));
            }
        }
        pePlayer.a(238880145, playState.autoBuffering);
        pePlayer.a(238880606, playState.drmPreloadTime);

        /** set drm info */
        if (null != drmInfo)
        {
            // DRM info is applied only when present, and it is applied before play is called.
            drmInfo.a(pePlayer);
        }

        // DESIGNATED_BITRATE and SWITCH_BANDWIDTH_SMOOTH both write the DEFAULT_BITRATE config
        // key. They run after the service-info loop, so either one replaces a DEFAULT_BITRATE set
        // there, and SWITCH_BANDWIDTH_SMOOTH wins when both are present.
        Object bitrate = playState.getProperty(PlayerSetKey.DESIGNATED_BITRATE);
        if (bitrate != null)
        {
            pePlayer.a(PlayerSetKey.DEFAULT_BITRATE.configKey, bitrate);
        }

        if (playState.getProperty(PlayerSetKey.SWITCH_BANDWIDTH_SMOOTH) != null)
        {
            pePlayer.a(PlayerSetKey.DEFAULT_BITRATE.configKey,
                     playState.getProperty(PlayerSetKey.SWITCH_BANDWIDTH_SMOOTH));
        }

        pePlayer.a(490543002, Integer.valueOf(1));

        /** Call PE play */
        pePlayer.g();

        // The cue list is rebuilt on each restart. Subtitle type 101 queues an embedded track
        // switch and 102 an external one. Any other type leaves the list empty.
        cueList.clear();
        if (this.subtitleType == 101)
        {
            cueList.add(PlayerSetKey.SWITCH_SUBTITLES_TRACK);
        }
        else if (this.subtitleType == 102)
        {
            cueList.add(PlayerSetKey.SWITCH_EXTERNAL_SUBTITLES_TRACK);
        }
        Logger.log(0, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " switch subtitleType:" + this.subtitleType);
    }

    /**
     * Start the real play
     * @retval true play started
     */
    public final boolean startPlayerInternal()
    {
        // Holding playLock serializes starts on this instance.
        synchronized (playLock)
        {
            int peState = pePlayer.b();
            Logger.log(1, "HAPlayer_PowerPlayer", "InstanceId:" + instanceId + " startPEInternal pePlayerPlay peState:" + peState);

            // This marks that play was requested, even though the method always returns true.
            alreadyPlayed = true;

            // -1 ensures the next buffer percentage is treated as a change.
            lastBufferPercent2 = -1;

            // Call PE to play
            pePlayer.e();

            if (segmentLoader != null)
            {
                segmentLoader.start();
            }
            return true;
        }
    }

}
