/*
 * RecyclerView adapter for a row of league tabs with single selection. Rows 0 and 1 show fixed
 * localized labels and later rows show league names, each followed by a follow count. A click
 * clears the previously selected league, selects the clicked one and notifies the listener.
 * Selection changes are sent with a payload so that only the text colour is redrawn.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.services.R;
import com.huawei.discover.services.sports.model.SportLeague;

import java.util.List;
import java.util.Locale;

public class SportLeagueAdapter extends RecyclerView.Adapter<SportLeagueAdapter.LeagueViewHolder> {
    /**
     * Assigned from outside; when null the list shows no rows.
     */
    public List<SportLeague> leagues;

    public OnLeagueSelectedListener listener;

    public List<SportLeague> getLeagues() {
        return leagues;
    }

    @Override
    public LeagueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeagueViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.services_item_sport_league, parent, false));
    }

    @Override
    public void onBindViewHolder(LeagueViewHolder holder, int position) {
        bindLeague(holder, position);
    }

    @Override
    public void onBindViewHolder(LeagueViewHolder holder, int position, List<Object> payloads) {
        // Without a payload the row is fully bound; with any payload only the selection colour is
        // refreshed.
        if (payloads.isEmpty()) {
            bindLeague(holder, position);
        } else {
            SportLeague item = leagues.get(position);
            Context context = holder.itemView.getContext();
            int colorId = item.isSelected() ?
                    ContextCompat.getColor(context, R.color.services_c_FF254FF7) :
                    ContextCompat.getColor(context, R.color.black_alpha_90);
            holder.getNameView().setTextColor(colorId);
        }
    }

    /**
     * Sets the label, the count, the colour and the click handler; position is the adapter
     * position at bind time.
     */
    public void bindLeague(LeagueViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        SportLeague item = leagues.get(position);
        String name;
        // Positions 0 and 1 always get the fixed "followed" and "hot" labels, whatever the item's
        // own name is.
        if (position == 0) {
            name = context.getString(R.string.services_sport_followed);
        } else if (position == 1) {
            name = context.getString(R.string.services_sport_hot);
        } else {
            name = item.getName();
        }
        // A non-zero count is appended in brackets, e.g. name "Hot" with count 3 gives "Hot(3)";
        // Locale.ENGLISH keeps the digits Western.
        if (item.getFollowCount() == 0) {
            holder.getNameView().setText(name);
        } else {
            holder.getNameView().setText(String.format(Locale.ENGLISH, "%s(%s)", name, item.getFollowCount()));
        }
        int colorId = item.isSelected() ?
                ContextCompat.getColor(context, R.color.services_c_FF254FF7) :
                ContextCompat.getColor(context, R.color.black_alpha_90);
        holder.getNameView().setTextColor(colorId);
        holder.itemView.setOnClickListener(view -> {
            // Stops at the first selected league, so at most one league is selected at a time.
            for (SportLeague data : leagues) {
                if (data.isSelected()) {
                    int index = leagues.indexOf(data);
                    // Clicking the league that is already selected does nothing and does not call
                    // the listener.
                    if (index == position) {
                        return;
                    }
                    data.setSelected(false);
                    notifyItemChanged(index, 1);
                    break;
                }
            }
            SportLeague league = leagues.get(position);
            // The clicked league is unselected at this point, so the toggle always selects it.
            league.setSelected(!league.isSelected());
            // Item count 1 with payload 1 takes the colour-only path in onBindViewHolder.
            notifyItemRangeChanged(position, 1, 1);
            if (listener != null) {
                listener.onLeagueSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return leagues == null ? 0 : leagues.size();
    }

    public interface OnLeagueSelectedListener {
        void onLeagueSelected(int position);
    }

    class LeagueViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;

        public LeagueViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_league_name);
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
