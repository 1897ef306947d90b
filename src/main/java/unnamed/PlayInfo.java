package unnamed;

/**
 * Plain holder with public mutable fields and no checks.
 */
public class PlayInfo
{
  public String name;
  public String value;
  public boolean enabled;
}
