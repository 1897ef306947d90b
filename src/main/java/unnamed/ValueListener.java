package unnamed;

/**
 * Receives a value together with an integer code.
 */
public interface ValueListener {

    void onValue(int type, Object value);

}
