/*
 * Comparator that orders objects by their own compareTo, so both arguments must be Comparable.
 */
package unnamed;

import java.util.Comparator;

public class NaturalComparator implements Comparator {
    public NaturalComparator() {
    }

 @Override
 public int compare(Object a, Object b) {
 return ((Comparable)a).compareTo((Comparable)b);
 }
}
