/*
 * Keeps header names and values in one flat list: each name sits at an even index and its value at
 * the next index. build copies the builder's list and newBuilder copies it back, so a built
 * Headers2 and a Builder never hold the same list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The header lines of a network-kit request or response, in order; a name may repeat.
 */
public final class Headers2 {
    public final List<String> namesAndValues;

    public Headers2(Builder builder) {
        namesAndValues = new ArrayList<>(builder.namesAndValues);
    }

    public int size() {
        // Each header takes two entries, so a list of 6 strings holds 3 headers.
        return namesAndValues.size() / 2;
    }

    public String name(int index) {
        // Header i is at 2i: header 1's name is at position 2 and its value at position 3.
        return namesAndValues.get(index * 2);
    }

    public String value(int index) {
        return namesAndValues.get(index * 2 + 1);
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.namesAndValues.addAll(namesAndValues);
        return builder;
    }

    public static final class Builder {
        public final List<String> namesAndValues = new ArrayList<>();

        public Builder add(String name, String value) {
            namesAndValues.add(name);
            namesAndValues.add(value);
            return this;
        }

        public Headers2 build() {
            return new Headers2(this);
        }
    }
}
