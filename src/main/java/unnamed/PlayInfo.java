package unnamed;

/**
 * Plain holder with public mutable fields and no checks: the identity, play URL and VIP flag of
 * what a player plays, which the player service also uses as the preload key.
 */
public class PlayInfo
{
  public String uniqueIdentify;
  public String playUrl;
  public boolean isVip;
}
