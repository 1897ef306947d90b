package unnamed;

/**
 * Class Kind
 *
 */

public enum ClassKind {
    /**
     * Declaration order fixes the ordinals: CLASS is 0, NamedClass is 1.
     */
    CLASS,
    NamedClass
}
