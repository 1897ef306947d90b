/*
 * Handles the outcome of an express query for a query fragment. Both outcomes first hide the
 * fragment's network-error layout. A loaded result stores the package list on the fragment and
 * then shows it. An error shows the no-result state, and the error text is not used.
 */
package unnamed;

import android.view.View;

import com.huawei.discover.services.express.bean.response.expressdetail.ExpressData;
import com.huawei.discover.services.express.fragment.QueryExpressFragment;

public class ExpressQueryCallback implements ExpressCallback {

  public final QueryExpressFragment fragment;

  public ExpressQueryCallback(QueryExpressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onExpressLoaded(ExpressData data) {
    QueryExpressFragment.getNetErrorLayout(fragment).setVisibility(View.GONE);
    QueryExpressFragment.setPackageInfos(fragment, data.getPackageInfoList());
    QueryExpressFragment.showPackages(fragment, data.getPackageInfoList());
  }

  @Override
  public void onExpressError(String error) {
    QueryExpressFragment.getNetErrorLayout(fragment).setVisibility(View.GONE);
    QueryExpressFragment.showNoResult(fragment);
  }

}
