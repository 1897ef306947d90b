/*
 * Holds a channel group's name and type, a map of channels looked up by key and an ordered list of
 * settings entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelConfig {

  public String name;
  public String type;
  public Map<String, Channel> itemsByKey = new HashMap<>(16);
  public List<SettingsBean> items = new ArrayList<>(16);

}
