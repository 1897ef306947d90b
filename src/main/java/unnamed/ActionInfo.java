package unnamed;

/**
 * Pairs a target identifier type with a tag string.
 */
public class ActionInfo {

    public IdentifierType target;

    public String tag;

    public ActionInfo(IdentifierType target, String tag) {
        this.target = target;
        this.tag = tag;
    }

}
