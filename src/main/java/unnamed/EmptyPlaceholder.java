/*
 * Declares a class with no fields, methods or behavior of its own.
 */
package unnamed;

public class EmptyPlaceholder {
}
