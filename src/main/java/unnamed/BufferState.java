/*
 * Enum of five named buffer states with no fields or methods.
 */
package unnamed;

public enum BufferState {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
