/*
 * Two scaling choices, KEEP and FILL, with no fields or behavior.
 */
package unnamed;

public enum ScaleType {
    KEEP,

    FILL
}
