/*
 * Mutable holder for the parts of a database query or write, filled through its public fields or
 * the six-argument constructor.
 */
package unnamed;

import android.content.ContentValues;

public class QueryParams {
    public String table;
    public String[] columns;
    public String whereClause;
    public String[] whereArgs;
    public String groupBy;
    public String having;
    public String orderBy;
    public String limit;

    public String sortOrder;
    public String[] selectionColumns;
    public ContentValues values;

    public QueryParams() {
    }

    /**
     * Sets only table, selection, arguments, sort order, selection columns and values, so columns,
     * groupBy, having, orderBy and limit stay null.
     */
    public QueryParams(String table, String whereClause, String[] whereArgs, String sortOrder,
                       String[] selectionColumns, ContentValues values) {
        this.table = table;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
        this.sortOrder = sortOrder;
        this.selectionColumns = selectionColumns;
        this.values = values;
    }
}
