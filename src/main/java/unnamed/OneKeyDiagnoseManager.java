package unnamed;

import android.content.Context;

import com.huawei.oneKey.DiagnoseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton. The static context, mediaClient and mode are overwritten on every
 * getInstance call, and all callers share them.
 */
public class OneKeyDiagnoseManager {

    protected interface OneKeyListener {
    }

    public static volatile OneKeyDiagnoseManager instance = null;
    public Thread thread;
    public List<DiagnoseModel> diagnoseModels = new ArrayList<>();
    public OneKeyListener listener;
    public boolean initialized = false;
    public static MediaClient mediaClient;
    public static int mode;
    public static Context context;
    public ConfigHelper configHelper;


    /**
     * Returns a copy, so callers can iterate or change it without touching the manager's own list.
     */
    public List<DiagnoseModel> getDiagnoseModels() {
        List<DiagnoseModel> result = new ArrayList<>();
        result.addAll(diagnoseModels);
        return result;
    }


    public static OneKeyDiagnoseManager getInstance(Context context, MediaClient mediaClient, int mode) {
        PlayerLog.log(1, "Haplayer_OneKeyUtils", "getInstance");

        // context is stored before construction because the constructor reads it for configHelper.
        // Later calls replace context but not configHelper.
        OneKeyDiagnoseManager.context = context;
        if (instance == null) {
            synchronized (OneKeyDiagnoseManager.class) {
                if (instance == null) {
                    instance = new OneKeyDiagnoseManager();
                }
            }
        }

        OneKeyDiagnoseManager.mediaClient = mediaClient;
        OneKeyDiagnoseManager.mode = mode;
        return instance;
    }

    public OneKeyDiagnoseManager() {
        PlayerLog.log(1, "Haplayer_OneKeyUtils", "OneKeyUtils");
        configHelper = ConfigHelper.getInstance(context);
    }

    /**
     * Returns at once; each call starts a new thread that runs AddLogInfoTask with str.
     */
    public final void addLogInfo2(final String str) {
        PlayerLog.log(1, "Haplayer_OneKeyUtils", "addLogInfo()1");

        new Thread(new AddLogInfoTask(this, str)).start();
    }

}
