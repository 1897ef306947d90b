package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.huawei.discover.services.sports.data.dao.FollowTeam;

import java.util.List;

/**
 * The teams a user follows as this device keeps them (sport.db).
 */
public interface FollowTeamDataSource {
    LiveData<List<FollowTeam>> query(String userId);

    void clear();

    /**
     * True when the list was stored for userId.
     */
    boolean save(List<FollowTeam> teams, String userId);

    /**
     * The followed teams each time they change.
     */
    MutableLiveData<List<FollowTeam>> getFollowTeams();
}
