package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.beans.server.PermissionRsp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import standin.StandInServer;

/**
 * Stand-in for the ads server's permissions query: the ad service is not rebuilt, the answer
 * comes from the "permissions" ({group: [permission...]}) of the ad's app in stubs/data/ads.json
 * with the same package and version (retCode 200), or retCode 204 with none.
 */
public final class PermissionRemote implements PermissionService {
    private static PermissionRemote instance;

    private PermissionRemote() {
    }

    public static synchronized PermissionRemote getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionRemote();
        }
        return instance;
    }

    public PermissionRsp requestPermissions(String packageName, String versionCode, String sha256) {
        try {
            JSONObject slots = new JSONObject(StandInServer.readData("ads.json"));
            for (Iterator<String> keys = slots.keys(); keys.hasNext(); ) {
                JSONArray ads = slots.getJSONArray(keys.next());
                for (int i = 0; i < ads.length(); i++) {
                    JSONObject app = ads.getJSONObject(i).optJSONObject("app");
                    if (app != null && packageName.equals(app.optString("packageName"))
                            && app.optString("versionCode").equals(versionCode == null ? "" : versionCode)
                            && app.has("permissions")) {
                        return new PermissionRsp(200, toItems(app.getJSONObject("permissions")));
                    }
                }
            }
        } catch (IOException | JSONException e) {
            HiAdLog.warn("PermissionRemote", "ads data not read: " + e.getClass().getSimpleName());
        }
        return new PermissionRsp(204, null);
    }

    private static List<PermissionItem> toItems(JSONObject groups) throws JSONException {
        List<PermissionItem> items = new ArrayList<>();
        for (Iterator<String> keys = groups.keys(); keys.hasNext(); ) {
            String group = keys.next();
            items.add(new PermissionItem(group, 0));
            JSONArray names = groups.getJSONArray(group);
            for (int i = 0; i < names.length(); i++) {
                items.add(new PermissionItem(names.getString(i), 1));
            }
        }
        return items;
    }
}
