/*
 * Shows match sections in a RecyclerView inside a SmartRefreshLayout that pages by date in both
 * directions. onCreate styles the system bars, builds an empty adapter and starts a REALTIME
 * query. Pulling down runs loadEarlierMatches with the first item's header date, and pulling up
 * runs loadLaterMatches with the header at adapter.stickyHeaderIndex; both turn yyyyMMdd into
 * yyyy-MM-dd and call queryMatches. queryMatches loads the followed teams, then asks the view
 * model for sections. onMatchesLoaded applies each result by query type: replace the list, prepend
 * to it, or deduplicate on a worker thread and append on the main thread. Refresh and load-more
 * stay off until a non-empty REALTIME result arrives.
 */
package com.huawei.discover.services.sports.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.sports.model.SportMatchSection;
import com.huawei.discover.services.sports.model.SportMatchSectionWrapper;
import com.huawei.discover.services.sports.model.SportMatchSectionWrapper.DataSource;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.AppExecutors;
import unnamed.SectionMerger;
import unnamed.SportMatchSectionAdapter;
import unnamed.SportMatchViewModel;
import unnamed.TimingType;
import unnamed.ToastUtils;

/**
 * Sports Matches Activity
 *
 */
@Route(path = "/services/sport/matches")
public class SportsMatchesActivity extends AppCompatActivity {

