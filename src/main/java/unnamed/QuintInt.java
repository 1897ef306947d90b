/*
 * Holds no state; the constructor accepts five int values and keeps none.
 */
package unnamed;

public final class QuintInt {
   public QuintInt(int a, int b, int c, int d, int e) {
   }
}
