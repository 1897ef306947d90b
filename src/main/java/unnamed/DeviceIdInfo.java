package unnamed;

/**
 * A device identifier and its kind ("OAID", "UUID").
 */
public class DeviceIdInfo {
    public String id;

    public String type;

    /**
     * An empty record; id and type are filled in through the setters.
     */
    public DeviceIdInfo() {
    }

    public DeviceIdInfo(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
