/*
 * Declares no fields, methods or constructors and carries no state.
 */
package unnamed;

public class Placeholder {
}
