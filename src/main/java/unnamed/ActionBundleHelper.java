package unnamed;

import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Writes a notification action into a bundle, the form in which invisible actions travel in the
 * car extensions of a notification.
 */
public final class ActionBundleHelper {
    private ActionBundleHelper() {
    }

    public static Bundle getBundleForAction(NotificationCompat.Action action) {
        Bundle bundle = new Bundle();
        IconCompat icon = action.getIconCompat();
        // With no icon, 0 is stored as the resource id.
        bundle.putInt("icon", icon != null ? icon.getResId() : 0);
        bundle.putCharSequence("title", action.title);
        // actionIntent may be null and is stored as it is.
        bundle.putParcelable("actionIntent", action.actionIntent);
        // Copied, so adding the generated-replies flag leaves the action's own extras unchanged.
        Bundle extras = action.getExtras() != null ? new Bundle(action.getExtras()) : new Bundle();
        extras.putBoolean("android.support.allowGeneratedReplies", action.getAllowGeneratedReplies());
        bundle.putBundle("extras", extras);
        bundle.putBoolean("showsUserInterface", action.getShowsUserInterface());
        bundle.putInt("semanticAction", action.getSemanticAction());
        return bundle;
    }
}
