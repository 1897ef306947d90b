/*
 * Contract for receiving PlayerEvent state changes plus release and reset calls.
 */
package unnamed;

public interface StateListener2 {
    void setState(PlayerEvent playerEvent);
    void release();
    void reset();
}
