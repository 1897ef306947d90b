/*
 * Inflates one row per profile and binds its avatar, name, description and selection from a list
 * held by reference. Clicks go through a TopicClickListener built at each bind with the adapter
 * and the row's position.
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

import java.util.List;

/**
 * The profiles to choose from: avatar, name and description; a click reports the position to
 * topicClickListener.
 */
public class ProfileAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ProfileItem> profiles;
    public TopicClickCallback topicClickListener;

    public ProfileAdapter(Context context, List<ProfileItem> profiles) {
        this.context = context;
        this.profiles = profiles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.me_item_profile, parent, false);
        return new ProfileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProfileViewHolder holder = (ProfileViewHolder) viewHolder;
        ProfileItem item = profiles.get(position);
        holder.avatar.setImageResource(item.avatarRes);
        holder.name.setText(item.name);
        holder.desc.setText(item.desc);
        // The row's selected state mirrors the item, so the layout can style itself by that state.
        holder.itemView.setSelected(item.isSelected());
        // The position is fixed when the row is bound, so after the list changes, rows must be
        // rebound through a notify call before clicks report their new positions.
        holder.itemView.setOnClickListener(new TopicClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // profiles must not be null, and changes to the list show only after the adapter is
        // notified.
        return profiles.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    class ProfileViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView name;
        public TextView desc;

        public ProfileViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.iv_profile_avatar);
            name = view.findViewById(R.id.tv_profile_name);
            desc = view.findViewById(R.id.tv_profile_desc);
        }
    }
}
