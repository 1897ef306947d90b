/*
 * Handles the dialog click for a refused calendar appointment. It logs a warning and sets the
 * host's appointment state to 4 with the failure string for its content id. It then reports state
 * 4 for the appointment id to the host's listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.huawei.openalliance.ad.R;

public class AppointFailedClickListener implements DialogInterface.OnClickListener {
    public final CalendarAppointHandler host;

    public AppointFailedClickListener(CalendarAppointHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HiAdLog.warn("IPPSAppointJs", "appoint failed: not allowed");
        CalendarAppointHandler.updateAppointState(this.host, CalendarAppointHandler.getContentId(host), 4, R.string.hiad_calender_appoint_failed);
        CalendarAppointHandler.getListener(host).notifyResult(CalendarAppointHandler.getAppointId(host), 4);
    }
}
