package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.discover.services.R;
import com.huawei.discover.services.sports.model.SportTeam;

import java.util.List;

/**
 * The teams of the league chosen on the sport settings page; a tap follows or unfollows a team
 * when the listener allows it. A followed team's row is selected.
 */
public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.TeamViewHolder> {
    public List<SportTeam> teams;

    public OnTeamSelectListener onTeamSelectListener;

    /**
     * Asked before a team is followed (ifIncrement) or unfollowed; false keeps it as it is.
     */
    public interface OnTeamSelectListener {
        boolean onTeamSelect(boolean ifIncrement);
    }

    @Override
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.services_item_sport_team, parent, false));
    }

    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        SportTeam team = teams.get(position);
        holder.nameView.setText(team.getName());
        Glide.with(holder.itemView.getContext()).load(team.getLogo()).into(holder.logoView);
        // A recycled row gets its selection reset from isFollowed here.
        holder.itemView.setSelected(team.isFollowed());
        // The click listener is set on every bind, so a recycled row acts on the team it now
        // shows.
        holder.itemView.setOnClickListener(view -> {
            boolean follow = !team.isFollowed();
            // With no listener every tap is allowed.
            if (onTeamSelectListener == null || onTeamSelectListener.onTeamSelect(follow)) {
                // The team is changed in place; the list is not replaced and no change is
                // notified.
                team.setFollowed(follow);
                holder.itemView.setSelected(follow);
            }
        });
    }

    @Override
    public int getItemCount() {
        // teams may be null until it is set; the list then shows no rows.
        return teams == null ? 0 : teams.size();
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {
        final ImageView logoView;

        final TextView nameView;

        TeamViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_team_logo);
            nameView = itemView.findViewById(R.id.tv_team_name);
        }
    }
}
