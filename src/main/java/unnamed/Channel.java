package unnamed;

/**
 * One channel of an event's configuration (ChannelConfig.itemsByKey); nothing of it is read yet.
 */
public class Channel {
}
