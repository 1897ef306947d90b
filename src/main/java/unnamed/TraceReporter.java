/*
 * Formats playback events as comma-separated records and writes each with DmpBase.writeEventTrace
 * under the session id. report dispatches on the event's ordinal; the begin event also starts the
 * DmpBase trace and one other event stops it, so the begin event must come first. CPU, memory and
 * buffer-length samples accumulate in shared builders and are flushed as one record after ten
 * calls, or sooner when the first parameter is 1, with syncLock and bufferLock guarding those
 * builders.
 */
package unnamed;

import android.os.Build;
import android.util.Base64;

import com.huawei.dmpbase.DmpBase;

import java.nio.charset.Charset;

/**
 * Builds comma-separated trace records per event and hands each to DmpBase.writeEventTrace under sessionId; most
 * paths also log the record.
 */
public class TraceReporter {
    public PlayParam2 config;
    public String sessionId;
    public PlayerLogic player = null;

    /**
     * Buffer lengths not yet flushed, each followed by ';'; guarded by bufferLock.
     */
    public StringBuilder mBufferBuilder = new StringBuilder();

    /**
     * Pending CPU and memory samples, each followed by ';', always appended together and guarded
     * by syncLock.
     */
    public StringBuilder cpuBuilder = new StringBuilder();

    public StringBuilder memoryBuilder = new StringBuilder();

    public int bufferCount = 0;

    /**
     * Counts reportCpuMemory calls since the last flush; reset to 0 on each flush.
     */
    public int sampleCount = 0;

    /**
     * Set by the first control-from-start report so that later ones produce nothing.
     */
    public boolean triggered = false;

    public final Object syncLock = new Object();

    public final InstanceLock bufferLock = new InstanceLock();

    public TraceReporter(PlayerLogic player, PlayParam2 config, String sessionId) {
        this.config = config;
        this.sessionId = sessionId;
        this.player = player;
        triggered = false;
    }

