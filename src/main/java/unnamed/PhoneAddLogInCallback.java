/*
 * Login callback tied to one PhoneAddFragment: both a user log-in and a log-out call the
 * fragment's static refreshPhoneNos with that fragment. Cancel, login errors and expiry are
 * received but ignored.
 */
package unnamed;

import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.services.express.fragment.PhoneAddFragment;

public class PhoneAddLogInCallback implements LogInCallback
{
    public final PhoneAddFragment fragment;

    public PhoneAddLogInCallback(PhoneAddFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onUserLogIn(UserInfo accountInfo)
    {
        PhoneAddFragment.refreshPhoneNos(this.fragment);
    }

    @Override
    public void onUserLogOut()
    {
        PhoneAddFragment.refreshPhoneNos(this.fragment);
    }

    @Override
    public void onUserCanceled()
    {

    }

    @Override
    public void onUserLogError(int errorCode)
    {

    }

    @Override
    public void onUserLogExpired(UserInfo userInfo)
    {

    }
}
