/*
 * Custom ConstraintLayout that inflates a match row and fills it from a SportMatch: league and
 * round as the title, a score or start date, a status label, and each team's name and logo. The
 * constructor must finish first, because it builds both formatters, inflates the layout, reads the
 * forServiceCard attribute and finds the child views that bindMatch writes into. bindMatch picks
 * one of three layouts: not started or deferred, progressing, or otherwise completed. Each branch
 * sets the status text, size, color and background again, and a click on the first child opens the
 * match web page through ARouter.
 */
package com.huawei.discover.services.sports.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.sports.model.SportMatch;

import java.util.Locale;

import unnamed.DateFormatter;
import unnamed.ThrottleGate;

/**
 * Show information of sports match.
 */
public class SportMatchView extends ConstraintLayout {
    public final DateFormatter dateFormatter;
    public final DateFormatter timeFormatter;

    /**
     * If SportMatchView is used on a service card, the score view stays visible even if the match has not started.
     */
    public boolean forServiceCard;

    public TextView matchNameView;

    public TextView scoreView;

    public TextView statusView;

    public ImageView homeLogoView;

    public TextView homeNameView;

    public ImageView awayLogoView;

    public TextView awayNameView;

    public View lineView;

    public SportMatchView(Context context) {
        this(context, null, 0);
    }

    public SportMatchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportMatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both formatters share the pattern yyyyMMddHHmmssSSS and differ only in the resource
        // pattern passed second. One yields the date for scoreView, the other the time for
        // statusView.
        dateFormatter = new DateFormatter("yyyyMMddHHmmssSSS", context.getString(R.string.services_sport_match_format_pattern_date));
        timeFormatter = new DateFormatter("yyyyMMddHHmmssSSS", context.getString(R.string.services_sport_match_format_pattern_time));
        // The layout is inflated with attachToRoot true before the findViewById calls below, which
        // need those views to already be in this view.
        LayoutInflater.from(context).inflate(R.layout.services_sport_layout_sport_match_view, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SportMatchView);
        // Defaults to false when the attribute is absent. recycle releases the TypedArray once
        // this single value has been read.
        forServiceCard = typedArray.getBoolean(R.styleable.SportMatchView_forServiceCard, false);
        typedArray.recycle();

        matchNameView = findViewById(R.id.tv_match_name);
        scoreView = findViewById(R.id.tv_match_score);
        statusView = findViewById(R.id.tv_match_status);
        homeLogoView = findViewById(R.id.iv_home_team_logo);
        homeNameView = findViewById(R.id.tv_home_team_name);
        awayLogoView = findViewById(R.id.iv_away_team_logo);
        awayNameView = findViewById(R.id.tv_away_team_name);
        lineView = findViewById(R.id.view_line);

