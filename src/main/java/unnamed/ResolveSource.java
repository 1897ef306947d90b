package unnamed;

/**
 * Which resolver a host is asked through next (4 local DNS, 5 DNKeeper, 6 / 7 / 8 the later
 * fallbacks, see DnsUtil.doResponse) and when it was last switched (Utils.getCurrentTime(true)).
 */
public class ResolveSource {
    /**
     * Starts at 4, local DNS. switchTime stays 0 until a switch sets it.
     */
    public int source = 4;

    public long switchTime;
}
