/*
 * Tracks activities in a process-wide stack: pushActivity appends to a static Stack made on first
 * push, getTopActivity returns the latest push or null when empty, and removeActivity drops a
 * given activity. Callers use the single instance from getInstance, though the stack is static and
 * shared regardless.
 */
package unnamed;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理
 */
public class AccountManager
{
	public static volatile Stack<Activity> activityStack;
	public static volatile AccountManager instance;
	public static final Object lock = new Object();
	public Activity currentActivity;

	public static AccountManager getInstance()
	{
		if (instance == null)
		{
			synchronized (lock)
			{
				// Checked again under the lock so two threads that both saw null do not each
				// create an instance.
				if (instance == null)
				{
					instance = new AccountManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 保存Activity
	 */
	public void pushActivity(Activity activity)
	{
		Logger2.info("AppManager", "addActivity: " + activity.getLocalClassName());
		if (activityStack == null)
		{
			activityStack = new Stack<>();
		}
		activityStack.add(activity);
	}

	/**
	 * 获取栈顶Activity
	 *
	 * @return activity
	 */
	public Activity getTopActivity()
	{
		if (activityStack == null || activityStack.isEmpty())
		{
			Logger2.warnMessage("AppManager", "activityStack in null");
			return null;
		}
		return activityStack.lastElement();
	}

	public void removeActivity(Activity activity)
	{
		if (activity != null)
		{
			activityStack.remove(activity);
		}
	}
}
