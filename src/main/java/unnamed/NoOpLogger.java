/*
 * Discards every logging call: each LogSink method has an empty body, and the shared INSTANCE
 * stands wherever a sink is required but no output is wanted.
 */
package unnamed;

public final class NoOpLogger implements LogSink {

  public static final LogSink INSTANCE = new NoOpLogger();

  @Override
  public void trace(String traceName, Object value) {}

  @Override
  public void traceWithThrowable(String traceName, Object value, Throwable throwable) {}

  @Override
  public void debug(String traceName, Object value) {}

  @Override
  public void info(String traceName, Object value) {}

  @Override
  public void warn(String traceName, Object value) {}

  @Override
  public void flush() {}
}
