package unnamed;

import com.alex.textview.view.LinkTextView;

/**
 * A phone number tapped in a tracking entry opens the dialer with it.
 */
public class LinkClickListener implements LinkTextView.OnLinkClickListener {
    public final ExpressTrackingAdapter adapter;

    public LinkClickListener(ExpressTrackingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTelLinkClick(String phoneNumber) {
        // The number comes from the tapped link text, and the adapter opens the dialer with it.
        adapter.dialPhone(phoneNumber);
    }
}
