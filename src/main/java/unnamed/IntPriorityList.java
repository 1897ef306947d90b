/*
 * A list of Integers that starts with two entries, 3 then 1.
 */
package unnamed;

import java.util.ArrayList;

public final class IntPriorityList extends ArrayList<Integer> {
    public IntPriorityList() {
        add(3);
        add(1);
    }
}
