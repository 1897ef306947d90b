package unnamed;

/**
 * The feed's lazily built parts: the channel manager, whose channel map is built (message 0,
 * preload) as soon as it exists.
 */
public class LazyComponent {
    public final CardManager channelManager = new CardManager();

    public LazyComponent() {
        // Queues message 0 so the channel map starts building as soon as this component exists.
        channelManager.registry.postTask(0);
    }

    public CardManager getChannelManager() {
        return channelManager;
    }
}
