/*
 * Receives a flag telling whether a touch span was hit.
 */
package unnamed;

public interface TouchSpanListener {
    void setTouchSpanHit(boolean flag);
}
