/*
 * Lazily created singleton that keeps a lock-guarded list of diagnose models and a config helper.
 * getInstance stores context, client and mode in static fields on every call and creates the
 * instance with double-checked locking on a volatile field. addLogInfo2 hands each string to
 * OneKeyDiagnoseTask on a new thread of its own.
 */
package unnamed;

import android.content.Context;

import com.huawei.oneKey.DiagnoseModel;

import java.util.ArrayList;
import java.util.List;

public class OneKeyDiagnoseManager {

    public interface OneKeyListener {
    }

    public static volatile OneKeyDiagnoseManager instance = null;
    public Thread thread;
    public List<DiagnoseModel> diagnoseModels = new ArrayList<>();
    public OneKeyListener listener;
    // The diagnose popup that is told when a model is added
    public OneKeyListener callback;
    // Polling of the player's one-key data runs while this is set
    public volatile boolean running = false;
    public static int playerId;
    public boolean initialized = false;
    public static MediaClient mediaClient;
    public static int mode;
    public static Context context;
    public DiagnoseConfigHelper configHelper;


    public List<DiagnoseModel> getDiagnoseModels() {
        // Returns a copy taken under the list's lock, so later changes to the shared list don't
        // show in it.
        List<DiagnoseModel> result = new ArrayList<>();
        synchronized (diagnoseModels) {
            result.addAll(diagnoseModels);
        }
        return result;
    }


    public static OneKeyDiagnoseManager getInstance(Context context, MediaClient mediaClient, int mode) {
        ErrorLogger.printLog(1, "Haplayer_OneKeyUtils", "getInstance");

        // Set before creation because the constructor reads this static context; later calls
        // replace it, but the existing instance keeps its first helper.
        OneKeyDiagnoseManager.context = context;
        if (instance == null) {
            synchronized (OneKeyDiagnoseManager.class) {
                if (instance == null) {
                    instance = new OneKeyDiagnoseManager();
                }
            }
        }

        // Replaced on every call, even when the instance already exists.
        OneKeyDiagnoseManager.mediaClient = mediaClient;
        OneKeyDiagnoseManager.mode = mode;
        return instance;
    }

    public OneKeyDiagnoseManager() {
        ErrorLogger.printLog(1, "Haplayer_OneKeyUtils", "OneKeyUtils");
        configHelper = DiagnoseConfigHelper.getInstance(context);
    }

    /**
     * Returns at once; each call starts a new thread that runs OneKeyDiagnoseTask with str.
     */
    public final void addLogInfo2(final String str) {
        ErrorLogger.printLog(1, "Haplayer_OneKeyUtils", "addLogInfo()1");

        new Thread(new OneKeyDiagnoseTask(this, str)).start();
    }

}
