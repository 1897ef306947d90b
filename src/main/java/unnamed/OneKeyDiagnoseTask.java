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
        // The message is expected to be pipe-separated with at least three fields, and the third
        // is the network type. Fewer fields throws ArrayIndexOutOfBoundsException.
        String[] logInfo = info.split("\\|");
        String netType = logInfo[2];
        DiagnoseModel diagnoseModle = manager.modelParser.parse(netType, logInfo);
        if (diagnoseModle == null) {
            PlayerLog.log(1, "Haplayer_OneKeyUtils", "diagnoseModle object is null");
            return;
        }
        PlayerLog.log(1, "Haplayer_OneKeyUtils", "addLogInfo:" + diagnoseModle.toString());
        manager.diagnoseModels.add(diagnoseModle);
        OneKeyDiagnoseManager.Callback callback = manager.callback;
        if (null != callback){
            ((OneKeyDiagnoseCallback) callback).handler.sendEmptyMessage(0);
        }
    }

}
