package com.huawei.hms.framework.common.hianalytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the maker's network-kit HianalyticsHelper: reports run on one background thread;
 * with no analytics service linked, an event goes to the log.
 */
public final class HianalyticsHelper {
    private static final HianalyticsHelper INSTANCE = new HianalyticsHelper();

    private final ExecutorService reportExecutor = Executors.newSingleThreadExecutor();

    private HianalyticsHelper() {
    }

    public static HianalyticsHelper getInstance() {
        return INSTANCE;
    }

    public ExecutorService getReportExecutor() {
        return reportExecutor;
    }

    public void onEvent(Map<String, String> data, String eventId) {
        Log.i("HianalyticsHelper", eventId + " " + data);
    }

    /**
     * Events go to the log, so reporting is on for any context.
     */
    public boolean isEnableReport(Context context) {
        return context != null;
    }
}
