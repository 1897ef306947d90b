package unnamed;

import androidx.lifecycle.LiveData;

import com.huawei.discover.services.sports.data.api.bean.SportMatchRequest;
import com.huawei.discover.services.sports.data.api.bean.SportMatchResponse;
import com.huawei.discover.services.sports.data.api.bean.SportTeamResponse;
import com.huawei.discover.services.sports.data.api.bean.State;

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
}
