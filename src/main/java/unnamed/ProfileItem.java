package unnamed;

/**
 * One profile of the profile list: avatar, name, description and whether it is the chosen one.
 */
public class ProfileItem {
    public int avatarRes;
    public String name;
    public String desc;
    public boolean selected;

    /**
     * The same flag as the public selected field, which callers may also read or set directly.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
