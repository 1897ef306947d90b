package unnamed;

/**
 * Stand-in for the ads SDK's switches of device queries (which system lookups may run again in the background): a
 * query is allowed unless the app's setting "hiad.switch.NAME" says false.
 */
public final class ConfigSwitch {
    private ConfigSwitch() {
    }

    public static boolean isAllowed(String name) {
        return !"false".equalsIgnoreCase(com.huawei.discover.library.base.utils.NetworkUtils.getProperty("hiad.switch." + name));
    }
}
