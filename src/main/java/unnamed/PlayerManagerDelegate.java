package unnamed;

/**
 * Keeps no state; the given player manager is not used.
 */
public class PlayerManagerDelegate implements EopListener {

  /**
   * The argument is dropped; nothing is kept from it.
   */
  public PlayerManagerDelegate(PlayerManager mgr) {
  }
}
