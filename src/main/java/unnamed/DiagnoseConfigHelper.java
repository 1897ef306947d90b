/*
 * Loads a JSON array of diagnosis entries from the app's assets once, keeps them in a map keyed by
 * traceId, and hands out a model built from a stored entry plus caller parameters. One shared
 * instance is created lazily under a lock, and lookups are synchronized.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.huawei.oneKey.DiagnoseModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 健康检测配置文件帮助类
 *
 */
public class DiagnoseConfigHelper {
    
    private static final String TAG = "Haplayer_SqmLiteHelp";
    
    private static final String FILE_NAME = "diagnose.txt";
    
    /**
     * Volatile, so the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile DiagnoseConfigHelper instance;
    
    public static final InstanceLock lock = new InstanceLock();
    
    public Context context;
    
    /**
     * Keeps the raw asset text after loading, even when it failed to parse.
     */
    public String diagnoseJson = null;
    
    /**
     * 按traceId存储的诊断配置
     */
    public Map<String, DiagnoseRecord> models = new HashMap<String, DiagnoseRecord>();
    
    /**
     * 构造方法，读取并解析assets中的诊断配置
     */
    public DiagnoseConfigHelper(Context context) {
        
        Log.i("Haplayer_SqmLiteHelp", "SqmLiteHelp1");
        this.context = context;
        
        StringBuilder sb = new StringBuilder();
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(this.context.getAssets().open(FILE_NAME), "UTF-8");
            char[] chars = new char[8 * 1024];
            int len = 0;
            // Reads in 8K-character chunks until read returns -1 at end of stream.
            while ((len = isr.read(chars)) > 0) {
                sb.append(chars, 0, len);
            }
        } catch (IOException e) {
            // A read failure is only logged; whatever text was read is still parsed below, and a
            // parse error leaves the map empty or partly filled.
            Log.w(TAG, "readAssetFile: " + e.getMessage());
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException e) {
                    Log.w(TAG, "readAssetFile: " + e.getMessage());
                }
            }
        }
        diagnoseJson = sb.toString();
        try {
            JSONArray jsonArray = new JSONArray(diagnoseJson);
            JSONObject jsonObj = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                // An element that is not a JSON object makes this cast throw ClassCastException,
                // which the JSONException handler does not catch.
                jsonObj = (JSONObject) jsonArray.get(i);
                DiagnoseRecord rc = new DiagnoseRecord();
                // Every key is required; a missing one throws JSONException, stops the loop and
                // keeps only the records added before it.
                rc.traceId = jsonObj.getString("traceId");
                rc.errorCode = jsonObj.getInt("errorCode");
                rc.description = jsonObj.getString("description");
                rc.descriptionEnglish = jsonObj.getString("descriptionEnglish");
                rc.solution = jsonObj.getString("solution");
                rc.solutionEnglish = jsonObj.getString("solutionEnglish");
                rc.status = jsonObj.getString("status");
                // A repeated traceId replaces the earlier entry, so the last one in the file wins.
                models.put(rc.traceId, rc);
            }
        } catch (JSONException e) {
            Log.w(TAG, "SqmLiteHelp1:" + e.getMessage());
        }
        
    }
    
    /**
     * 获取单例
     *
     * @param context 上下文
     * @return 单例
     */
    public static DiagnoseConfigHelper getInstance(Context context) {
        // Double-checked locking: only the first caller's context is used, and later contexts are
        // ignored.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DiagnoseConfigHelper(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * 按traceId获取诊断信息
     *
     * @param traceId 诊断项id
     * @param params 诊断参数
     * @return 诊断信息，未配置时返回null
     */
    public synchronized DiagnoseModel getDiagnoseModel(String traceId, String[] params) {
        DiagnoseRecord rc = models.get(traceId);
        // Returns null when the traceId was not in the loaded file.
        return rc != null ? new DiagnoseModel(rc, params) : null;
    }
    
}
