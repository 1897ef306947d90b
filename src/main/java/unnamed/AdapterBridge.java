/*
 * Adapts an AdapterController to AdapterHelper.Callback by holding it as the target.
 */
package unnamed;

public class AdapterBridge implements AdapterHelper.Callback {

    public final AdapterController target;

    public AdapterBridge(AdapterController target) {
        this.target = target;
    }

}
