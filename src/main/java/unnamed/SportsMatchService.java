package unnamed;

import androidx.lifecycle.LiveData;

import com.huawei.discover.services.sports.data.api.bean.SportMatchRequest;
import com.huawei.discover.services.sports.data.api.bean.SportMatchResponse;
import com.huawei.discover.services.sports.data.api.bean.State;

/**
 * Request declaration for the sports match list; the path names the service through its nsp_svc
 * query parameter.
 */
public interface SportsMatchService {
    @RequestPath("/hiboard/channel/sports/queryMatchList.do?nsp_svc=huawei" +
            ".hiboard.channel.sports.v2.queryMatchList")
    LiveData<State<SportMatchResponse>> querySportMatches(@JsonBody SportMatchRequest req);
}
