/*
 * View model for the sports page that exposes a selected index, user info, followed-team state and
 * league data as LiveData. Each load method queries the repository's primary store and keeps a
 * mapped LiveData in state or sportWrapper. Both fields stay null until the matching load method
 * runs. Each call replaces the previous LiveData, so observers must fetch it again through the
 * getter.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.services.sports.data.api.bean.State;
import com.huawei.discover.services.sports.model.SportLeague;
import com.huawei.discover.services.sports.model.SportTeam;
import com.huawei.discover.services.sports.model.SportWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 体育页视图模型
 *
 */
public class SportsViewModel extends BaseViewModel {
    /**
     * Declared as RepositoryContract, but both load methods cast it to FollowTeamRepository.
     * Assigning any other implementation makes them throw ClassCastException.
     */
    public RepositoryContract repository;

    public MutableLiveData<Integer> index;

    public MutableLiveData<UserInfo> userInfo;

    public LiveData<SportWrapper> sportWrapper;

    public LiveData<State> state;

    /**
     * 构造方法
     */
    public SportsViewModel() {
        super();
        repository = new FollowTeamRepository();
        index = new MutableLiveData<>();
        userInfo = new MutableLiveData<>();
    }

    /**
     * 加载已关注的旗下球队信息
     *
     * @param sportLeagueList sportLeagueList
     */
    public void loadFollowedTeamState(List<SportLeague> sportLeagueList) {
        List<SportTeam> followedTeams = new ArrayList<>();
        // Leagues with a null id are skipped. A team followed in two leagues is added once,
        // matched by equals through contains.
        for (SportLeague leagueInfo : sportLeagueList) {
            if (leagueInfo.getId() == null) {
                continue;
            }
            List<SportTeam> teamInfos = leagueInfo.getTeams();
            for (SportTeam teamInfo : teamInfos) {
                if (teamInfo.isFollowed() && !followedTeams.contains(teamInfo)) {
                    followedTeams.add(teamInfo);
                }
            }
        }
        FollowTeamRepository r = (FollowTeamRepository) repository;
        // Transformations.map is lazy, so onSyncComplete runs only while the returned LiveData has
        // an active observer.
        state = Transformations.map(r.primaryStore.queryFollowState(followedTeams),
                ret -> r.onSyncComplete(followedTeams, ret));
    }

    /**
     * 加载体育包装实体类
     */
    public void loadSportWrapper() {
        FollowTeamRepository repo2 = (FollowTeamRepository) repository;
        sportWrapper = Transformations.map(repo2.primaryStore.queryLeagues(), ret -> repo2.applyLeagueTeams(ret));
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public MutableLiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    /**
     * 获取索引
     *
     * @return 索引
     */
    public MutableLiveData<Integer> getIndex() {
        return index;
    }

    public LiveData<State> getState() {
        return state;
    }

    public LiveData<SportWrapper> getSportWrapper() {
        return sportWrapper;
    }
}
