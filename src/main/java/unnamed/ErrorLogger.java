/*
 * Filters log messages by level and sends them either to local LogUtil output or to the media
 * server held by an existing MediaClient. printLog is the local path, with levels 0 to 3 mapped to
 * debug, info, warn and error. log tries the remote path through setSourceExtra and uses printLog
 * only when no client exists or its server handle is null. The public, mutable logLevel is a
 * threshold shared by both methods.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

/**
 *
 * Error Log
 *
 */
public class ErrorLogger {
    private static final String TAG = "ClientBinder";

    private static final int LOG_LEVEL_DEBUG = 0;

    private static final int LOG_LEVEL_INFO = 1;

    private static final int LOG_LEVEL_WARN = 2;

    private static final int LOG_LEVEL_ERROR = 3;

    /**
     * When logLevel is 10 or higher, both methods return at once, silencing all output.
     */
    private static final int MAX_LOGLEVEL = 10;

    /**
     * Log Level
     */
    public static int logLevel = LOG_LEVEL_INFO;

    /**
     * Print Log
     *
     * @param level   Log level
     * @param tag    Tag
     * @param message Message
     */
    public static void printLog(int level, String tag, String message) {
        // Check log level
        if (level < logLevel || logLevel >= MAX_LOGLEVEL) {
            // Messages below the threshold are dropped; with the default logLevel of 1, a level 0
            // debug message returns here.
            return;
        }

        // Log print
        switch (level) {
            case LOG_LEVEL_DEBUG:
                LogUtil.debug(tag, message);
                break;
            case LOG_LEVEL_INFO:
                LogUtil.info(tag, message);
                break;
            case LOG_LEVEL_WARN:
                LogUtil.warn(tag, message);
                break;
            case LOG_LEVEL_ERROR:
                LogUtil.error(tag, message);
                break;
            // Levels outside 0 to 3 that pass the threshold print nothing; for example, level 5
            // with logLevel 1.
            default:
                break;
        }
    }

    /**
     * Print Log through the media server when it is bound
     *
     * @param level   Log level
     * @param tag    Tag
     * @param message Message
     */
    public static void log(int level, String tag, String message) {
        // Check log level
        if (level < logLevel || logLevel >= MAX_LOGLEVEL) {
            return;
        }

        // A null context never creates a client, so this only finds an instance that was built
        // elsewhere; otherwise the message goes to printLog.
        MediaClient media = MediaClient.getInstance((Context) null);
        if (media != null) {
            StackTraceElement stack[] = Thread.currentThread().getStackTrace();
            // A fixed frame depth is read from the current thread's stack to attach a file name
            // and line number to the remote entry.
            StackTraceElement element = stack[4];
            String fileName = element.getFileName();
            int lineNumber = element.getLineNumber();
            RegistMediaPlayer mediaServer = media.mediaServer;
            if (mediaServer == null) {
                // Without a server handle, the message is printed at info level whatever level was
                // requested. It is also suppressed here if logLevel is above 1, and it is followed
                // by an error about the missing server.
                printLog(LOG_LEVEL_INFO, tag, message);
                printLog(LOG_LEVEL_ERROR, TAG, "MediaServer is unavailable");
            } else {
                try {
                    mediaServer.setSourceExtra(level, tag, fileName, lineNumber, message);
                } catch (RemoteException e) {
                    // When the remote call throws, the original message is not printed; only an
                    // error naming the server and the exception text is.
                    printLog(LOG_LEVEL_ERROR, TAG, "log: mediaServer=" + media.mediaServer +
                        ", remote exception=" + e.getMessage());
                } catch (Exception e) {
                    printLog(LOG_LEVEL_ERROR, TAG, "log: mediaServer=" + media.mediaServer +
                        ", exception=" + e.getMessage());
                }
            }
        } else {
            // Log print
            printLog(level, tag, message);
        }
    }
}