    /**
     * Supplies the observable followed teams and section wrapper. ViewModelProvider scoped to this
     * activity keeps the same instance across configuration changes.
     */
    public SportMatchViewModel viewModel;
    /**
     * Pull-down calls loadEarlierMatches and pull-up calls loadLaterMatches. The pending refresh
     * or load-more must be finished, either by onMatchesLoaded or by the date methods when they
     * make no query, or the indicator stays open.
     */
    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;
    /**
     * Its data list is the one list on screen. BEFORE and AFTER results are inserted into it in
     * place and announced with range notifications, so notified positions must match that list.
     */
    public SportMatchSectionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_activity_sports_matches);
        NetworkUtils.setSystemBarColor(this, getColor(R.color.default_layout_bg_color));
        int navigationBarColor = getColor(R.color.default_layout_bg_color);
        Window window = getWindow();
        // The flag lets the window draw its own system bar backgrounds, which
        // setNavigationBarColor needs in order to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(navigationBarColor);
        NetworkUtils.setStatusBarStyle(this, true);
        NetworkUtils.setTranslucentStatusBar(this, true);

        viewModel = new ViewModelProvider(this).get(SportMatchViewModel.class);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        recyclerView = findViewById(R.id.rcv_sport_match);
        // The list starts empty, so a pull-down before any data finds no header and falls back to
        // a REALTIME query.
        adapter = new SportMatchSectionAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.pull_refresh_view);
        // disable refresh before match data loading
        refreshLayout.setEnableRefresh(false);
        // Both are turned on only in the REALTIME branch of onMatchesLoaded, and only when that
        // result is non-empty.
        refreshLayout.setEnableLoadMore(false);

        refreshLayout.setOnRefreshListener(this::loadEarlierMatches);
        refreshLayout.setOnLoadMoreListener(this::loadLaterMatches);
        // change rebound duration to 150
        refreshLayout.setReboundDuration(150);

        // the first load: the matches from today on
        queryMatches(TimingType.REALTIME, "");
    }

    /**
     * Loads followed teams and, on each emission, requests sections for the given type and date.
     * An empty dateToQuery goes with REALTIME.
     */
    public final void queryMatches(TimingType queryType, String dateToQuery) {
        viewModel.loadFollowTeams();
        viewModel.getFollowTeams().observe(this, followTeams -> {
            viewModel.loadMatchSections(queryType, followTeams, dateToQuery);
            // The section observer is attached once, so onMatchesLoaded receives every later
            // result whichever query produced it. Without this check, each query would add another
            // observer and every result would be handled once per observer.
            if (!viewModel.getSectionWrapper().hasObservers()) {
                viewModel.getSectionWrapper().observe(this, this::onMatchesLoaded);
            }
        });
    }

    /**
     * Both indicators are finished first, since the same observer serves refresh and load-more
     * results.
     */
    public final void onMatchesLoaded(SportMatchSectionWrapper sectionWrapper) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A null wrapper is handled as a failed load. The toast waits 150 ms, the rebound duration
        // set in onCreate.
        if (sectionWrapper == null) {
            AppExecutors.mainHandler.postDelayed(
                    () -> ToastUtils.showToast(NetworkUtils.getApplication().getString(R.string.services_sport_match_load_more_failure)),
                    150L);
            return;
        }

        TimingType queryType = sectionWrapper.getMatchQueryType();
        List<SportMatchSection> sections = sectionWrapper.getSportMatchSections();
        // An empty result ends paging in that direction. For REALTIME and AFTER, setNoMoreData
        // marks load-more as exhausted, and AFTER also shows the data source footer. BEFORE
        // instead stops load-more from firing while the content does not fill the screen.
        if (sections.isEmpty()) {
            if (queryType != TimingType.BEFORE) {
                refreshLayout.setNoMoreData(true);
            }
            AppExecutors.mainHandler.postDelayed(
                    () -> ToastUtils.showToast(NetworkUtils.getApplication().getString(R.string.services_sport_match_no_more_data)),
                    150L);
            if (queryType == TimingType.AFTER) {
                showDataSourceFooter(sectionWrapper.getDataSource());
            } else if (queryType == TimingType.BEFORE) {
                refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            }
            return;
        }

        switch (queryType) {
            case REALTIME:
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
                // REALTIME replaces the whole list and is the only branch that enables both pull
                // directions.
                adapter.setList(sections);
                adapter.notifyDataSetChanged();
                break;
            case BEFORE:
                // Earlier sections go to the front. The notify position shifts by one when the
                // adapter has a header layout, because that header holds position 0; for example,
                // 3 new sections with a header are inserted at positions 1 to 3.
                adapter.getData().addAll(0, sections);
                adapter.notifyItemRangeInserted(adapter.hasHeaderLayout() ? 1 : 0, sections.size());
                adapter.onDataSizeChanged(sections.size());
                break;
            case AFTER:
                DataSource dataSource = sectionWrapper.getDataSource();
                // Merging runs on a worker thread, and every view change is posted back to the
                // main handler.
                AppExecutors.getExecutor().execute(() -> {
                    List<SportMatchSection> currentSections = adapter.getData();
                    SectionMerger merger = new SectionMerger(currentSections, sections);
                    // Drops each new section for which merger.isDuplicate returns true.
                    merger.latestSections.removeIf(merger::isDuplicate);
                    if (!merger.latestSections.isEmpty()) {
                        SportMatchSection firstSection = merger.latestSections.get(0);
                        // The new first item's first flag and the shown tail's last flag are both
                        // cleared. Example: the shown tail is match X marked last, and the new
                        // list starts with match Y marked first; afterwards neither is marked, so
                        // they read as one group.
                        if (!firstSection.isHeader()) {
                            // first new item continues the last shown section
                            if (firstSection.isFirst()) {
                                firstSection.setFirst(false);
                            }
                            List<SportMatchSection> shownSections = merger.currentSections;
                            // Assumes the shown list is non-empty. AFTER queries come only from
                            // loadLaterMatches, which issues one only after reading a header from
                            // the list.
                            SportMatchSection lastSection = shownSections.get(shownSections.size() - 1);
                            if (lastSection.isLast()) {
                                lastSection.setLast(false);
                            }
                        }
                    }
                    List<SportMatchSection> mergedSections = merger.latestSections;
                    AppExecutors.mainHandler.post(() -> {
                        // show data source footer if no more data in latestSections
                        if (mergedSections.isEmpty()) {
                            showDataSourceFooter(dataSource);
                            return;
                        }
                        // The tail item's last flag may have changed, so it is redrawn. This runs
                        // before addAll, so currentSections.size() - 1 still indexes the old last
                        // item.
                        if (!mergedSections.get(0).isHeader()) {
                            // disable last item insert animation and refresh in recyclerView
                            RecyclerView rcvSport = adapter.getRecyclerViewOrNull();
                            if (rcvSport == null) {
                                throw new IllegalStateException("Please get it after onAttachedToRecyclerView()");
                            }
                            rcvSport.setItemAnimator(null);
                            adapter.refreshItem(currentSections.size() - 1);
                        }
                        adapter.getData().addAll(mergedSections);
                        // insertStart is the old size. For example, 10 shown plus 4 added gives
                        // 14, so insertStart is 10, and the range is notified from 11 when a
                        // header layout is present.
                        int insertStart = adapter.getData().size() - mergedSections.size();
                        adapter.notifyItemRangeInserted((adapter.hasHeaderLayout() ? 1 : 0) + insertStart,
                                mergedSections.size());
                        adapter.onDataSizeChanged(mergedSections.size());
                    });
                });
                break;
            default:
                break;
        }
    }

    /**
     * Reads the first item's header as the earliest shown date. An empty list or empty header
     * restarts with REALTIME, and a header that yields no date just ends the refresh.
     */
    public final void loadEarlierMatches(RefreshLayout refreshLayout) {
        String dateInfo = adapter.getData().isEmpty() ? "" : adapter.getData().get(0).getHeader();
        if (dateInfo.isEmpty()) {
            // nothing shown yet: load the current matches
            queryMatches(TimingType.REALTIME, "");
            return;
        }
        SimpleDateFormat sdfStr = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sdfDate.setTimeZone(TimeZone.getDefault());
        String minSectionDate = "";
        if (dateInfo != null && !dateInfo.isEmpty()) {
            try {
                // The header is parsed and formatted in the default zone, so "20240105" stays
                // "2024-01-05".
                sdfStr.setTimeZone(TimeZone.getDefault());
                Date date = sdfStr.parse(dateInfo);
                if (date != null) {
                    minSectionDate = sdfDate.format(date);
                }
            } catch (ParseException e) {
                minSectionDate = "";
            }
        }
        // No query is made here, so the refresh is finished directly or the pull-down indicator
        // stays open.
        if (minSectionDate.isEmpty()) {
            refreshLayout.finishRefresh();
        } else {
            queryMatches(TimingType.BEFORE, minSectionDate);
        }
    }

    /**
     * Takes the header at adapter.stickyHeaderIndex, turns it from yyyyMMdd into yyyy-MM-dd and
     * queries AFTER that date. When no date can be read, load-more is finished without a query.
     */
    public final void loadLaterMatches(RefreshLayout refreshLayout) {
        int headerIndex = adapter.stickyHeaderIndex;
        int lastIndex = adapter.getData().size() - 1;
        // An index past the end yields no date. With an empty list, lastIndex is -1, so any index
        // of 0 or more gives "".
        String dateInfo = lastIndex < headerIndex ? "" : adapter.getData().get(headerIndex).getHeader();
        SimpleDateFormat sdfStr = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        sdfDate.setTimeZone(TimeZone.getDefault());
        String maxSectionDate = "";
        if (dateInfo != null && !dateInfo.isEmpty()) {
            try {
                sdfStr.setTimeZone(TimeZone.getDefault());
                Date date = sdfStr.parse(dateInfo);
                if (date != null) {
                    maxSectionDate = sdfDate.format(date);
                }
            } catch (ParseException e) {
                maxSectionDate = "";
            }
        }
        if (maxSectionDate.isEmpty()) {
            refreshLayout.finishLoadMore();
        } else {
            queryMatches(TimingType.AFTER, maxSectionDate);
        }
    }

    /**
     * Adds the data source name and logo as a footer and turns refresh off.
     */
    public final void showDataSourceFooter(DataSource dataSource) {
        refreshLayout.setEnableRefresh(false);
        // Inflated with recyclerView as the parent for layout params but not attached; the adapter
        // adds it as a footer.
        View footerView = LayoutInflater.from(this).inflate(
                R.layout.services_item_sport_match_footer, recyclerView, false);
        TextView sourceFromName = footerView.findViewById(R.id.tv_source_from_name);
        sourceFromName.setText(dataSource.getDataSourceFromName());
        ImageView sourceFromLogo = footerView.findViewById(R.id.iv_source_from_logo);
        String imgUrl = dataSource.getDataSourceFromLogo();
        // Glide ties the logo request to this activity's lifecycle.
        Glide.with(this).load(imgUrl).into(sourceFromLogo);
        // Each call adds another footer view below the earlier ones.
        adapter.addFooterView(footerView, -1, LinearLayout.VERTICAL);
        adapter.notifyDataSetChanged();
    }
}
