package standin;

import java.io.IOException;

/**
 * Starts the stand-in server with every area's paths and points the app's settings at it, once a
 * process (the app's singletons keep the addresses they were given). Used by the start and by the
 * tests.
 */
public final class StandIns {
    private StandIns() {
    }

    private static StandInServer running;

    public static synchronized StandInServer startAll() throws IOException {
        if (running != null) {
            return running;
        }
        StandInServer server = StandInServer.start();
        running = server;
        AccountStandIn.install(server);
        ServicesStandIn.install(server);
        MeSearchStandIn.install(server);
        NewsStandIn.install(server);
        ExpressStandIn.install(server);
        SportsStandIn.install(server);
        AdsStandIn.install(server);
        return server;
    }
}
