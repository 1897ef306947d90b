/*
 * Gives every item of the list a 16 dp bottom offset and also gives the item at adapter position 0
 * a 16 dp top offset. For example, item 0 gets 16 dp above and below, and item 1 gets 0 above and
 * 16 below, so neighbouring items are 16 dp apart.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.ServicesFragment;

/**
 * Adds vertical spacing around the items of the services list.
 */
public class ServicesItemDecoration extends RecyclerView.ItemDecoration {
    public ServicesItemDecoration(ServicesFragment servicesFragment) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = NetworkUtils.dpToPx(16.0F);
        }
        outRect.bottom = NetworkUtils.dpToPx(16.0F);
    }
}
