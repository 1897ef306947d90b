/*
 * Holds a byte array whose getter returns a fresh clone rather than the stored array itself.
 */
package unnamed;

public class ByteArrayHolder {

    public static final String TAG = "Ona";
    public byte[] data = null;

    public byte[] getData() {
        return data.clone();
    }
}
