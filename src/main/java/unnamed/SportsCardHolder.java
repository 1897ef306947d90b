/*
 * Card view holder showing up to two matches for the user's followed sports teams. bind obtains
 * the activity-scoped SportMatchViewModel and calls loadMatches, which resets the card to a
 * skeleton and asks the view model to load followed teams. Team lists reach applyFollowTeams,
 * which queries matches that showMatches renders; onFollowTeamsUpdated shows a follow-teams prompt
 * for an empty list. The settings icon resolves the account first and then either starts login or
 * opens settings, while login and logout events reload the card. viewModel is assigned only in
 * bind, so handlers that use it rely on bind having run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.sports.data.dao.FollowTeam;
import com.huawei.discover.services.sports.model.SportMatch;
import com.huawei.discover.services.sports.widget.SportMatchView;

import java.util.List;

public class SportsCardHolder extends BaseViewHolder2 {
    public Context context;

    /**
     * May be null when no activity is found; observer registrations check it before use.
     */
    public ComponentActivity activity;
    public Group skeletonGroup;

    public Group moreGroup;

    public Group unfollowTeamsGroup;

    public Group noMatchesGroup;

    public ImageView noMatchesImage;

    public SportMatchView firstMatchView;

    public SportMatchView secondMatchView;

    public ImageView expandImage;

    /**
     * Assigned only in bind, from the activity's ViewModelProvider.
     */
    public SportMatchViewModel viewModel;

    public AccountApiService accountService;

    public LogInCallback logInCallback;

    public SportsCardHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Throws ClassCastException if the found activity is not a ComponentActivity.
        activity = (ComponentActivity) FileUtils.getActivity(context);
        skeletonGroup = itemView.findViewById(R.id.group_skeleton);
        moreGroup = itemView.findViewById(R.id.group_more);
        unfollowTeamsGroup = itemView.findViewById(R.id.group_un_follow_teams);
        noMatchesGroup = itemView.findViewById(R.id.group_no_matches);
        noMatchesImage = itemView.findViewById(R.id.iv_no_matches);
        firstMatchView = itemView.findViewById(R.id.sport_match_view_first);
        secondMatchView = itemView.findViewById(R.id.sport_match_view_second);
        expandImage = itemView.findViewById(R.id.iv_expend);
        ImageView settingImage = itemView.findViewById(R.id.iv_setting);
        TextView moreTextView = itemView.findViewById(R.id.tv_more);

        settingImage.setOnClickListener(v -> {
            if (!ThrottleGate.isThrottled()) {
                final MutableLiveData<UserInfo> userInfoLiveData = viewModel.getUserInfoLiveData();
                // The lookup writes its result into the view model's user-info LiveData, which
                // handleUserInfo observes.
                accountService.findAndGetAvailableUserInfo(userInfoLiveData);
                // Observed once; every lookup's result then reaches handleUserInfo.
                if (!userInfoLiveData.hasObservers()){
                    if (activity != null) {
                        userInfoLiveData.observe(activity, this::handleUserInfo);
                    }
                }
            }
        });

        moreTextView.setOnClickListener(v -> {
            if (!ThrottleGate.isThrottled()) {
                ARouter.getInstance().build("/services/sport/matches").navigation();
            }
        });
        if (logInCallback == null) {
            logInCallback = new LoginStateListener();
        }
        // The account service is resolved by route path and used immediately, so it must resolve
        // to a non-null AccountApiService.
        accountService = (AccountApiService) StringUtils2.getService("/me/api/accountservice");
        accountService.registerLogInCallback(logInCallback);
    }

    @Override
    public void onHide() {
        // Hiding the card resets it to the skeleton and starts a fresh load.
        loadMatches();
    }

    public final void loadMatches() {
        // Resets to the loading state: skeleton and more shown, match views and expand arrow
        // hidden; the follow-teams prompt is not touched here, only showMatches hides it.
        skeletonGroup.setVisibility(View.VISIBLE);
        moreGroup.setVisibility(View.VISIBLE);
        noMatchesGroup.setVisibility(View.GONE);
        noMatchesImage.setVisibility(View.GONE);
        firstMatchView.setVisibility(View.GONE);
        secondMatchView.setVisibility(View.GONE);
        expandImage.setVisibility(View.GONE);
        // Offline, the skeleton stays up and nothing is requested.
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }
        viewModel.loadFollowTeams();
        // Each call adds a new ListLoadCallback observer that is not tied to any lifecycle.
        viewModel.getFollowTeams().observeForever(new ListLoadCallback(this));
    }

    @Override
    public void bind() {
        if (activity != null) {
            // Without an activity, viewModel keeps its earlier value, which is null on the first
            // bind.
            viewModel = new ViewModelProvider(activity).get(SportMatchViewModel.class);
        }
        loadMatches();
        // Followed-teams updates go straight to applyFollowTeams, without the empty-list handling
        // of onFollowTeamsUpdated.
        viewModel.getFollowedTeams().observe(activity, this::applyFollowTeams);
    }

    /**
     * The followed teams once loaded: none (nobody signed in, or no team followed) asks to follow
     * teams; else their matches are queried.
     */
    public static void onFollowTeamsUpdated(SportsCardHolder holder, List<FollowTeam> followTeams) {
        if (followTeams == null || followTeams.isEmpty()) {
            holder.skeletonGroup.setVisibility(View.GONE);
            holder.moreGroup.setVisibility(View.GONE);
            holder.unfollowTeamsGroup.setVisibility(View.VISIBLE);
            return;
        }
        holder.applyFollowTeams(followTeams);
    }

    /**
     * Static accessor to the holder's view model.
     */
    public static SportMatchViewModel getViewModel(SportsCardHolder holder) {
        return holder.viewModel;
    }

    public final void applyFollowTeams(List<FollowTeam> followTeams) {
        // Each call issues a new match query; results arrive at showMatches through the matches
        // LiveData.
        viewModel.queryFollowMatches(followTeams);
        // observe the matches only once
        boolean isObserved = viewModel.getMatches().hasObservers();
        if (!isObserved && activity != null) {
            viewModel.getMatches().observe(activity, this::showMatches);
        }
    }

    public final void showMatches(List<SportMatch> matches) {
        // A null or empty list counts as no matches.
        boolean hasMatches = matches != null && matches.size() != 0;
        firstMatchView.setVisibility(hasMatches ? View.VISIBLE : View.GONE);
        noMatchesImage.setVisibility(hasMatches ? View.GONE : View.VISIBLE);
        noMatchesGroup.setVisibility(hasMatches ? View.GONE : View.VISIBLE);

        // Every render hides the follow prompt, collapses the second match and clears the arrow's
        // selection, so no earlier state lingers.
        unfollowTeamsGroup.setVisibility(View.GONE);
        moreGroup.setVisibility(hasMatches ? View.VISIBLE : View.GONE);
        expandImage.setSelected(false);
        expandImage.setVisibility(View.GONE);
        secondMatchView.setVisibility(View.GONE);

        // The skeleton is hidden whatever the outcome.
        skeletonGroup.setVisibility(View.GONE);

        if (!hasMatches) {
            return;
        }
        // Only the first two entries are used: with 5 matches, match 0 is shown and the arrow
        // reveals match 1.
        SportMatch firstMatch = matches.get(0);
        firstMatchView.bindMatch(firstMatch);
        // The first view's divider stays hidden; the second view's divider shows only while it is
        // expanded.
        firstMatchView.setLineVisible(false);
        SportMatch secondMatch = null;
        if (matches.size() > 1) {
            secondMatch = matches.get(1);
        }
        expandImage.setVisibility(secondMatch != null ? View.VISIBLE : View.GONE);
        if (secondMatch == null) {
            return;
        }
        // Each tap toggles the second match: GONE becomes VISIBLE with its line shown and the
        // arrow selected, and the next tap reverses it.
        expandImage.setOnClickListener(v -> {
            final int visibility = secondMatchView.getVisibility();
            secondMatchView.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
            secondMatchView.setLineVisible(visibility == View.GONE);
            expandImage.setSelected(!expandImage.isSelected());
        });
        // Bound while still hidden, so expanding shows its data at once.
        secondMatchView.bindMatch(secondMatch);
    }

    public final void handleUserInfo(UserInfo t) {
        if (t == null) {
            // A null user starts the login flow; the cast requires the view's context itself to be
            // an Activity.
            accountService.startLogInProcess((Activity) context, false);
            return;
        }
        ARouter.getInstance().build("/services/sport/setting").navigation();
    }

    /**
     * Reloads the card on login; on logout it reloads and also refreshes the view model.
     */
    private class LoginStateListener extends LoginCallbackBase {
        @Override
        public void onUserLogIn(UserInfo user) {
            loadMatches();
        }

        @Override
        public void onUserLogOut() {
            loadMatches();
            viewModel.refresh();
        }
    }
}
