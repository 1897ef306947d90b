/*
 * Captures one log entry's tag, level, module, time, thread and process id at creation, collects
 * its text in a builder, and formats it as a bracketed prefix followed by the message.
 */
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Log记录类
 *
 */
public class LogRecord {
    
    public String tag = null;
    
    /**
     * Stays "HA" when the constructor is given a null module.
     */
    public String module = "HA";
    
    public int level = 0;
    
    public String threadName;
    
    public long timeMillis = 0;
    
    public int pid;
    
    public final StringBuilder message = new StringBuilder();
    
    public LogRecord(String tag, int level, String module) {
        this.tag = tag;
        this.level = level;
        if (module != null) {
            this.module = module;
        }
        // Time, thread name and pid are fixed here, so formatting later still shows the creating
        // thread and moment.
        this.timeMillis = System.currentTimeMillis();
        this.threadName = Thread.currentThread().getName();
        this.pid = android.os.Process.myPid();
    }
    
    /**
     * For level Log.INFO, tag "T", module "HA", pid 123 and thread "main" the result is
     * "[<timestamp> I/T/HA 123:main]".
     */
    public final StringBuilder appendPrefix(StringBuilder sb) {
        // A new formatter per call means no SimpleDateFormat is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
        String date = format.format(timeMillis);
        sb.append('[');
        sb.append(date);
        String levelStr;
        switch (level) {
            case Log.DEBUG:
                levelStr = "D";
                break;
            
            case Log.INFO:
                levelStr = "I";
                break;
            
            case Log.WARN:
                levelStr = "W";
                break;
            
            case Log.ERROR:
                levelStr = "E";
                break;
            
            default:
                // Levels without a letter, such as Log.VERBOSE or Log.ASSERT, print as their
                // number, for example 2 or 7.
                levelStr = String.valueOf(level);
        }
        sb.append(' ');
        sb.append(levelStr);
        sb.append('/');
        sb.append(tag);
        sb.append('/').append(module);
        sb.append(' ').append(pid);
        sb.append(':').append(threadName);
        sb.append(']');
        return sb;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        appendPrefix(sb);
        appendMessage(sb);
        return sb.toString();
    }
    
    /**
     * Puts one space between the prefix and the collected text.
     */
    public final StringBuilder appendMessage(StringBuilder sb) {
        sb.append(' ');
        sb.append(message);
        return sb;
    }
}
