package unnamed;

import com.huawei.vr.VRPosition;

/**
 * Keeps the VR view state of a player: the renderer, the rotation it applies and the last head
 * position while active.
 */
public class VRController {
    public VRRenderer renderer;

    public int rotation;

    public boolean active;

    public VRPosition position;

    /**
     * False while the player is suspended, so setPosition drops positions.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Positions that arrive while inactive (the player suspended) are dropped.
     */
    public void setPosition(VRPosition position) {
        if (active) {
            // The last position stays when the controller is deactivated; it is not cleared.
            this.position = position;
        }
    }
}
