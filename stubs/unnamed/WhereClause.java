package unnamed;

/**
 * Stand-in for the ads SDK's query conditions of its tables (values go in as parameters).
 */
public enum WhereClause {
    CONTENT_BY_ID_WHERE("contentId = ?"),
    SLOGAN_PORTRAIT_WHERE("startTime <= ? and endTime >= ? and height >= width"),
    SLOGAN_LANDSCAPE_WHERE("startTime <= ? and endTime >= ? and width > height"),
    CLOSE_RECORD_BEFORE_WHERE("timeStamp < ?"),
    CLOSE_RECORD_BETWEEN_WHERE("timeStamp >= ? and timeStamp <= ?");

    public final String selection;

    WhereClause(String selection) {
        this.selection = selection;
    }
}
