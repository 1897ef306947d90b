package unnamed;

/**
 * Stand-in for the ads SDK's permission entry of an app: a group title (type 0) or a permission
 * under it (type 1), with its name.
 */
public class PermissionItem {
    private final String name;

    private final int type;

    public PermissionItem(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
