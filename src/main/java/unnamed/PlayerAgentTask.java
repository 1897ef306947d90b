/*
 * Holds a single agent reference so that the static volume restore can be queued as a Runnable and
 * run later.
 */
package unnamed;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

/**
 * Runs MediaPlayerAgent.restoreVolume on the given agent.
 */
public class PlayerAgentTask
  implements Runnable
{
  public final MediaPlayerAgent agent;
  
  public PlayerAgentTask(MediaPlayerAgent agent) {
	  this.agent = agent;
  }
  
  @Override
  public void run()
  {
    MediaPlayerAgent.restoreVolume(agent);
  }
}
