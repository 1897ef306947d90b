/*
 * Holds a scenario, protocol type, URL, access token and version as public mutable fields, with
 * getters for two of them.
 */
package unnamed;

public class AuthInfo {

    public int scenario;
    public int protocolType;
    public String url;
    public String accessToken;
    public int version;

    /**
     * getScenario
     *
     * @return scenario
     */
    public int getScenario() {
        return scenario;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // Only scenario and protocolType are printed; url, accessToken and version are left out.
        return StringUtils2.appendTo(StringUtils2.builder("DataSourceOptions:[ scenario=")
                .append(scenario).append(" protocolType=").append(protocolType), " ]");
    }

}
