package unnamed;

/**
 * One detection of the network diagnosis: what was detected, when (wall clock), how long it took,
 * its result code and error.
 */
public class DetectData implements DetectRecord {
    public int type;

    public String domain;

    /**
     * Wall-clock time at which the detection started.
     */
    public long timestamp = System.currentTimeMillis();

    public long costTime;

    public int code;

    public int errorCode;

    public String errorMessage;

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        // A null domain or errorMessage is printed as "null".
        return "DetectData{type=" + type + ", domain=" + domain + ", timestamp=" + timestamp + ", costTime=" + costTime
                + ", code=" + code + ", errorCode=" + errorCode + ", errorMessage=" + errorMessage + '}';
    }
}
