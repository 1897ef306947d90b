/*
 * Holds the activity, its context and a new Handler, plus a DefaultRegistry exposed through the
 * FragmentManager-typed field; all are fixed at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

public abstract class ActivityHost2<E> extends Base {

    public final Context context;

    public final Handler handler;

    public final Activity activity;

    public final FragmentManager presenter = new DefaultRegistry();

    public ActivityHost2(FragmentActivity activity) {
        super();
        // The no-argument Handler binds to the calling thread's Looper, so construction needs a
        // thread that has one.
        Handler handler = new Handler();
        this.activity = activity;
        Checks.checkNotNull(activity, "context == null");
        this.context = activity;
        Checks.checkNotNull(handler, "handler == null");
        this.handler = handler;
    }
}
