/*
 * Holds a single mutable identify string set by the constructor.
 */
package unnamed;

public class Wrapper {

    public String identify;

    public Wrapper(String identify) {
        this.identify = identify;
    }
}
