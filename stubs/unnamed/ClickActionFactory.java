package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

import java.util.Map;

/**
 * Stand-in for the ads SDK's click action factory: an ad with a landing page opens it in a
 * browser view, with the click's extras; an ad without one has no action.
 */
public final class ClickActionFactory {
    public static final String DESTINATION_WEB = "web";

    private ClickActionFactory() {
    }

    public static ClickAction create(Context context, ContentRecord record, Map<String, String> extras) {
        String url = record == null ? null : record.getLandingUrl();
        if (TextUtils.isEmpty(url)) {
            return new ClickAction(context, null, null);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        return new ClickAction(context, intent, DESTINATION_WEB);
    }
}
