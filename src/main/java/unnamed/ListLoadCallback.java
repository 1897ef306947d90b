package unnamed;

import java.util.List;

public class ListLoadCallback implements Consumer2 {
    public final SportsCardHolder owner;

    public ListLoadCallback(SportsCardHolder owner) {
        this.owner = owner;
    }

    /**
     * One-shot observer: it unregisters after the first delivered list, so later updates are not
     * forwarded.
     */
    @Override
    public void onResult(Object data) {
        // Data is cast unchecked; any non-list value throws ClassCastException here.
        List list = (List) data;
        SportsCardHolder.onFollowTeamsUpdated(this.owner, list);
        SportsCardHolder.getViewModel(this.owner).getLiveData().removeObserver(this);
    }

}
