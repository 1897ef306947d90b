package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.beans.metadata.Precontent;

import java.util.List;

/**
 * Stand-in for the ads SDK's handler of placement pre-contents: each is stored as a placement
 * record (PlacementRecordTask) off the calling thread.
 */
public class PrecontentHandler {
    public final PlacementRecordDao placementDao;

    public PrecontentHandler(Context context) {
        this.placementDao = PlacementRecordDao.getInstance(context);
    }

    public void savePrecontents(List<Precontent> precontents) {
        if (precontents == null) {
            return;
        }
        for (Precontent precontent : precontents) {
            AsyncDispatcher.execute(new PlacementRecordTask(this, precontent));
        }
    }
}
