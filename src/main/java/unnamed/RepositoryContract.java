package unnamed;

import androidx.lifecycle.LiveData;

import com.huawei.discover.services.sports.data.api.bean.State;
import com.huawei.discover.services.sports.data.dao.FollowTeam;
import com.huawei.discover.services.sports.model.SportWrapper;

import java.util.List;

/**
 * The sports view models' repository of followed teams: the server's and this device's.
 */
public interface RepositoryContract {
    /**
     * These raw List and LiveData types are not checked at compile time, so callers cast the
     * elements and values themselves.
     */
    State onSyncComplete(List teamList, State localState);

    SportWrapper applyLeagueTeams(SportWrapper remoteLeague);

    LiveData loadFollowTeams(List localList);

    void saveFollowTeams(List<FollowTeam> followTeams);
}
