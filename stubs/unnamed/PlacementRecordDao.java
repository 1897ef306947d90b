package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.openalliance.ad.db.bean.PlacementRecord;

/**
 * Stand-in for the ads SDK's store of placement records: each record as JSON under its content
 * id in the app's preferences "hiad_placement_records".
 */
public final class PlacementRecordDao {
    private static PlacementRecordDao instance;

    private final SharedPreferences preferences;

    private PlacementRecordDao(Context context) {
        preferences = context.getApplicationContext()
            .getSharedPreferences("hiad_placement_records", Context.MODE_PRIVATE);
    }

    public static synchronized PlacementRecordDao getInstance(Context context) {
        if (instance == null) {
            instance = new PlacementRecordDao(context);
        }
        return instance;
    }

    /**
     * A null record (or one without content id) is not saved.
     */
    public void save(PlacementRecord record) {
        if (record == null || record.getContentId() == null) {
            return;
        }
        preferences.edit().putString(record.getContentId(), GsonHolder.toJson(record)).apply();
    }

    public PlacementRecord query(String contentId) {
        String json = preferences.getString(contentId, null);
        return json == null ? null : GsonHolder.fromJson(json, PlacementRecord.class);
    }

    public void clearAll() {
        preferences.edit().clear().apply();
    }
}
