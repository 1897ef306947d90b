package unnamed;

/**
 * Time-shift window of a live or TSTV session: how far playback is behind the live edge, the
 * program date of the playing media and the loading state. PowerPlayer creates one per prepare.
 */
public class BufferController {
    /**
     * Receiver of a controller's updates: the player that owns it.
     */
    public interface BufferListener {
    }

    public final int contentType;
    public final BufferListener listener;
    public long startTime = 0L;
    /** Milliseconds behind the live edge. */
    public int relativeTimeFromNow = 0;
    public int breakpoint = 0;
    public int startPosition = 0;
    /**
     * -1 means nothing is selected; reset puts it back.
     */
    public int selectedIndex = -1;
    public long programDate = 0L;
    public long suspendTime = 0L;
    public long bufferLength = 0L;
    public boolean loading = false;

    public BufferController(int contentType, BufferListener listener) {
        this.contentType = contentType;
        this.listener = listener;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Moves the play point to offset milliseconds behind the live edge.
     */
    public void setPosition(int offset) {
        // Negative offsets clamp to 0, the live edge. For example, setPosition(-500) sets all
        // three fields to 0.
        int value = offset < 0 ? 0 : offset;
        this.relativeTimeFromNow = value;
        this.breakpoint = value;
        this.startPosition = value;
    }

    public void start() {
        this.loading = true;
    }

    public void stop() {
        this.loading = false;
    }

    public void resumeLoading() {
        this.loading = true;
    }

    public void reset() {
        // Clears the suspend time, so a following onStartPlay adds nothing.
        this.suspendTime = 0L;
        this.selectedIndex = -1;
    }

    public void updateBuffer(long length) {
        this.bufferLength = length;
    }

    /**
     * A pause starts counting the time the play point falls behind the live edge.
     */
    public void refresh() {
        // Only the first pause sets the time. Later refreshes before onStartPlay keep it, so the
        // lag counts from the first pause.
        if (suspendTime == 0L) {
            suspendTime = System.currentTimeMillis();
        }
    }

    public void onSuspend() {
        // Unlike refresh, this overwrites an earlier suspend time.
        suspendTime = System.currentTimeMillis();
    }

    public void onSuspendDate(long date) {
        this.programDate = date;
    }

    /**
     * Playing again: the time spent suspended is added to the distance from the live edge.
     */
    public void onStartPlay() {
        if (suspendTime > 0L) {
            // Example: 2 000 behind, suspended at 10 000 and playing at 13 500 gives
            // relativeTimeFromNow 5 500.
            relativeTimeFromNow += (int) (System.currentTimeMillis() - suspendTime);
            breakpoint = relativeTimeFromNow;
            suspendTime = 0L;
        }
    }

    public void onProgramDate(long date) {
        this.programDate = date;
    }

    public void onQuickSeekTime(long absoluteTime) {
        this.programDate = absoluteTime;
    }

    public long getPdtTime() {
        return programDate;
    }
}
