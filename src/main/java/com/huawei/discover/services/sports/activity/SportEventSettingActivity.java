/*
 * A settings screen where the user chooses sport teams to follow, showing a list of leagues and
 * the teams of the selected league. onCreate styles the system bars, sets up both lists, obtains
 * SportsViewModel, requests the sport data and looks up the account service through ARouter. When
 * the data arrives, onSportsLoaded fills the leagues, selects the first one, and seeds the view
 * model's index LiveData with the followed count. Team toggles go through updateFollowCount, which
 * caps that count, and an observer keeps the done button's selected state in step with it.
 * Pressing done fetches user info, submits the checked leagues, and closes once a state result
 * arrives.
 */
package com.huawei.discover.services.sports.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.sports.data.api.bean.State;
import com.huawei.discover.services.sports.model.SportLeague;
import com.huawei.discover.services.sports.model.SportTeam;
import com.huawei.discover.services.sports.model.SportWrapper;

import java.util.List;
import java.util.Locale;

import unnamed.SportLeagueAdapter;
import unnamed.SportsViewModel;
import unnamed.TeamAdapter;
import unnamed.ToastUtils;

/**
 * Sport Event setting activity
 */
@Route(path = "/services/sport/setting")
public class SportEventSettingActivity extends AppCompatActivity {
    /**
     * Upper bound on the followed count, enforced in updateFollowCount.
     */
    private static final int FOLLOW_TEAM_LIMIT = 12;

    public SportLeagueAdapter groupAdapter;

    public TeamAdapter teamAdapter;

    public SportsViewModel viewModel;

    public ImageView followButton;

    /**
     * Assigned at the end of onCreate; only the done-button click reads it.
     */
    public AccountApiService accountApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_activity_sport_event_setting);
        NetworkUtils.setSystemBarColor(this, getColor(R.color.default_layout_bg_color));
        // set navigation bar background color
        int navigationBackground = getColor(R.color.default_layout_bg_color);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(navigationBackground);
        NetworkUtils.setStatusBarStyle(this, true);
        NetworkUtils.setNavigationBarStyle(this, true);
        findViewById(R.id.iv_back).setOnClickListener((v) -> {
            finish();
        });
        this.followButton = (ImageView) findViewById(R.id.iv_done);
        // The observer is registered before the account request so that the user info it delivers
        // is received; only then are the leagues submitted and the state observed.
        followButton.setOnClickListener((v) -> {
            MutableLiveData<UserInfo> mutableUserInfo = viewModel.getUserInfo();
            mutableUserInfo.observe(this, (userInfo) -> {
                List<SportLeague> checkedSportLeague = groupAdapter.getLeagues();
                viewModel.loadFollowedTeamState(checkedSportLeague);
                viewModel.getState().observe(this, this::onFollowResult);
            });
            accountApi.findAndGetAvailableUserInfo(mutableUserInfo);
        });

        RecyclerView groupRecycler = (RecyclerView) findViewById(R.id.rcv_sport_group);
        RecyclerView teamRecycler = (RecyclerView) findViewById(R.id.rcv_sport_team);
        this.groupAdapter = new SportLeagueAdapter();
        this.teamAdapter = new TeamAdapter();
        groupRecycler.setAdapter(groupAdapter);
        teamRecycler.setAdapter(teamAdapter);
        // The view model is scoped to this activity through ViewModelProvider; registering the
        // observer after the load call is fine because LiveData delivers its latest value to new
        // observers.
        viewModel = new ViewModelProvider(this).get(SportsViewModel.class);
        viewModel.loadSportWrapper();
        viewModel.getSportWrapper().observe(this, this::onSportsLoaded);
        accountApi = (AccountApiService) (ARouter.getInstance().build("/me/api/accountservice").navigation());
    }

    /**
     * A null state closes the screen without a toast; otherwise the toast shows the current
     * followed count, formatted with Locale.ENGLISH, before closing.
     */
    public final void onFollowResult(State state) {
        if (state == null) {
            finish();
            return;
        }
        ToastUtils.showToast(String.format(Locale.ENGLISH, NetworkUtils.getApplication().getString(R.string.services_sport_team_follow_done_toast), viewModel.getIndex().getValue()));
        finish();
    }

    public final void onSportsLoaded(SportWrapper sportWrapper) {
        List<SportLeague> sportLeagues = sportWrapper.getSportLeagues();
        // Selecting position 0 below calls onGroupSelected, which fills the team list with the
        // first league's teams.
        groupAdapter.leagues = sportLeagues;
        groupAdapter.notifyDataSetChanged();
        SportLeagueAdapter.OnLeagueSelectedListener listener = this::onGroupSelected;
        groupAdapter.listener = listener;
        // select the first league by default
        if (listener != null) {
            listener.onLeagueSelected(0);
        }
        int initialFollowCount = sportWrapper.getFollowedCount();
        // The button is set directly so it is correct before the posted count is delivered;
        // postValue delivers later on the main thread to the observer registered just after it.
        followButton.setSelected(initialFollowCount != 0);
        viewModel.getIndex().postValue(initialFollowCount);
        viewModel.getIndex().observe(this, this::updateFollowState);
    }

    public final void onGroupSelected(int position) {
        List<SportTeam> teams = groupAdapter.leagues.get(position).getTeams();
        teamAdapter.teams = teams;
        teamAdapter.notifyDataSetChanged();
        teamAdapter.onTeamSelectListener = this::updateFollowCount;
    }

    /**
     * Returns false to refuse a selection at the limit. For example, count 12 plus an increment
     * shows the limit toast, returns false and keeps 12; count 5 becomes 6. An unset value counts
     * as 0, and a decrement from 0 is clamped back to 0. setValue notifies updateFollowState at
     * once.
     */
    public final boolean updateFollowCount(boolean ifIncrement) {
        Integer count = viewModel.getIndex().getValue();
        if (count == null) {
            count = 0;
        }
        if (ifIncrement) {
            if (count >= FOLLOW_TEAM_LIMIT) {
                ToastUtils.showToast(getString(R.string.services_sport_setting_follow_limit_toast));
                return false;
            }
            count += 1;
        } else {
            count -= 1;
        }
        if (count < 0) {
            count = 0;
        }
        viewModel.getIndex().setValue(count);
        return true;
    }

    /**
     * The done button is selected whenever at least one team is followed.
     */
    public final void updateFollowState(int count) {
        followButton.setSelected(count != 0);
    }
}