    public void report(TraceEvent event, Object[] newValue) {
        int playMode = config.getPlayMode();
        // Nothing is written or logged while the player is inactive.
        if (!player.active) {
            return;
        }
        String reportValue;
        switch (event.ordinal()) {
            case 0:
                reportValue = createReport(event);
                break;
            case 1:
                // First field is "2" when any error was counted, else "1"; DmpBase.stopEventTrace is called
                // right after this record is written.
                reportValue = StringUtils2.newStringBuilder(config.errorCount > 0 ? "2" : "1", ",").append(DmpBase.getUptimeMillis()).toString();
                DmpBase.writeEventTrace(sessionId, event.code, reportValue);
                DmpBase.stopEventTrace(sessionId);
                break;
            case 2:
                reportValue = SEND_CTRL_FROMSTART(event, playMode, newValue);
                break;
            case 3:
                StringBuilder sb = new StringBuilder();
                // Record: position, uptime, designated bitrate, then a constant 0; the position is
                // read in every play mode, so player must be a PowerPlayer here.
                sb.append(((PowerPlayer) player).getCurrentPosition()).append(",");
                sb.append(DmpBase.getUptimeMillis()).append(",");
                sb.append(config.getProperty(PlayerSetKey.DESIGNATED_BITRATE)).append(",");
                sb.append(0);
                reportValue = sb.toString();
                DmpBase.writeEventTrace(sessionId, event.code, reportValue);
                break;
            case 4:
            case 7:
            case 8:
            case 9:
            case 10:
                StringBuilder sb2 = new StringBuilder();
                // Position is read only in play mode 0; other modes write 0 in that field, e.g.
                // mode 1 gives 0,<uptime>,0.
                if (playMode == 0) {
                    sb2.append(((PowerPlayer) player).getCurrentPosition());
                    sb2.append(",");
                } else {
                    sb2.append(0);
                    sb2.append(",");
                }
                sb2.append(DmpBase.getUptimeMillis()).append(",");
                sb2.append(0);
                reportValue = sb2.toString();
                DmpBase.writeEventTrace(sessionId, event.code, reportValue);
                break;
            case 5:
            case 6:
                StringBuilder sb3 = new StringBuilder();
                // newValue must hold at least two entries, which follow the uptime, e.g. uptime
                // 5000 with 1 and 2 gives 5000,1,2,0.
                sb3.append(DmpBase.getUptimeMillis()).append(",");
                sb3.append(newValue[0]).append(",");
                sb3.append(newValue[1]).append(",");
                sb3.append(0);
                reportValue = sb3.toString();
                DmpBase.writeEventTrace(sessionId, event.code, reportValue);
                break;
            case 11:
            case 14:
                // Same layout as the position record above, with newValue[0] inserted before the
                // trailing 0.
                Object obj = newValue[0];
                StringBuilder sb4 = new StringBuilder();
                if (playMode == 0) {
                    sb4.append(((PowerPlayer) player).getCurrentPosition());
                    sb4.append(",");
                } else {
                    sb4.append(0);
                    sb4.append(",");
                }
                sb4.append(DmpBase.getUptimeMillis()).append(",");
                sb4.append(obj).append(",");
                sb4.append(0);
                reportValue = sb4.toString();
                DmpBase.writeEventTrace(sessionId, event.code, reportValue);
                break;
            case 12:
                StringBuilder sb5 = new StringBuilder();
                if (playMode == 0) {
                    sb5.append(((PowerPlayer) player).getCurrentPosition());
                    sb5.append(",");
                } else {
                    sb5.append(0);
                    sb5.append(",");
                }
                sb5.append(DmpBase.getUptimeMillis()).append(",");
                // No trailing 0 here: the record ends with the second value.
                sb5.append(newValue[0]).append(",");
                sb5.append(newValue[1]);
                reportValue = sb5.toString();
                DmpBase.writeEventTrace(sessionId, event.code, reportValue);
                break;
            case 13:
                // Without a buffer length from the player the event is dropped entirely and does
                // not count toward the ten-sample flush.
                Object bufferLength = player.getProperties(PlayParam.BUFFER_LENTH);
                if (bufferLength == null) {
                    return;
                }
                // appendBufferLength returns null until it flushes, so most calls here log
                // nothing.
                reportValue = appendBufferLength(event, newValue, (Integer) bufferLength);
                break;
            case 15:
                reportValue = reportCpuMemory(event, newValue);
                break;
            case 16:
                // Both values must be Integers; the formatted message sits between the two codes
                // and the uptime.
                String msg = PlayerLogic.formatError(((Integer) newValue[0]).intValue(), ((Integer) newValue[1]).intValue(), 1, null);
                StringBuilder sb6 = new StringBuilder();
                sb6.append(newValue[0]).append(",");
                sb6.append(newValue[1]).append(",");
                sb6.append(msg).append(",");
                sb6.append(DmpBase.getUptimeMillis());
                reportValue = sb6.toString();
                DmpBase.writeEventTrace(sessionId, event.code, reportValue);
                break;
            default:
                reportValue = null;
                break;
        }

        // Paths that yield null, such as an unflushed sample, a repeated control event or an
        // unknown ordinal, skip the log line.
        if (reportValue != null) {
            String eventStr = event.toString();
            String keyStr = String.valueOf(event.code);
            ErrorLogger.printLog(0, "TraceReporter", "" + eventStr + " key:" + keyStr + " value:" + reportValue);
        }
    }

    /**
     * Collects samples and reports them once ten have accumulated or the caller forces it.
     */
    public final String reportCpuMemory(TraceEvent event, Object[] param) {
        int totalMemory = DmpBase.getTotalMemory();
        // Memory use as a whole percentage of the DmpBase.getTotalMemory total, e.g. 300 of 1200 gives 25; a
        // zero total yields 0 instead of dividing by zero.
        int avg = totalMemory != 0 ? (int) (DmpBase.getAppResidentMemory() * 100.0F / totalMemory) : 0;
        int cpu = DmpBase.getCpuUsage();
        this.sampleCount++;
        String buffer = null;
        // Flush on the tenth call or when param[0] is 1; buildCpuMemory adds the current sample
        // itself, so it is not lost.
        if (this.sampleCount >= 10 || ((Integer) param[0]).intValue() == 1) {
            this.sampleCount = 0;
            buffer = buildCpuMemory(avg, cpu);
            DmpBase.writeEventTrace(this.sessionId, event.code, buffer);
            return buffer;
        }
        // Below the threshold the sample is only stored and null is returned.
        synchronized (this.syncLock) {
            this.memoryBuilder.append(avg + ";");
            this.cpuBuilder.append(cpu + ";");
            return buffer;
        }
    }

    public final String buildCpuMemory(int avg, int cpu) {
        StringBuilder sb = new StringBuilder();
        synchronized (this.syncLock) {
            this.memoryBuilder.append(avg + ";");
            this.cpuBuilder.append(cpu + ";");
            // Each builder ends with ';', which substring drops before the ',' separator: CPU
            // 12;15;20; and memory 30;31;32; give 12;15;20,30;31;32,0.
            StringBuilder append = sb.append(this.cpuBuilder.substring(0, this.cpuBuilder.length() - 1) + ",").append(this.memoryBuilder.substring(0, this.memoryBuilder.length() - 1) + ",");
            append.append("0");
            // Both builders are emptied under the same lock so the next record starts fresh.
            this.memoryBuilder.setLength(0);
            this.cpuBuilder.setLength(0);
        }
        return sb.toString();
    }

