/*
 * Contract for deciding whether a given class or a Rule is matched.
 */
package unnamed;

public interface ClassFilter {

    boolean matchesType(Class<?> clazz);

    boolean matchesRule(Rule rule);

}
