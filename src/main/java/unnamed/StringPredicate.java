/*
 * Single-method test that returns true when the given string is accepted.
 */
package unnamed;

public interface StringPredicate
{
    boolean accepts(String value);
}