    public final String appendBufferLength(TraceEvent event, Object[] param, Integer bufferLength) {
        String buffer = null;
        synchronized (this.bufferLock) {
            this.bufferCount++;
            // Same rule as reportCpuMemory: the tenth length, or a param[0] of 1, produces a
            // record such as 40;42;41 from the stored lengths plus this one.
            if (this.bufferCount >= 10 || ((Integer) param[0]).intValue() == 1) {
                this.bufferCount = 0;
                this.mBufferBuilder.append(bufferLength + ";");
                buffer = this.mBufferBuilder.substring(0, this.mBufferBuilder.length() - 1);
                DmpBase.writeEventTrace(this.sessionId, event.code, buffer);
                this.mBufferBuilder.setLength(0);
            } else {
                this.mBufferBuilder.append(bufferLength + ";");
            }
        }
        return buffer;
    }

    // Reported only once per reporter.
    private String SEND_CTRL_FROMSTART(TraceEvent event, int playMode, Object[] param) {
        StringBuilder tmpSB = new StringBuilder();
        if (!triggered) {
            triggered = true;
            tmpSB.append(playMode + ",");
            // Modes 0, 2 and 3 report config.duration divided by 1000 with integer division, e.g.
            // 125400 gives 125; other modes report 0.
            if (playMode == 0 || playMode == 3 || playMode == 2) {
                tmpSB.append(config.duration / 1000);
                tmpSB.append(",");
            } else {
                tmpSB.append(0);
                tmpSB.append(",");
            }
            // param[0] follows the duration, then the media bitrates joined by ';', e.g.
            // {800,1500} gives 800;1500; a null or empty array leaves that field empty.
            tmpSB.append(param[0] + ",");
            int[] branrates = (int[]) player.getProperties(PlayParam.MEDIA_BITRATES);
            StringBuilder tmpBR = new StringBuilder();
            if (branrates != null && branrates.length > 0) {
                for (int i : branrates) {
                    tmpBR.append(i + ";");
                }
            }
            if (tmpBR.length() > 0) {
                // Removes the trailing ';' left by the loop.
                tmpBR.delete(tmpBR.length() - 1, tmpBR.length());
            }
            tmpSB.append(tmpBR);
            String reportValue = tmpSB.toString();
            DmpBase.writeEventTrace(this.sessionId, event.code, reportValue);
            return reportValue;
        }
        return null;
    }

    private String createReport(TraceEvent event) {
        // Stream type code 0 is reported as 1, code 1 as 2, and any other code as 0.
        int i = config.streamTypeCode;
        int n = 0;
        switch (i) {
            case 0:
                n = 1;
                break;
            case 1:
                n = 2;
                break;
        }
        // DmpBase.startEventTrace runs before the begin record is written for this session.
        DmpBase.startEventTrace(this.sessionId);
        ErrorLogger.printLog(0, "TraceReporter", "TRACE_EVENT_TYPE_BEGIN start event trace ok");

        StringBuilder sb = new StringBuilder();
        sb.append(config.getProperty(PlayerSetKey.SET_SUBSCRIBE_ID)).append(",");
        sb.append(DmpBase.getDmpBaseVersion()).append(",");
        sb.append(config.getProperty(PlayerSetKey.SET_PHYSICAL_DEVICE_ID)).append(",");
        sb.append(config.getProperty(PlayerSetKey.SET_CONTENT_CODE)).append(",");
        sb.append(Build.MODEL).append(",");
        sb.append(Build.HARDWARE).append(",");
        sb.append(DmpBase.getUptimeMillis()).append(",");
        // The masked play info is UTF-8 encoded and then Base64-encoded with flag 2 (NO_WRAP), so
        // the field holds no line breaks and no commas that could split the record.
        sb.append(Base64.encodeToString(DmpBase.maskUrl(config.playExtraInfo).getBytes(Charset.forName("UTF-8")), 2)).append(",");
        sb.append(n).append(",");
        // The record ends with the build's version string rather than a trailing 0.
        sb.append(BuildInfo.VERSION);
        String reportValue = sb.toString();
        ErrorLogger.printLog(0, "TraceReporter", "TRACE_EVENT_TYPE_BEGIN write event trace.");

        DmpBase.writeEventTrace(this.sessionId, event.code, reportValue);
        ErrorLogger.printLog(0, "TraceReporter", "TRACE_EVENT_TYPE_BEGIN write event trace ok.");
        return reportValue;
    }
}
