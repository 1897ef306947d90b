/*
 * Callback receiving an integer parent value and a new offset whenever an offset changes.
 */
package unnamed;

public interface OffsetListener {
    /**
     * 偏移量变化
     */
    void onOffsetChanged(int parent, int offset);
}
