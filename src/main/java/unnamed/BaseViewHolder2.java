/*
 * Base list holder that keeps a weak reference to its item view, leaves bind to subclasses and
 * offers empty show and hide hooks to override.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public WeakReference<View> viewRef;

    public BaseViewHolder2(View itemView) {
        super(itemView);
        viewRef = new WeakReference<>(itemView);
    }

    public abstract void bind();

    public void onShow() {

    }

    public void onHide() {

    }

}
