package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.openalliance.ad.beans.metadata.AppCollection;
import com.huawei.openalliance.ad.beans.server.AppDataCollectionRsp;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Stand-in for the ads SDK's ad server client: posts the app list report as JSON to the ad
 * server of the setting adServer (path ads/appdata) and reads its answer; null when no server is
 * set or it cannot be reached.
 */
public final class AdServerApiImpl implements AdServerApi {
    private static AdServerApiImpl instance;

    private final Context context;

    private AdServerApiImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdServerApiImpl getInstance(Context context) {
        if (instance == null) {
            instance = new AdServerApiImpl(context);
        }
        return instance;
    }

    public AppDataCollectionRsp reportAppDataCollection(List<AppCollection> collections) {
        String server = ((AppConfigImpl) AppConfigImpl.getInstance(context)).getServerAddress(context, "adServer");
        if (TextUtils.isEmpty(server)) {
            HiAdLog.warn("AdServerApiImpl", "no ad server");
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(server + "/ads/appdata").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(collections).getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, AppDataCollectionRsp.class);
            }
        } catch (IOException e) {
            HiAdLog.warn("AdServerApiImpl", "report failed: " + e.getClass().getSimpleName());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
