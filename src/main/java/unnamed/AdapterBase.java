/*
 * Empty abstract base class, extended by GenericTypeAdapter, declaring no members.
 */
package unnamed;

public abstract class AdapterBase {
}
