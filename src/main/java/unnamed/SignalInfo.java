/*
 * Holds Wi-Fi and mobile signal strengths with a timestamp.
 */
package unnamed;

public class SignalInfo implements SignalRecord {
    public int wifiSignalStrength;
    public int mobileSignalStrength;
    public long signalTimeStamp;

    @Override
    public String toString() {
        // The label is the fixed text SignalInfoImpl rather than the runtime class name.
        StringBuilder stringBuilder = StringUtils2.newBuilder("SignalInfoImpl{wifiSignalStrength=")
                .append(wifiSignalStrength)
                .append(", mobileSignalStrength=")
                .append(mobileSignalStrength)
                .append(", signalTimeStamp=").append(signalTimeStamp)
                .append('}');
        return stringBuilder.toString();
    }
}
