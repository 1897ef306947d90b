/*
 * Plain data holder pairing a name with a set of string tags.
 */
package unnamed;

import java.util.Set;

public class SettingsBean {
	
	public String name;
	
	public Set<String> tags;
}
