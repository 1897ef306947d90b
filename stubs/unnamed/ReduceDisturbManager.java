package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's reduce-disturb keeper (the tree calls it ReduceDisturbContext, the name of the audio focus
 * holder): the user's close records and the settings that say how long to show no ads after many closes.
 */
public class ReduceDisturbManager {
    public final UserCloseRecordDao recordDao;

    public final AppConfigImpl configStore;

    public ReduceDisturbManager(Context context) {
        this.recordDao = UserCloseRecordDao.getInstance(context);
        this.configStore = (AppConfigImpl) AppConfigImpl.getInstance(context);
    }
}
