package app.trace;

/**
 * A filter for {@link StackTraceElement}s.
 */
public interface StackTraceFilter {
  /**
   * Filters the given stack trace.
   *
   * @param stackTrace the stack trace.
   * @return the filtered stack trace.
   */
  StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
