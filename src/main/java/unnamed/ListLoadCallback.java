/*
 * One-shot observer: on its first change it passes the list to
 * SportsCardHolder.onFollowTeamsUpdated, then removes itself from the view model's follow-teams
 * data.
 */
package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

public class ListLoadCallback implements Observer<Object> {
    public final SportsCardHolder owner;

    public ListLoadCallback(SportsCardHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object data) {
        List list = (List) data;
        SportsCardHolder.onFollowTeamsUpdated(this.owner, list);
        SportsCardHolder.getViewModel(this.owner).getFollowTeams().removeObserver(this);
    }

}
