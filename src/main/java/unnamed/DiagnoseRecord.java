package unnamed;

/**
 * One entry of the diagnose configuration, as DiagnoseConfigHelper reads it from its JSON array.
 */
public class DiagnoseRecord {
    public String traceId;
    public int errorCode;
    public String description;
    /**
     * The English forms of description and solution sit alongside them.
     */
    public String descriptionEnglish;
    public String solution;
    public String solutionEnglish;
    // Log level name, e.g. "DmpLog.LOG_WARN"
    public String status;
}
