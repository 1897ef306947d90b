package com.huawei.discover.services.sports.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Wrapper of SportLeague.
 */
@Keep
public class SportWrapper {
    /**
     * User following team total count of all sport.
     */
    public int followedCount;

    /**
     * Leagues of sports.
     */
    public List<SportLeague> sportLeagues;

    /**
     * Stored value only; it is not the sum of followCount over sportLeagues unless the setter is
     * given that.
     */
    public int getFollowedCount() {
        return followedCount;
    }

    /**
     * May be null if never set.
     */
    public List<SportLeague> getSportLeagues() {
        return sportLeagues;
    }

    public void setFollowedCount(int followedCount) {
        this.followedCount = followedCount;
    }

    public void setSportLeagues(List<SportLeague> sportLeagues) {
        this.sportLeagues = sportLeagues;
    }

}
