/*
 * Joins Sink2 and Subscription into one interface with no members of its own.
 */
package unnamed;

public interface ComparableSource<T> extends Sink2<T>, Subscription {
}
