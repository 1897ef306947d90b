package standin;

import java.io.IOException;

/**
 * Starts the stand-in server with every area's paths and points the app's settings at it. Used
 * by the start and by the tests.
 */
public final class StandIns {
    private StandIns() {
    }

    public static StandInServer startAll() throws IOException {
        StandInServer server = StandInServer.start();
        AccountStandIn.install(server);
        ServicesStandIn.install(server);
        MeSearchStandIn.install(server);
        return server;
    }
}
