package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's table of the ads' dynamic templates (one row per template id and its content).
 */
public class TemplateRecordDao extends AbstractDao implements ClearableDao {
    private static TemplateRecordDao instance;

    /**
     * One stored template.
     */
    public static class TemplateRecord extends BaseRecord {
        public String templateId;

        public String content;
    }

    private TemplateRecordDao(Context context) {
        super(context);
    }

    public static synchronized TemplateRecordDao getInstance(Context context) {
        if (instance == null) {
            instance = new TemplateRecordDao(context);
        }
        return instance;
    }

    @Override
    public void clearAll() {
        delete(TemplateRecord.class, (WhereClause) null, (String[]) null);
    }
}
