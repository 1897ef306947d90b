package unnamed;

/**
 * A section of a ServiceResponse's payload, holding one entry (a ListEntry where the answer is a list of values).
 */
public class PayloadSection {
    public Entry entry;

    /**
     * Returns the field as is, so null when no entry was set.
     */
    public Entry getEntry() {
        return entry;
    }

    /** An entry of a section. */
    public interface Entry {
    }
}
