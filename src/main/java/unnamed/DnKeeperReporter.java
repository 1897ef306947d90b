/*
 * Asks DNKeeper for one host's addresses over HTTP and keeps the answer for later queries. A query
 * first returns any answer in DnsStatistics that still has valid addresses. Otherwise it posts a
 * JSON body to the configured server and parses a 200 reply with parse and readAll. It then
 * records the host, trigger, HTTP code and elapsed time in reportData and sends them off on the
 * analytics executor. A non-empty answer goes into DnsStatistics.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One DNKeeper query: the host's answer still alive in DnsStatistics, or else a POST of
 * {"domain", "trigger"} to the DNKeeper server of the app's setting networkkit_dnkeeper_domain
 * (none set: no answer), answered with {"type", "addressList": [{"value", "type", "ttl" (s)}]}.
 * Each asked query is reported (DnKeeperReportTask2).
 */
public class DnKeeperReporter {
    private static final String TAG = "DNKeeperCallable";

    public final DnsQuery query;

    /**
     * One record for this reporter, filled with the query's figures just before the report task is
     * queued.
     */
    public final HianalyticsBaseData reportData = new NetworkKitAnalyticsData();

    public DnKeeperReporter(DnsQuery query) {
        this.query = query;
    }

    /**
     * Static access to the record, so that the report task given this reporter can read what the
     * query put there.
     */
    public static HianalyticsBaseData getReportData(DnKeeperReporter reporter) {
        return reporter.reportData;
    }

    public DnsResult query() {
        DnsResult known = DnsStatistics.instance.get(query.host);
        // A cached answer whose valid addresses are all gone counts as missing, so the host is
        // asked again.
        if (known != null && !known.getValidAddresses().isEmpty()) {
            return known;
        }
        DnsResult result = new DnsResult();
        String server = NetworkUtils.getProperty("networkkit_dnkeeper_domain");
        // With no server or no host the query returns an empty result at once: nothing is reported
        // and nothing is cached.
        if (TextUtils.isEmpty(server) || TextUtils.isEmpty(query.host)) {
            Logger.println(4, TAG, "no DNKeeper server set, %s not asked", query.host);
            return result;
        }
        // Taken before connecting, so req_total_time covers connect, write and read, and also the
        // time up to a failure.
        long start = System.currentTimeMillis();
        // Stays 0 when an exception comes before getResponseCode, so an error_code of 0 in the
        // report means no HTTP status was received.
        int code = 0;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(server).openConnection();
            connection.setConnectTimeout(DnsUtil.getDefaultTimeout());
            connection.setReadTimeout(DnsUtil.getDefaultTimeout());
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            JSONObject body = new JSONObject().put("domain", query.host).put("trigger", query.trigger);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            code = connection.getResponseCode();
            // Any status other than 200 leaves the empty result made above, and it is still
            // reported with that status.
            if (code == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream()) {
                    result = parse(readAll(in));
                }
            }
        } catch (IOException | JSONException e) {
            Logger.w(TAG, "DNKeeper query failed: " + query.host, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached on success and on failure alike, so every query that was sent is reported; the
        // time is in milliseconds.
        reportData.put("domain", query.host).put("trigger_type", query.trigger)
                .put("error_code", code).put("req_total_time", System.currentTimeMillis() - start);
        HianalyticsHelper.getInstance().getReportExecutor().execute(new DnKeeperReportTask2(this));
        if (!DnsUtil.isResultEmpty(result)) {
            // Only a non-empty answer is cached, so a failed host is asked again on the next
            // query.
            DnsStatistics.instance.put(query.host, result);
        }
        return result;
    }

    private static DnsResult parse(String text) throws JSONException {
        DnsResult result = new DnsResult();
        JSONObject answer = new JSONObject(text);
        // An answer without "type" is taken as "A", and an address without its own type inherits
        // it.
        result.type = answer.optString("type", "A");
        JSONArray addresses = answer.optJSONArray("addressList");
        // A missing addressList gives a result with no addresses instead of an error.
        for (int i = 0; addresses != null && i < addresses.length(); i++) {
            JSONObject item = addresses.getJSONObject(i);
            DnsResult.Address.AddressBuilder builder = new DnsResult.Address.AddressBuilder();
            builder.value = item.getString("value");
            builder.type = item.optString("type", result.type);
            // The server gives seconds; stored in milliseconds, e.g. a ttl of 300 becomes 300000.
            builder.ttl = item.getLong("ttl") * 1000;
            result.addressList.add(builder.build());
        }
        return result;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The whole body is collected before it is decoded, so a UTF-8 character split across two
        // 4096-byte reads still decodes correctly.
        for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
