/*
 * Three timing choices: real time, before or after.
 */
package unnamed;

public enum TimingType {
    REALTIME,
    BEFORE,
    AFTER
}
