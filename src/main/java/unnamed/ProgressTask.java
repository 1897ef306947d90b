/*
 * Periodic tick for a PlayerLogic. It runs the handler for each player flag that is set, and uses
 * two counters to space out slower work: a duration refresh on a PowerPlayer and buffer and
 * CPU/memory trace reports. Any exception is logged and ends only the current tick.
 */
package unnamed;

public class ProgressTask implements Runnable {
    public final PlayerLogic player;

    public ProgressTask(PlayerLogic playerLogic) {
        this.player = playerLogic;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            if (this.player.active) {
                // An active player must be a PowerPlayer or the cast throws. Starting from 0, the
                // check below sees 0 through 10, so the update fires on the eleventh run.
                PowerPlayer powerPlayer = (PowerPlayer) this.player;
                // refresh the duration only every tenth tick
                if (powerPlayer.durationTicks++ >= 10) {
                    powerPlayer.durationTicks = 0;
                    powerPlayer.updateDuration();
                }
            }
            if (this.player.seekPending) {
                this.player.onDetach();
            }
            if (this.player.stopRequested) {
                this.player.onSetup();
            }
            if (this.player.bufferingFlag) {
                this.player.clearState();
            }
            if (this.player.enabled) {
                PlayerLogic.tickDebugCheck(this.player);
            }
            PlayerLogic playerLogic = this.player;
            int i = playerLogic.seekPosition + 1;
            playerLogic.seekPosition = i;
            // Going from 0 up to 10, this fires on every tenth run and reports 0 for both trace
            // events.
            if (i >= 10) {
                playerLogic.seekPosition = 0;
                playerLogic.traceReporter.report(TraceEvent.TRACE_EVENT_TYPE_BUFFER, new Object[]{Integer.valueOf(0)});
                this.player.traceReporter.report(TraceEvent.TRACE_EVENT_CPU_MEM, new Object[]{Integer.valueOf(0)});
            }
        } catch (Exception e) {
            StringUtils2.logError(e, StringUtils2.newBuilder("startPlayTime: "), "HAPlayer_PlayerLogic");
        }
    }
}
