/*
 * Stores a user's followed teams in FollowTeamDatabase and exposes the query results and the
 * cached list as LiveData. save replaces a user's rows: it deletes every row for the encrypted
 * user id, then inserts each team inside one transaction. It reports success only when the number
 * of inserted rows equals the list size. query, clear and getFollowTeams delegate straight to the
 * database helper.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.sports.data.dao.FollowTeam;

import java.util.List;

/**
 * 赛事球队关注存储类
 *
 */
public class FollowTeamRepository2 implements FollowTeamDataSource {
    public final FollowTeamDatabase dao;

    public FollowTeamRepository2() {
        dao = FollowTeamDatabase.getInstance(NetworkUtils.getApplication());
    }

    @Override
    public LiveData<List<FollowTeam>> query(String userId) {
        return dao.queryFollowTeams(userId);
    }

    @Override
    public void clear() {
        dao.deleteAllFollowTeams();
    }

    @Override
    public boolean save(List<FollowTeam> teams, String userId) {
        FollowTeamDatabase dao = this.dao;
        // Both the delete and the inserts use this encrypted form of the id, never the raw userId.
        String storedUserId = dao.encryptUserId(userId);
        int deleteRowCount = 0;
        // try-with-resources closes this handle after the delete; the inserts then open their own
        // handle through getWritableDatabase.
        try (SQLiteDatabase db = dao.getWritableDatabase()) {
            deleteRowCount = db.delete("userFollowTeams", "userId = ?", new String[]{storedUserId});
        } catch (SQLiteException e) {
            Logger2.error(FollowTeamDatabase.TAG, "catch SQLiteCantOpenDatabaseException at delete");
        }
        // A caught exception leaves deleteRowCount at 0, which still passes this check, so the
        // inserts still run.
        boolean isDeleteSuccess = deleteRowCount >= 0;
        int insertRowCount = 0;
        if (isDeleteSuccess) {
            SQLiteDatabase db = dao.getWritableDatabase();
            try {
                // All inserts share one transaction. If any insertOrThrow throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the inserts back;
                // the counter then stays below teams.size(), so save returns false.
                db.beginTransaction();
                for (FollowTeam team : teams) {
                    ContentValues values = new ContentValues();
                    values.put("userId", storedUserId);
                    values.put("teamId", team.getTeamId());
                    values.put("timestamp", Long.valueOf(team.getTimeStamp()));
                    db.insertOrThrow("userFollowTeams", null, values);
                    insertRowCount++;
                }
                db.setTransactionSuccessful();
            } catch (SQLiteException e) {
                Logger2.error(FollowTeamDatabase.TAG, "catch SQLiteCantOpenDatabaseException at insert");
            } finally {
                db.endTransaction();
            }
        }
        // For an empty list nothing is inserted and 0 == 0 returns true, leaving the user with no
        // stored teams.
        return insertRowCount == teams.size();
    }

    @Override
    public MutableLiveData<List<FollowTeam>> getFollowTeams() {
        return dao.followTeams;
    }
}
