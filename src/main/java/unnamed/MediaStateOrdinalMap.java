/*
 * Lookup table mapping each MediaState.State ordinal to a case number, 1 to 4 for PREPARED,
 * PLAYING, PAUSED and PLAYBACK_COMPLETED, used to switch on the enum; other states stay 0.
 */
package unnamed;

import com.huawei.openalliance.ad.media.MediaState;

public class MediaStateOrdinalMap {
    /**
     * Sized from the enum's values at run time, so indexing by any constant's ordinal stays in
     * bounds.
     */
    public static final int[] $SwitchMap$com$huawei$openalliance$ad$media$MediaState$State = new int[MediaState.State.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at run time leaves only its slot
        // at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$huawei$openalliance$ad$media$MediaState$State[MediaState.State.PREPARED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$openalliance$ad$media$MediaState$State[MediaState.State.PLAYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$openalliance$ad$media$MediaState$State[MediaState.State.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$openalliance$ad$media$MediaState$State[MediaState.State.PLAYBACK_COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
