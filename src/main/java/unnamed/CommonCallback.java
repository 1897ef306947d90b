/*
 * Adds no members of its own and only gives a RunnableTask a separate type.
 */
package unnamed;

public interface CommonCallback extends RunnableTask {
}
