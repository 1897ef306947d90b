/*
 * Collects playback quality figures for one player session: time spent playing, stalls with their
 * start offset and length, and first-data timing. It forwards commands to a MediaClient through
 * sqmExecute keyed by sqmId, and onInstanceCreated decides whether stall accounting and the
 * first-data report run at all. notifyStartPlaying opens a playing interval, and pause, suspend
 * and start of buffering close it through updatePlayTime. notifyStartBuffer and notifyBufferFinish
 * bracket a stall. notifyReset zeroes the session but keeps enabled, while notifyRelease goes
 * through clearState, which also disables it and drops speedInfo. Only the playing-time fields are
 * guarded by timeLock.
 */
package unnamed;

import android.os.SystemClock;

import com.huawei.playerinterface.PEDownloadSpeedInfo;

import java.util.ArrayList;
import java.util.List;

public class SqmManager implements SqmListener {
    public long sqmId = 0L;

    public MediaClient eventReporter = null;

    public boolean enabled = false;

    /**
     * Each entry is "secondsFromSwitch,stallMillis,playMode", appended by notifyBufferFinish.
     */
    public List<String> stallingRecords = new ArrayList<>();

    public long hmsDataTime = 0L;

    /**
     * Start of the open playing interval in elapsedRealtime milliseconds; 0 means no interval is
     * open.
     */
    public long playingSince = 0L;

    public InstanceLock timeLock = new InstanceLock();

    public long playingDuration = 0L;

    public long totalPlayingDuration = 0L;

    public long cumulativePlayingDuration = 0L;

    public int stallingCount = 0;

    public int stallingDuration = 0;

    public int stallingDurationCycle = 0;

    /**
     * Once set, notifyStartBuffer stops timing stalls until notifyReset or clearState clears it.
     */
    public boolean actionCauseBuffer = false;

    /**
     * Start of the stall being timed; 0 means none, which makes notifyBufferFinish ignore its next
     * call.
     */
    public long bufferStartTime = 0L;

    public long switchChannelTime = 0L;

    public int playMode = 0;

    public PEDownloadSpeedInfo speedInfo = new PEDownloadSpeedInfo();

    /**
     * Holds a SqmState value, not the enum constant itself.
     */
    public int state = SqmState.UN_INIT.value;

    public SqmManager(MediaClient eventReporter) {
        this.eventReporter = eventReporter;
    }

    public void onInstanceCreated(long id) {
        // An id of 0 leaves the manager disabled and keeps the previous sqmId.
        if (id == 0L) {
            enabled = false;
            ErrorLogger.log(2, "SQMManager", "SQM instance does not create, id = " + id);
        } else {
            enabled = true;
            sqmId = id;
            ErrorLogger.log(1, "SQMManager", "SQM instance create successfully, id = " + sqmId);
        }
    }

    public void notifyActionMayBuffer() {
        ErrorLogger.log(1, "SQMManager", "notifyActionMayBuffer");
        actionCauseBuffer = true;
        // Zeroing the start drops any stall already being timed, so it is never recorded.
        bufferStartTime = 0L;
    }

    public void notifyBufferFinish() {
        ErrorLogger.log(0, "SQMManager", "notifyBufferFinish bufferStartTime:" + bufferStartTime);
        // Needs both a switch time and an open stall; otherwise the call changes nothing.
        if (switchChannelTime > 0L && bufferStartTime > 0L) {
            long currentTime = SystemClock.elapsedRealtime();
            long bufferedTime = currentTime - bufferStartTime;
            // Stalls of 200 ms or less are discarded. With switchChannelTime 10000,
            // bufferStartTime 25500 and now 26000, bufferedTime is 500 and timeFromStart is 15,
            // recorded as "15,500," followed by playMode; integer division drops the fraction of a
            // second.
            if (bufferedTime > 200L) {
                if (enabled) {
                    long timeFromStart = (bufferStartTime - switchChannelTime) / 1000L;
                    ErrorLogger.log(1, "SQMManager", "notifyBufferFinish:" + state + ",timeFromStart:" + timeFromStart + ",switchChannelTime：" + switchChannelTime + ",currentTime:" + currentTime + ",bufferStartTime:" + bufferStartTime + ",bufferedTime:" + bufferedTime + ",playMode:" + playMode);
                    stallingRecords.add(timeFromStart + "," + bufferedTime + "," + playMode);
                    // The long duration is added and the sum narrowed to int.
                    stallingDurationCycle = (int)(stallingDurationCycle + bufferedTime);
                    stallingDuration = (int)(stallingDuration + bufferedTime);
                    ErrorLogger.log(1, "SQMManager", "stallingDurationCycle==" + stallingDurationCycle + ";  stallingDuration==" + stallingDuration);
                    if (enabled) {
                        stallingCount++;
                    } else {
                        ErrorLogger.log(1, "SQMManager", "reportKartunEvent failed because sqm init failed");
                    }
                }
            }
            // Closes the stall whether or not it was recorded, so the next notifyStartBuffer can
            // open a new one.
            bufferStartTime = 0L;
        }
    }

    public void notifyCreate() {
        state = SqmState.INIT.value;
        ErrorLogger.log(1, "SQMManager", "notifyCreate:" + state);
    }

