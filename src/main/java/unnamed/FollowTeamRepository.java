/*
 * Keeps the signed-in user's followed sports teams in step between a remote league source and a
 * local store. Team lists from a sync or a league response become FollowTeam rows stamped with the
 * current user id and one shared time, then are saved on a background executor through the
 * secondary store. loadFollowTeams hands back a non-empty local list directly and otherwise
 * fetches the followed league remotely, saving and emitting its teams. The account service is
 * looked up once in the constructor and read on every conversion and save.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.services.sports.data.api.bean.State;
import com.huawei.discover.services.sports.data.dao.FollowTeam;
import com.huawei.discover.services.sports.model.SportLeague;
import com.huawei.discover.services.sports.model.SportTeam;
import com.huawei.discover.services.sports.model.SportWrapper;

import java.util.ArrayList;
import java.util.List;

public class FollowTeamRepository implements RepositoryContract {
    public AccountApiService accountApi;
    public RemoteFollowTeamDataSource primaryStore;
    public FollowTeamDataSource secondaryStore;

    public FollowTeamRepository() {
        primaryStore = new RemoteFollowTeamDataSource();
        secondaryStore = new FollowTeamRepository2();
        // The service is fetched from a registry by route string; the cast expects that route to
        // yield an AccountApiService.
        accountApi = (AccountApiService) StringUtils2.getService("/me/api/accountservice");
    }

    /**
     * Saves the list only when localState is non-null: written through saveFollowTeams
     * asynchronously, and handed at once to the observers of the followed teams.
     */
    @Override
    public State onSyncComplete(List teamList, State localState) {
        if (localState != null) {
            List<FollowTeam> favorites = toFollowTeams(teamList);
            saveFollowTeams(favorites);
            // postValue gives observers the new list at once, from any thread, without waiting for
            // the asynchronous save to finish.
            secondaryStore.getFollowTeams().postValue(favorites);
        }
        return localState;
    }

    @Override
    public SportWrapper applyLeagueTeams(SportWrapper remoteLeague) {
        // Only the first league's teams are saved; the list of leagues must hold at least one
        // entry, or get(0) throws.
        saveFollowTeams(toFollowTeams(((SportLeague) remoteLeague.getSportLeagues().get(0)).getTeams()));
        return remoteLeague;
    }

    public final List<FollowTeam> toFollowTeams(List<SportTeam> teamList) {
        List<FollowTeam> favoriteList = new ArrayList<>();
        // One timestamp is taken before the loop, so every row in a batch shares it; the uid is
        // read before the null check, so the account service is called even for a null list.
        long timeStamp = System.currentTimeMillis();
        String userId = accountApi.getUserInfo().getUid();
        if (teamList == null) {
            return favoriteList;
        }
        for (SportTeam team : teamList) {
            FollowTeam favoriteTeam = new FollowTeam();
            favoriteTeam.setUserId(userId);
            favoriteTeam.setTeamId(team.getTeamId());
            favoriteTeam.setTimeStamp(timeStamp);
            favoriteList.add(favoriteTeam);
        }
        return favoriteList;
    }

    @Override
    public LiveData loadFollowTeams(List localList) {
        // A non-empty local list is wrapped as-is and the remote source is never touched;
        // localList must not be null.
        if (!localList.isEmpty()) {
            MutableLiveData<List<FollowTeam>> data = new MutableLiveData<>();
            data.setValue(localList);
            return data;
        }
        // switchMap runs the lambda for each league the remote LiveData emits, so each emission
        // saves its converted teams and replaces the LiveData the caller observes.
        return Transformations.switchMap(
                primaryStore.loadFollowedLeague(),
                remoteLeague -> {
                    List<FollowTeam> remoteList = toFollowTeams(
                            ((SportLeague) remoteLeague.getSportLeagues().get(0)).getTeams());
                    saveFollowTeams(remoteList);
                    MutableLiveData<List<FollowTeam>> data = new MutableLiveData<>();
                    data.setValue(remoteList);
                    return data;
                });
    }

    @Override
    public void saveFollowTeams(final List<FollowTeam> followTeams) {
        // The uid is captured on the calling thread before posting, so the save belongs to the
        // user signed in at call time even if that changes before the executor runs.
        String currentUserId = accountApi.getUserInfo().getUid();
        AppExecutors.getExecutor().execute(() -> secondaryStore.save(followTeams, currentUserId));
    }
}
