/*
 * Shows each Hobby as an icon and a name in one row layout. A tap on a row is passed by its
 * position to an optional listener. The list is the caller's own, so any change to it must be
 * followed by the matching notify call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.me.R;
import com.huawei.discover.me.personalized.beans.Hobby;

import java.util.List;

/**
 * 嗜好名称适配器
 *
 */
public class HobbyAdapter extends RecyclerView.Adapter {
    public String TAG = "HobbyAdapter";

    public Context context;

    public List<Hobby> hobbies;

    /**
     * 监听器
     */
    public ShowBottomListener listener;

    public HobbyAdapter(Context context, List<Hobby> hobbies) {
        Logger2.debug(TAG, "init HobbyAdapter");
        this.context = context;
        this.hobbies = hobbies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the row root's layout parameters are not resolved against
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.me_item_hobby_title_topic, null);
        return new HobbyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or the count throws.
        return hobbies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HobbyViewHolder holder = (HobbyViewHolder) viewHolder;
        Hobby hobby = hobbies.get(position);
        holder.icon.setImageResource(hobby.getResId());
        holder.title.setText(hobby.getHobbyName());
        // The position is captured at bind time. If rows move without being bound again, a click
        // reports the old position.
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so setting it after binding still takes effect.
            if (null != listener) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Looks up the icon and title views once per row, so binding does not search the view tree
     * again.
     */
    class HobbyViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;

        public HobbyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_interested_title);
            title = view.findViewById(R.id.tv_interested_title);
        }
    }
}
