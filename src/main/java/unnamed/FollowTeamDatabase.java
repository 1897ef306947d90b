/*
 * Stores which teams each user follows in the "userFollowTeams" table of the local SQLite database
 * "sport.db", schema version 1. One lazily created instance per process serves all callers; reads
 * and deletes run on the shared executor, so callers never block on disk. queryFollowTeams returns
 * LiveData at once and posts the rows later. It matches rows on the hashed user id from
 * encryptUserId. A null cursor or an SQLiteException posts an empty list instead of rows.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.discover.api.me.encrypt.EncryptApiService;
import com.huawei.discover.services.sports.data.dao.FollowTeam;

import java.util.ArrayList;
import java.util.List;

public class FollowTeamDatabase extends SQLiteOpenHelper {
    public static final String TAG = "jI";

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object, as double-checked locking needs.
     */
    public static volatile FollowTeamDatabase instance;

    public MutableLiveData<List<FollowTeam>> followTeams = new MutableLiveData<>();

    public final EncryptApiService encryptService =
            (EncryptApiService) StringUtils2.getService("/me/api/encryptservice");

    public FollowTeamDatabase(Context context) {
        super(context, "sport.db", null, 1);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static FollowTeamDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (FollowTeamDatabase.class) {
                if (instance == null) {
                    instance = new FollowTeamDatabase(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key allows at most one row per user and team pair, so following
        // the same team twice conflicts.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS userFollowTeams(userId TEXT,teamId TEXT,timestamp INTEGER,PRIMARY KEY(teamId,userId))");
    }

    /**
     * The version stays at 1, so nothing runs here; raising the version would keep the existing
     * table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public LiveData<List<FollowTeam>> queryFollowTeams(String userId) {
        // Each call gets its own LiveData, separate from the followTeams field, so an observer
        // sees only the result of this query.
        MutableLiveData<List<FollowTeam>> followTeams = new MutableLiveData<>();
        AppExecutors.getExecutor().execute(() -> {
            // Try-with-resources closes the database when the block ends, including the early
            // return on a null cursor.
            try (SQLiteDatabase db = getReadableDatabase()) {
                Cursor cursor = db.query("userFollowTeams", null,
                        "userId = ?", new String[] {encryptUserId(userId)}, null, null, null);
                if (cursor == null) {
                    followTeams.postValue(new ArrayList<>());
                    return;
                }
                List<FollowTeam> result = new ArrayList<>();
                int teamCol = cursor.getColumnIndex("teamId");
                int timeCol = cursor.getColumnIndex("timestamp");
                while (cursor.moveToNext()) {
                    String teamId = cursor.getString(teamCol);
                    long timestamp = cursor.getLong(timeCol);
                    FollowTeam team = new FollowTeam();
                    // The returned entries carry the plain id passed in, not the stored hash.
                    team.setUserId(userId);
                    team.setTeamId(teamId);
                    team.setTimeStamp(timestamp);
                    result.add(team);
                }
                cursor.close();
                followTeams.postValue(result);
            } catch (SQLiteException e) {
                Logger2.error(TAG, "catch SQLiteCantOpenDatabaseException"
                        + " at query");
                // Callers get an empty list on failure, so a failure looks the same as a user with
                // no followed teams.
                followTeams.postValue(new ArrayList<>());
            }
        });
        return followTeams;
    }

    public void deleteAllFollowTeams() {
        AppExecutors.getExecutor().execute(() -> {
            try (SQLiteDatabase db = getWritableDatabase()) {
                // A null where clause removes the rows of every user, not just the current one.
                db.delete("userFollowTeams", null, null);
            } catch (SQLiteException e) {
                Logger2.error(TAG, "catch SQLiteCantOpenDatabaseException"
                        + " at delete");
            }
        });
    }

    /**
     * Stored ids are the hash of the id plus this install's secret value (kept by the encrypt
     * service), so queries must hash the same way to match.
     */
    public final String encryptUserId(String userId) {
        String password = encryptService.getOrCreateValue("pp_kk_cc");
        return Hashing.hash(userId + password);
    }
}
