/*
 * Shows hobbies of the small-category type as topic chips, each with its name and selected state.
 * The constructor keeps those hobbies in their given order. A click flips the hobby's check flag,
 * updates the chip, then calls itemSelectListener if one is set. The hobby objects are the
 * caller's own, so the caller's list carries the choices.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.me.R;
import com.huawei.discover.me.personalized.beans.Hobby;

import java.util.ArrayList;
import java.util.List;

/**
 * The topic chips of the topic sheet: the hobbies of type 1. A click checks or unchecks the
 * hobby itself (the list's own objects) and reports it to itemSelectListener.
 */
public class InterestAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds the caller's Hobby objects themselves, not copies, so a check made here is seen
     * through the caller's list.
     */
    public List<Hobby> topics = new ArrayList<>();
    public ItemSelectListener itemSelectListener;

    public InterestAdapter(Context context, List<Hobby> hobbies) {
        this.context = context;
        for (Hobby hobby : hobbies) {
            if (hobby.getType() == Hobby.TYPE_SMALL_CATEGORY) {
                topics.add(hobby);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.me_item_interest_topic, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TopicViewHolder holder = (TopicViewHolder) viewHolder;
        Hobby hobby = topics.get(position);
        holder.topic.setText(hobby.getHobbyName());
        holder.topic.setSelected(hobby.isCheck());
        // A new listener is set on each bind and captures this position's hobby and holder, so a
        // recycled chip acts on the hobby it was last bound to.
        holder.topic.setOnClickListener(v -> {
            hobby.setCheck(!hobby.isCheck());
            holder.topic.setSelected(hobby.isCheck());
            // Without a listener, the check still flips and the chip still updates.
            if (itemSelectListener != null) {
                itemSelectListener.onItemSelect(hobby);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    /**
     * A topic was checked or unchecked.
     */
    public interface ItemSelectListener {
        void onItemSelect(Hobby hobby);
    }

    class TopicViewHolder extends RecyclerView.ViewHolder {
        public TextView topic;

        public TopicViewHolder(View view) {
            super(view);
            topic = view.findViewById(R.id.tv_interest_topic);
        }
    }
}
