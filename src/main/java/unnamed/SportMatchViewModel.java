/*
 * Exposes followed teams, their matches and paged match sections as LiveData, reading through a
 * repository that each method casts to FollowTeamRepository. The load methods replace the LiveData
 * fields rather than posting values into them. A caller should therefore call a load method first
 * and then observe what the matching getter returns.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.services.sports.data.dao.FollowTeam;
import com.huawei.discover.services.sports.model.SportMatch;
import com.huawei.discover.services.sports.model.SportMatchSectionWrapper;

import java.util.List;

/**
 * SportMatchViewModel
 */
public class SportMatchViewModel extends BaseViewModel {
    /**
     * Every method casts this to FollowTeamRepository, so assigning any other RepositoryContract
     * makes those casts fail.
     */
    public RepositoryContract repository = new FollowTeamRepository();

    public LiveData<SportMatchSectionWrapper> sectionWrapper;

    public MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();

    public LiveData<List<FollowTeam>> followTeams;

    /**
     * @return MutableLiveData<UserInfo>
     */
    public MutableLiveData<UserInfo> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    /**
     * 加载关注球队
     */
    public void loadFollowTeams() {
        FollowTeamRepository repo = (FollowTeamRepository) repository;
        UserInfo userInfo = repo.accountApi.getUserInfo();

        if (userInfo != null) {
            String uid = userInfo.getUid();
            // For a signed-in user, the team list is built again through repo.loadFollowTeams
            // whenever the stored query for that uid emits.
            followTeams = Transformations.switchMap(repo.secondaryStore.query(uid), teams -> {
                return repo.loadFollowTeams(teams);
            });
        } else {
            // With no user, a fresh LiveData holding null is used. Because setValue is called,
            // this path must run on the main thread.
            MutableLiveData<List<FollowTeam>> mutableLiveData = new MutableLiveData<>();
            mutableLiveData.setValue(null);
            followTeams = mutableLiveData;
        }
    }

    /**
     * @return LiveData<List<FollowTeam>>
     */
    public LiveData<List<FollowTeam>> getFollowTeams() {
        return followTeams;
    }

    public SportMatchSectionWrapper.DataSource dataSource;

    public LiveData<List<SportMatch>> matches2;

    /**
     * 加载关注球队的赛程
     *
     * @param followTeams followTeams
     */
    public void queryFollowMatches(List<FollowTeam> followTeams) {
        FollowTeamRepository repo = (FollowTeamRepository) repository;
        matches2 = repo.primaryStore.queryFollowMatches(followTeams);
    }

    public LiveData<List<FollowTeam>> getFollowedTeams() {
        FollowTeamRepository repo = (FollowTeamRepository) repository;
        return repo.secondaryStore.getFollowTeams();
    }

    /**
     * @return LiveData<List<SportMatch>>
     */
    public LiveData<List<SportMatch>> getMatches() {
        return matches2;
    }

    /**
     * @return LiveData<SportMatchSectionWrapper>
     */
    public LiveData<SportMatchSectionWrapper> getSectionWrapper() {
        return sectionWrapper;
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        FollowTeamRepository repo = (FollowTeamRepository) repository;
        // Only the secondary store is cleared; the LiveData fields keep their current sources.
        repo.secondaryStore.clear();
    }

    /**
     * 加载赛程列表
     *
     * @param timingType timingType
     * @param followTeams followTeams
     * @param nextUrl nextUrl
     */
    public void loadMatchSections(TimingType timingType, List<FollowTeam> followTeams, String nextUrl) {
        FollowTeamRepository repo = (FollowTeamRepository) repository;
        LiveData<SportMatchSectionWrapper> loaded = repo.primaryStore.loadMatchSections(timingType, followTeams, nextUrl);
        // The field dataSource keeps the last non-null source across pages, and a wrapper that
        // arrives without one gets it. For example, if page 1 carries source A and page 2 carries
        // none, page 2 is given A.
        sectionWrapper = Transformations.map(loaded, wrapper -> {
            if (wrapper == null) {
                return null;
            }

            SportMatchSectionWrapper.DataSource dataSource = wrapper.getDataSource();
            if (dataSource != null) {
                this.dataSource = dataSource;
            }

            // This checks the local variable, not the field, so a wrapper that already has its own
            // source is left unchanged.
            if (dataSource == null) {
                wrapper.setDataSource(SportMatchViewModel.this.dataSource);
            }

            return wrapper;
        });
    }
}
