package unnamed;

import com.huawei.dmpbase.DmpBase;

// Switch lookup table for the DmpBase.ConfigKey constants.
public class DmpModeSwitchMap {
    /**
     * Maps each DmpBase.ConfigKey ordinal to a case number starting at 1; if a constant is missing, its
     * entry stays 0.
     */
    public static final int[] $SwitchMap$com$huawei$dmpbase$DmpBase$b = new int[DmpBase.ConfigKey.values().length];

    static {
        try {
            $SwitchMap$com$huawei$dmpbase$DmpBase$b[DmpBase.ConfigKey.ALGORITHMSMODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$huawei$dmpbase$DmpBase$b[DmpBase.ConfigKey.APP_PACKAGENAME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
