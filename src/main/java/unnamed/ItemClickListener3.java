/*
 * Callback that receives the adapter, the clicked view and the item position.
 */
package unnamed;

import android.view.View;

public interface ItemClickListener3 {

    void onItemClick(BaseTrackingAdapter<?, ?> adapter, View view, int position);
}
