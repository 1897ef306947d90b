package unnamed;

/**
 * One entry of the network history (NetworkRecord), as RecordCollector keeps them.
 */
public interface HistoryRecord {
}
