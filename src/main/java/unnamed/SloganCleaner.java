/*
 * Deletes a slogan record together with its local file. The constructor keeps the application
 * context and obtains its stores from singletons keyed by context. deleteSlogan looks the record
 * up by content ID, removes the file at its stored path when that path is non-blank and exists,
 * then deletes the row.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.SloganRecord;

import java.io.File;
import java.util.List;

public class SloganCleaner implements CacheCleaner {
    public static final String TAG = "uba";
    public List<SloganRecord> sloganRecords;
    public List<String> slogans;
    public ClearableDao sloganStore;
    public Context appContext;
    public PermissionService fileStore;
    public AppConfig configStore;

    public SloganCleaner(Context context, List<SloganRecord> sloganRecords, List<String> slogans) {
        this.appContext = context.getApplicationContext();
        this.sloganRecords = sloganRecords;
        this.slogans = slogans;
        this.sloganStore = SloganDao.getInstance(context);
        this.fileStore = PermissionRemote.getInstance(context);
        this.configStore = AppConfigImpl.getInstance(context);
    }

    public void deleteSlogan(String contentId) {
        SloganRecord sloganToDel = ((SloganDao) this.sloganStore).querySloganById(contentId);
        // An unknown ID leaves both the file and the database untouched.
        if (sloganToDel == null) {
            return;
        }
        String sloganLocalUrl = sloganToDel.getUrl();
        if (!AdCommonUtils.isBlank(sloganLocalUrl)) {
            File sloganFile = new File(sloganLocalUrl);
            if (sloganFile.exists()) {
                AdCommonUtils.deleteFileQuietly(sloganFile);
            }
        }
        ((SloganDao) this.sloganStore).deleteById(contentId);
    }

}
