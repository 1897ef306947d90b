package android.securitydiagnose;

import com.huawei.android.util.NoExtAPIException;

/**
 * Stand-in for the maker's system security diagnosis service: on a phone without it, asking for it throws NoExtAPIException.
 */
public final class HwSecurityDiagnoseManager {
    private HwSecurityDiagnoseManager() {
    }

    public static HwSecurityDiagnoseManager getInstance() {
        throw new NoExtAPIException("HwSecurityDiagnoseManager is not on this device");
    }

    public int getStpStatusByCategory(int category, boolean inDetail, boolean withHistory, StpExtraStatusInfo info) {
        throw new NoExtAPIException("HwSecurityDiagnoseManager is not on this device");
    }

    public static class StpExtraStatusInfo {
    }
}
