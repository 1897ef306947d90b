/*
 * Two kinds of extra: fingerprint and subtitle.
 */
package unnamed;

public enum ExtraKind {
    FINGER_PRINT, SUBTITLE;
}
