package unnamed;

public abstract class TransferNode {
    public TransferNode parent;

    public TransferNode() {}

    /**
     * Implementations handle one record at a given level with the given message.
     */
    public abstract void dispatch(LogRecord record, int level, String message);

    /**
     * Returns a node for the name and value pair.
     */
    public abstract TransferNode resolve(String name, String value);
}
