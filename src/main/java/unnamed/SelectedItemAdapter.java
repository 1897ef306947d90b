/*
 * RecyclerView adapter that shows each string in items as the text of one row inflated from
 * me_item_selected. Holders look up their TextView once, and binding only sets its text.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.me.R;

import java.util.ArrayList;
import java.util.List;

public class SelectedItemAdapter extends RecyclerView.Adapter {
    public List<String> items = new ArrayList<>();
    public Context context;

    public SelectedItemAdapter(Context context, List<String> items) {
        this.context = context;
        // Stores the caller's list itself in place of the default empty list; a null argument
        // makes getItemCount throw.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // The cast holds because onCreateViewHolder in this adapter creates only ItemViewHolder
        // instances.
        ItemViewHolder holder = (ItemViewHolder) vh;
        holder.textView.setText(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the row's root view are not applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.me_item_selected, null);
        return new ItemViewHolder(itemView);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ItemViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_selected);
        }
    }
}
