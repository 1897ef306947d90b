/*
 * Stateless implementation of IntValueTaskFactory, built from an int.
 */
package unnamed;

public class IntValueTask implements IntValueTaskFactory {

    public IntValueTask(int i) {
    }
}
