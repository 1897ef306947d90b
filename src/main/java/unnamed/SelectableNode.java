package unnamed;

import java.util.HashSet;

public class SelectableNode {
    public int state;
    public HashSet<SelectableNode> children;

    /*Marks this node active and notifies its children.*/
    public void activate() {
        this.state = 1;

        // Only direct children get onActivated and their state is left as is, while deactivate
        // recurses through every descendant.
        for(SelectableNode obj : this.children) {
            obj.onActivated();
        }
    }

    /*Marks this node and all its descendants inactive.*/
    public void deactivate() {
        this.state = 0;

        for(SelectableNode obj : this.children) {
            obj.deactivate();
        }
    }

    /*return true if this node is active, false if not*/
    public boolean isActive() {
        return state == 1;
    }

    public void onActivated() { }

    public SelectableNode() {
        this.state = 0;
        this.children = new HashSet<SelectableNode>(2);
    }
}
