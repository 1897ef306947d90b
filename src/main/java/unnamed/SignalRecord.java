package unnamed;

/**
 * One sample of the signal strengths (SignalInfo), as SignalInfoCache keeps them.
 */
public interface SignalRecord {
}
