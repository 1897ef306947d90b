/*
 * Sends report payloads to an ordered list of addresses kept for each policy id, falling back to
 * later addresses when one fails. init builds a NamedGroup of ReportAddress entries for a policy
 * id and stores it in the shared concurrent map. report looks that group up and posts to its
 * addresses in list order. Each address counts its failures and is skipped once it reaches 5. A
 * lazily created single instance is shared through getInstance.
 */
package unnamed;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 上报代理类，代理管理多个上报实例
 */
public final class ReportManager2 {
    public static ReportManager2 instance;

    public Map<String, NamedGroup> instances = new ConcurrentHashMap<>();

    /**
     * 上报接口，根据传入的数据和上报点
     *
     * @param reportData 需要上报数据
     * @param header 上报包头
     * @param policyId 上报点
     * @return HttpResponse 返回HTTP数据包
     */
    public HttpResponse2 report(byte[] reportData, Map<String, String> header, String policyId) {
        NamedGroup instance = instances.get(policyId);
        if (instance == null) {
            AppLog.info("ReportManager", "report instance is null");
            // With no group registered for policyId, nothing is sent and -100 is returned.
            return new HttpResponse2(-100, "");
        }

        for (int index = 0; index < instance.children.size(); index++) {
            ReportAddress address = instance.children.get(index);
            // Addresses with 5 or more recorded failures are skipped, and report never lowers the
            // count.
            if (address.failureCount < 5) {
                HttpResponse2 resp = NetworkUtils.postRequest(address.address, reportData, header);
                AppLog.info("ReportInstance", "response code : " + resp.code);

                // 仅在返回-104时计为失败并尝试下一个地址
                if (-104 != resp.code) {
                    return resp;
                }
                // Only a -104 response reaches this line. For example, the fifth -104 from one
                // address raises its count to 5, so later reports skip that address.
                address.failureCount++;

            } else {
                AppLog.info("ReportInstance " + instance.name,
                        "No." + index + " address failed more than 5 times. Try with backup address...");
            }
        }

        AppLog.info("ReportInstance " + instance.name, "All backup address not valid.");
        // Returned when every address was skipped or answered -104, and also when the group has no
        // addresses.
        return new HttpResponse2(-107, "");
    }

    /**
     * 初始化上报的策略id和url
     *
     * @param policyId 策略id，和上报点唯一对应的一个id
     * @param urls 上报的url
     */
    public synchronized void init(String policyId, String[] urls) {
        AppLog.info("HiAnalytics/event", "ReportManager:init instance with url");

        NamedGroup child = new NamedGroup(policyId);
        int length = urls.length;
        for (int index = 0; index < length; index++) {
            child.children.add(new ReportAddress(urls[index]));
        }

        // Calling init again with the same policy id replaces the whole group, including its
        // failure counts.
        instances.put(policyId, child);
    }

    /**
     * 获取上报代理类实例
     *
     * @return 返回ReportManager的实例
     */
    public static ReportManager2 getInstance() {
        // This check is unsynchronized; createInstance repeats it under the class lock, so only
        // one instance is created.
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    /**
     * 创建实例
     */
    public synchronized static void createInstance() {
        if (instance == null) {
            instance = new ReportManager2();
        }
    }
}