        setClickable(true);
        setFocusable(true);
    }

    public final void bindMatch(SportMatch sportMatch) {
        SportMatch.MatchTeam homeTeam = sportMatch.getHomeTeam();
        SportMatch.MatchTeam awayTeam = sportMatch.getAwayTeam();
        // Built before the state check, so it serves as the shown score or as the fallback for an
        // empty date. For example, home score 2 and away score 1 give "2  :  1".
        String score = String.format(Locale.ENGLISH, "%s  :  %s", homeTeam.getScore(), awayTeam.getScore());
        String matchName = sportMatch.getMatchLeagueName();
        String roundName = sportMatch.getRound();
        // The round is added only when non-null and non-empty; the resource string takes the
        // league name and then the round as its two arguments.
        if (roundName != null && !roundName.isEmpty()) {
            matchName = String.format(Locale.ENGLISH,
                NetworkUtils.getApplication().getString(R.string.services_sport_match_league_name),
                matchName, roundName);
        }

        matchNameView.setText(matchName);
        if (sportMatch.isNotStarted() || sportMatch.isDefer()) {
            boolean isMatchDateTimeFormatted = false;
            String matchDate = dateFormatter.format(sportMatch.getStartDate());
            if (!matchDate.isEmpty()) {
                isMatchDateTimeFormatted = true;
            }
            // Falls back to the score text when the date formatter returns an empty string for
            // startDate.
            scoreView.setText(isMatchDateTimeFormatted ? matchDate : score);
            scoreView.setTextColor(NetworkUtils.getApplication().getColor(R.color.black_alpha_90));
            scoreView.setTextSize(20);
            // Outside a service card the score or date line is hidden, and the status text grows
            // to 20 instead of 13.
            scoreView.setVisibility(forServiceCard ? VISIBLE : GONE);
            NetworkUtils.setAutoSizeText(scoreView, 18, 20);
            statusView.setTextSize(forServiceCard ? 13 : 20);
            statusView.setBackground(null);
            // Red delay text replaces the start time; otherwise statusView shows the time part of
            // startDate.
            if (sportMatch.isDefer()) {
                statusView.setTextColor(NetworkUtils.getApplication().getColor(R.color.services_c_FFE45252));
                statusView.setText(NetworkUtils.getApplication().getString(R.string.services_sport_match_delay));
            } else {
                statusView.setTextColor(NetworkUtils.getApplication().getColor(R.color.black_alpha_90));
                String matchTime = timeFormatter.format(sportMatch.getStartDate());
                statusView.setText(matchTime);
            }
        } else if (sportMatch.isProgressing()) {
            scoreView.setVisibility(VISIBLE);
            scoreView.setTextColor(NetworkUtils.getApplication().getColor(R.color.services_c_FFE45252));
            scoreView.setTextSize(30);
            scoreView.setText(score);
            NetworkUtils.setAutoSizeText(scoreView, 18, 30);
            String status = NetworkUtils.getApplication().getString(R.string.services_sport_match_progressing);
            statusView.setText(status);
            statusView.setTextSize(10);
            statusView.setTextColor(NetworkUtils.getApplication().getColor(R.color.white));
            statusView.setBackground(NetworkUtils.getApplication().getDrawable(R.drawable.services_shape_sport_match_progressing_bg));

            // Padding is set only in this branch, to suit the pill background. The other branches
            // leave statusView with whatever padding it already has.
            final int padding = NetworkUtils.dpToPx(8.0F);
            final int paddingVertical = NetworkUtils.dpToPx(3.0F);
            statusView.setPadding(padding, paddingVertical, padding, paddingVertical);
        } else {
            scoreView.setVisibility(VISIBLE);
            scoreView.setTextColor(NetworkUtils.getApplication().getColor(R.color.black_alpha_40));
            scoreView.setTextSize(30);
            scoreView.setText(score);
            NetworkUtils.setAutoSizeText(scoreView, 18, 30);
            String status = NetworkUtils.getApplication().getString(R.string.services_sport_match_complete);
            statusView.setTextSize(10);
            statusView.setTextColor(NetworkUtils.getApplication().getColor(R.color.black_alpha_40));
            statusView.setText(status);
            statusView.setBackground(null);
        }
        homeNameView.setText(homeTeam.getTeamName());
        Glide.with(getContext()).load(homeTeam.getTeamLogo()).into(homeLogoView);
        awayNameView.setText(awayTeam.getTeamName());
        Glide.with(getContext()).load(awayTeam.getTeamLogo()).into(awayLogoView);

        // The listener is set on the first child rather than on this view. Each bind replaces it,
        // so it always captures the current sportMatch.
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(v -> {
                // A throttled click is dropped. An allowed click still stops when webUrl is empty,
                // while deeplink is passed along even if empty.
                if (!ThrottleGate.isThrottled()) {
                    String webUrl = sportMatch.getWebUrl();
                    String deeplink = sportMatch.getDeepLinkUrl();
                    if (TextUtils.isEmpty(webUrl)) {
                        return;
                    }
                    ARouter.getInstance().build("/services/main/sport/match/webpage")
                            .withString("webUrl", webUrl)
                            .withString("deepLinkUrl", deeplink)
                            .navigation();
                }
            });
        }
    }

    /**
     * Calls performClick for every touch event it receives, whatever its action, and returns true
     * so the event is consumed here.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Puts the background on the first child instead of on this view; with no child, the call does
     * nothing.
     */
    @Override
    public void setBackgroundResource(int resId) {
        if (getChildCount() > 0) {
            getChildAt(0).setBackgroundResource(resId);
        }
    }

    /**
     * GONE takes the divider out of the layout instead of leaving empty space where it was.
     */
    public final void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
    }

}
