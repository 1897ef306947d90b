package unnamed;

/**
 * A log destination taking a name and a value (AndroidLogger writes to the system log, NoOpLogger drops everything).
 */
public interface LogSink {
    void flush();

    void info(String name, Object value);

    void warn(String name, Object value);

    void debug(String name, Object value);

    /** Errors go where warnings go unless the sink says otherwise. */
    default void error(String name, Object value) {
        warn(name, value);
    }

    default void errorWithThrowable(String name, Object value, Throwable throwable) {
        // The throwable is dropped unless a sink overrides this.
        error(name, value);
    }

    /** Traces go where debug lines go unless the sink says otherwise. */
    default void trace(String name, Object value) {
        debug(name, value);
    }

    default void traceWithThrowable(String name, Object value, Throwable throwable) {
        // This also drops the throwable by default.
        trace(name, value);
    }
}
