/*
 * Pairs a DeviceIdType target with a string tag, both public and mutable.
 */
package unnamed;

public class ActionInfo {

    public DeviceIdType target;

    public String tag;

    public ActionInfo(DeviceIdType target, String tag) {
        this.target = target;
        this.tag = tag;
    }

}
