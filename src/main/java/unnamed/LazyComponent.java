package unnamed;

/**
 * The feed's lazily built parts: the channel manager.
 */
public class LazyComponent {
    public final CardManager channelManager = new CardManager();

    public CardManager getChannelManager() {
        return channelManager;
    }
}
