package unnamed;

import android.content.ContentValues;
import android.content.Context;

/**
 * Stand-in for the ads SDK's commands of its app-data content provider (chosen by the value "pps_inner_command" of an
 * update): the provider's data store is not rebuilt, so every command is one that stores nothing and answers 0 rows.
 */
public final class ProviderCommand {
    public final int code;

    private ProviderCommand(int code) {
        this.code = code;
    }

    public static ProviderCommand fromCode(int code) {
        return new ProviderCommand(code);
    }

    public int execute(Context context, ContentValues values) {
        HiAdLog.info("ProviderCommand", "command " + code + " stores nothing here");
        return 0;
    }
}
