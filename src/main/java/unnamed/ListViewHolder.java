/*
 * Keeps the ListView given to the AutoScrollListener constructor in its own field too.
 */
package unnamed;

import android.widget.ListView;

public class ListViewHolder extends AutoScrollListener {
    public final ListView listView;
    public ListViewHolder(ListView listView) {
        super(listView);
        this.listView = listView;
    }
}
