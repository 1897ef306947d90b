package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AccountLogInHandler extends Handler {

  public final LoginManager loginManager;

  public AccountLogInHandler(LoginManager loginManager, Looper looper) {
    super(looper);
    this.loginManager = loginManager;
  }

  @Override
  public void handleMessage(Message message) {
    Logger2.info("AccountLogInClass", "handle message . " + message.what);
    int what = message.what;

    // 514: refresh the token (auto log in) on the current activity. 513: log in on the activity
    // in obj, where arg1 of 0 asks for the automatic refresh only. 515: auto log in (refresh).
    // 516: log out the Context in obj.
    if (what == 514) {
      LoginManager.loginFromActivity(loginManager,
          AccountManager.getInstance().getTopActivity(), true);
    } else if (what == 513) {
      boolean isNeedFreshPatchVersion = (message.arg1 == 0 ? true : false);
      LoginManager.loginFromActivity(
          loginManager, (Activity) message.obj, isNeedFreshPatchVersion);
    } else if (what == 515) {
      LoginManager.refreshToken(loginManager);
    } else if (what == 516) {
      loginManager.logout((Context) message.obj);
    }
  }
}
