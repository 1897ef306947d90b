package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back button: closes the page.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Goes through onBackPressed, so the activity's own back handling runs as well.
        activity.onBackPressed();
    }
}
