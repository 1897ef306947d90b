/*
 * Session source for URL-connection traffic: the constructor builds a request timer, a response
 * timer and a counter object, and the overridden getters return them as the SessionSource views,
 * along with a fixed type string.
 */
package unnamed;

/**
 * Session source for url connections
 */
public class UrlConnectionSource extends SessionSourceBase {

    public NetworkProbeResult connectionCounter;
    public TimerBase responseTimer;
    public TimerBase requestTimer;

    public UrlConnectionSource() {
        super();
        // The boolean given to ConnectionTimer marks which of the two timers measures the
        // response.
        requestTimer = new ConnectionTimer(false);
        responseTimer = new ConnectionTimer(true);
        connectionCounter = new NetworkProbeResult();
    }

    @Override
    public SessionSource.TimeRange getResponseTimer() {
        return responseTimer;
    }

    @Override
    public SessionSource.TimeRange getRequestTimer() {
        return requestTimer;
    }

    @Override
    public SessionSource.Meta getConnectionCounter() {
        return connectionCounter;
    }

    @Override
    public String getType() {
        return "type_urlconnection";
    }

    /**
     * Timer with a zero baseline whose elapsed value is measure(start, end) minus start, using the
     * start and end held by TimerBase.
     */
    static class ConnectionTimer extends TimerBase {

        public ConnectionTimer(boolean responseTimer) {
            super(responseTimer);
        }

        @Override
        public long getBaseline() {
            return 0;
        }

        @Override
        public long getElapsed() {
            return measure(start, end) - start;
        }
    }
}
