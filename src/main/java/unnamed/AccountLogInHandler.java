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

    // 514: log in on the current activity. 513: log in on the activity in obj, where arg1 of 0
    // asks for a fresh patch version. 515: log out. 516: handle the Context in obj.
    if (what == 514) {
      LoginManager.handleAccountLogin(loginManager,
          AccountManager.getInstance().getCurrentActivity(), true);
    } else if (what == 513) {
      boolean isNeedFreshPatchVersion = (message.arg1 == 0 ? true : false);
      LoginManager.handleActivityLogin(
          loginManager, (Activity) message.obj, isNeedFreshPatchVersion);
    } else if (what == 515) {
      LoginManager.handleLogout(loginManager);
    } else if (what == 516) {
      loginManager.handleContext((Context) message.obj);
    }
  }
}
