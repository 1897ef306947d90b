package unnamed;

import androidx.lifecycle.LiveData;

import com.huawei.discover.services.sports.data.api.bean.SportMatchRequest;
import com.huawei.discover.services.sports.data.api.bean.SportMatchResponse;
import com.huawei.discover.services.sports.data.api.bean.SportTeamResponse;
import com.huawei.discover.services.sports.data.api.bean.State;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Request declaration for the sports match list; the path names the service through its nsp_svc
 * query parameter.
 */
public interface SportsMatchService {
    @POST("/hiboard/channel/sports/queryMatchList.do?nsp_svc=huawei" +
            ".hiboard.channel.sports.v2.queryMatchList")
    LiveData<State<SportMatchResponse>> querySportMatches(@Body SportMatchRequest req);

    /**
     * The teams that the user follows, by league.
     */
    @POST("/hiboard/channel/sports/queryFollowTeams.do")
    LiveData<State<SportTeamResponse>> queryFollowTeams(@Query("userId") String userId);

    /**
     * Every league and its teams; subscribedStatus "1" marks a team that the user follows.
     */
    @POST("/hiboard/channel/sports/queryLeagues.do")
    LiveData<State<SportTeamResponse>> queryLeagues(@Query("userId") String userId);

    /**
     * The teams (ids) that the user follows from now on, in place of the earlier ones.
     */
    @POST("/hiboard/channel/sports/followTeams.do")
    LiveData<State<Object>> followTeams(@Query("userId") String userId, @Body List<String> teamIds);
}
