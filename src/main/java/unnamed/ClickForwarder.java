/*
 * Routes every click on the view to ClickHost's static handler, passing the target captured at
 * construction.
 */
package unnamed;

import android.view.View;

public class ClickForwarder implements View.OnClickListener {
	
	public final ClickHost target;
	
	public ClickForwarder(ClickHost target) {
		this.target = target;
	}
	
	@Override
	public void onClick(final View v) {
		ClickHost.handleClick(target);
	}
}
