package unnamed;

/**
 * The network's kind and signal at one moment (RecordCollector.createRecord).
 */
public class NetworkRecord implements HistoryRecord {
    public boolean complete;

    /**
     * Kind and subkind are kept apart; the signal is kept as raw strength and as levels.
     */
    public int networkType;

    public int networkSubType;

    public int signalStrength;

    public int wifiSignalLevel;

    public int mobileSignalLevel;

    public long timestamp;
}
