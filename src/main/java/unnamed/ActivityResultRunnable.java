/*
 * Runnable that reports an activity result for the stored request code to the adapter's activity,
 * with result code 0 and no data intent.
 */
package unnamed;

public class ActivityResultRunnable implements Runnable {
    public final ProtocolActivityAdapter adapter;
    public final int requestCode;

    public ActivityResultRunnable(ProtocolActivityAdapter protocolActivityAdapter, int requestCode) {
        this.adapter = protocolActivityAdapter;
        this.requestCode = requestCode;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Result code 0 is Activity.RESULT_CANCELED.
        this.adapter.activity.onActivityResult(this.requestCode, 0, null);
    }
}
