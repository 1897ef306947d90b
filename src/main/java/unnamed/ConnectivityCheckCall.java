/*
 * Callable that builds the connectivity-check URL by appending fixed path text to the configured
 * base URL, with no separator added, and returns the checker's result for the application context.
 */
package unnamed;

import java.util.concurrent.Callable;

public class ConnectivityCheckCall implements Callable {

    public final ConnectivityConfig config;

    public ConnectivityCheckCall(ConnectivityConfig config) {
        this.config = config;
    }

    @Override
    public Object call() throws Exception {
        String url = config.baseUrl + "detectserivce" + "/checkConnectivity";
        return ConnectivityChecker.checkConnectivity(CommonUtils.getAppContext(), url);
    }
}
