/*
 * Immutable two-value holder with equality on both parts, null-tolerant hashing and a readable
 * text form.
 */
package unnamed;

public class Pair2<F, S> {
    public final F first;
    public final S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        } else {
            Pair2<?, ?> p = (Pair2<?, ?>)o;
            return DrawableUtil.isEqual(p.first, this.first) && DrawableUtil.isEqual(p.second, this.second);
        }
    }

    @Override
    public int hashCode() {
        int firstHash;
        if (this.first == null) {
            // A null part contributes 0, so Pair2(null, null) hashes to 0.
            firstHash = 0;
        } else {
            firstHash = this.first.hashCode();
        }

        int secondHash;
        if (this.second == null) {
            secondHash = 0;
        } else {
            secondHash = this.second.hashCode();
        }

        // XOR makes swapped pairs collide: Pair2(1, 2) and Pair2(2, 1) both hash to 1 ^ 2 = 3, and
        // a pair of two equal values hashes to 0.
        return firstHash ^ secondHash;
    }

    @Override
    public String toString() {
        // Example: Pair2("a", null) prints as Pair{a null}.
        StringBuilder builder = StringUtils2.newBuilder("Pair{");
        builder.append(String.valueOf(this.first));
        builder.append(" ");
        builder.append(String.valueOf(this.second));
        builder.append("}");
        return builder.toString();
    }
}
