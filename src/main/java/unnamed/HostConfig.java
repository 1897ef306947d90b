/*
 * Plain host settings: a host, a port and an alternate port (both 443 by default), and an enabled
 * flag.
 */
package unnamed;

/**
 * 网址配置信息
 */
public class HostConfig {
    public String host;

    public int port = 443;

    public int alternatePort = 443;

    public boolean enabled;

    @Override
    public String toString() {
        return "Host:" + host + ", Port:" + port + ", AlternatePort:" + alternatePort + ", Enable:" + enabled;
    }
}
