package unnamed;

public class PlayParam {

    public int scenario;
    public int protocolType;
    public String url;

    /**
     * getScenario
     *
     * @return scenario
     */
    public int getScenario() {
        return scenario;
    }

    @Override
    public String toString() {
        // Produces a single bracketed line with scenario and protocolType.
        return StringBuilderUtil.finish(StringBuilderUtil.create("DataSourceOptions:[ scenario=")
                .append(scenario).append(" protocolType="), protocolType, " ]");
    }

}
