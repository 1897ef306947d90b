/*
 * Holds an int state that starts at 3; isActive is true only for 1.
 */
package unnamed;

public class StateHolder {
    public int state = 3;

    public StateHolder() {
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isActive() {
        return state == 1;
    }
}