    public void notifyPause() {
        updatePlayTime(Boolean.valueOf(true));
        ErrorLogger.log(1, "SQMManager", "notifyPause:" + state);
    }

    public void notifyReceivedHmsDataOk() {
        ErrorLogger.log(1, "SQMManager", "notifyReceivedHmsDataOk:" + hmsDataTime);
        // Runs once per session, because hmsDataTime stays set until notifyReset or clearState.
        if (enabled && hmsDataTime == 0L) {
            hmsDataTime = SystemClock.elapsedRealtime();
            eventReporter.sqmExecute(235, 5, String.valueOf(sqmId), String.valueOf(0));
            // The reply is parsed as an int, with 0 when it cannot be parsed.
            ArrayUtil.parseIntOrDefault(eventReporter.sqmExecute(234, 8, String.valueOf(sqmId), String.valueOf(0)), 0);
        }
    }

    public void notifyRelease() {
        state = SqmState.UN_INIT.value;
        ErrorLogger.log(1, "SQMManager", "notifyRelease:" + state);
        // clearState also disables the manager and nulls speedInfo, which is why notifyReset
        // checks speedInfo for null.
        clearState();
    }

    public void notifyReset() {
        ErrorLogger.log(1, "SQMManager", "notifyReset:" + state);
        state = SqmState.UN_INIT.value;
        stallingRecords.clear();
        hmsDataTime = 0L;
        stallingCount = 0;
        stallingDuration = 0;
        stallingDurationCycle = 0;
        // Playing-time fields are zeroed under timeLock, the same lock updatePlayTime and
        // notifyStartPlaying hold.
        synchronized (timeLock) {
            playingSince = 0L;
            playingDuration = 0L;
            totalPlayingDuration = 0L;
            cumulativePlayingDuration = 0L;
        }
        actionCauseBuffer = false;
        bufferStartTime = 0L;
        switchChannelTime = 0L;
        playMode = 0;
        if (speedInfo != null) {
            speedInfo.setDownloadSpeed(0L);
            speedInfo.setUploadSpeed(0L);
        }
        // Unlike clearState, this reports the reset to the MediaClient as command 202 and leaves
        // enabled as it was.
        eventReporter.sqmExecute(202, 0, String.valueOf(sqmId), String.valueOf(0));
        ErrorLogger.log(1, "SQMManager", "notifyReset end");
    }

    public void notifyStartBuffer() {
        ErrorLogger.log(1, "SQMManager", "notifyStartBuffer:" + state + " bufferStartTime:" + bufferStartTime + " actionCauseBuffer:" + actionCauseBuffer);
        // Only the first start of a stall counts; while one is open, repeated calls neither close
        // playing time again nor move the start.
        if (bufferStartTime == 0L) {
            // Closes the open playing interval first, so buffering time is not counted as playing
            // time.
            updatePlayTime(Boolean.valueOf(true));
            if (!actionCauseBuffer) {
                bufferStartTime = SystemClock.elapsedRealtime();
                ErrorLogger.log(1, "SQMManager", "notifyStartBuffer recordBufferTime:" + bufferStartTime);
            }
        }
    }

    public void notifyStartPlaying() {
        long now = SystemClock.elapsedRealtime();
        synchronized (timeLock) {
            // A call while an interval is open keeps the earlier start, so no playing time is lost
            // or counted twice.
            if (playingSince == 0L)
                playingSince = now;
        }
        ErrorLogger.log(1, "SQMManager", "notifyStartPlaying:,time:" + now);
    }

    public void notifySuspend() {
        updatePlayTime(Boolean.valueOf(true));
        ErrorLogger.log(1, "SQMManager", "notifySuspend:" + state);
    }

    public final void updatePlayTime(Boolean reset) {
        synchronized (timeLock) {
            if (playingSince != 0L) {
                long time = SystemClock.elapsedRealtime();
                // With playingSince 1000 and now 4000, 3000 ms is added to all three totals.
                long value = time - playingSince;
                totalPlayingDuration += value;
                playingDuration += value;
                cumulativePlayingDuration += value;
                // true closes the interval; false banks the time and starts a new interval at now.
                // Unboxing makes a null argument throw.
                if (reset) {
                    playingSince = 0L;
                } else {
                    playingSince = time;
                }
            }
        }
    }

    public final void clearState() {
        state = SqmState.UN_INIT.value;
        stallingCount = 0;
        stallingDuration = 0;
        stallingDurationCycle = 0;
        stallingRecords.clear();
        hmsDataTime = 0L;
        synchronized (timeLock) {
            playingSince = 0L;
            playingDuration = 0L;
            totalPlayingDuration = 0L;
            cumulativePlayingDuration = 0L;
        }
        actionCauseBuffer = false;
        bufferStartTime = 0L;
        switchChannelTime = 0L;
        playMode = 0;
        // Left null; notifyReset checks for that before using it.
        speedInfo = null;
        enabled = false;
    }

    /**
     * Values after UN_INIT are distinct powers of two.
     */
    public enum SqmState {
        UN_INIT(0),
        INIT(1),
        PLAYING(2),
        ERROR(4),
        COMPLETE(8),
        SEEKING(16);

        public final int value;

        SqmState(int i) {
            this.value = i;
        }
    }
}
