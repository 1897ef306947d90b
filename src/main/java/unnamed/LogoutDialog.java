package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.huawei.discover.me.ui.MeFragment;

/**
 * The sign-out sheet of the Me tab; MeFragment sets its content and actions.
 */
public class LogoutDialog extends Dialog {
    public final MeFragment fragment;

    public LogoutDialog(MeFragment fragment, Context context, int themeResId) {
        super(context, themeResId);
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // full width at the bottom of the screen
        Window window = getWindow();
        if (window != null) {
            // Width fills the screen and height wraps the content; this is redone on every start,
            // so it also holds when the dialog is shown again.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
