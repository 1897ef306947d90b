/*
 * Builds a DiagnoseModel from one pipe-separated log line and appends it to the manager's list. If
 * a listener is set, it then sends message 0 to that listener's handler.
 */
package unnamed;

import com.huawei.oneKey.DiagnoseModel;

public class OneKeyDiagnoseTask implements Runnable {
    public final OneKeyDiagnoseManager manager;
    public final String info;

    public OneKeyDiagnoseTask(OneKeyDiagnoseManager diagnoseManager, String msg) {
        this.manager = diagnoseManager;
        this.info = msg;
    }

    public void run() {
        // Needs at least three fields, the third being the network type; "x|y|wifi" gives "wifi".
        String[] logInfo = info.split("\\|");
        String netType = logInfo[2];
        DiagnoseModel diagnoseModle = manager.configHelper.getDiagnoseModel(netType, logInfo);
        if (diagnoseModle == null) {
            ErrorLogger.printLog(1, "Haplayer_OneKeyUtils", "diagnoseModle object is null");
            return;
        }
        ErrorLogger.printLog(1, "Haplayer_OneKeyUtils", "addLogInfo:" + diagnoseModle.toString());
        // Adds lock on the manager's list itself, so they stay ordered with other code locking it.
        synchronized (manager.diagnoseModels) {
            manager.diagnoseModels.add(diagnoseModle);
        }
        OneKeyDiagnoseManager.OneKeyListener callback = manager.callback;
        if (null != callback){
            ((OneKeyUiHolder) callback).handler.sendEmptyMessage(0);
        }
    }

}
