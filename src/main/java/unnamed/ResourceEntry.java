/*
 * Holds name, value and type strings plus extras, header, body and event items. The no-argument
 * constructor leaves every field null.
 */
package unnamed;

public class ResourceEntry {
    public String name;
    public String value;
    public String type;
    public CommonProperties extras;
    public HeaderData header;
    public DeviceInfo2 body;
    public EventItem[] items;

    public ResourceEntry() {}

    public ResourceEntry(String name, String value, String type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
