/*
 * A mutable record of one playback. Public fields hold the source, times, flags of the start
 * sequence and track settings, and properties keeps the values set per PlayerSetKey. Callers read
 * and write the fields directly or through the few accessors, and nothing in this class
 * synchronizes that access.
 */
package unnamed;

import com.huawei.PEPlayerInterface.PEFontStyle;

import java.util.HashMap;
import java.util.Map;

/**
 * Play state of one PowerPlayer session: the source, positions, flags of the start sequence and
 * the properties set through setProperties.
 */
public class PlayParam2 {
    public String url;
    public String[] urls;
    public boolean urlResolved = false;
    public int contentType = 0;
    public int playMode = 0;
    public int state = 0;
    public int streamTypeCode = 0;
    public int displayType = 0;
    public Object display;
    public int decodeType = 0;
    public int decodeTypeAlt = 0;
    public int duration = 0;
    public int position = 0;
    public int playPosition = 0;
    public int seekPosition = 0;
    /**
     * Starts at -1, while every other position field starts at 0.
     */
    public int historyPlayPoint = -1;
    public int errorCount = 0;
    public int bitrateCount = 0;
    public int downloadMode = 0;
    public int lowMemoryType = 0;
    public int autoBuffering = 0;
    public long smpteTime = 0L;
    public Integer optionValue;
    public Integer targetValue;
    public Integer activeValue;
    public boolean prepared = false;
    public boolean playing = false;
    public boolean isSuspend = false;
    public boolean startRequested = false;
    public boolean restartLoader = false;
    public boolean resumeBuffering = false;
    public boolean waitingSeek = false;
    public boolean spinLoading = false;
    public boolean renderStarted = false;
    public boolean debugCheckEnabled = true;
    /**
     * The language and parameter strings start as "" rather than null, so callers can compare or
     * concatenate them without a null check.
     */
    public String audioLanguage = "";
    public String subtitleLanguage = "";
    public String ccLanguage = "";
    public String drmParams = "";
    public String audioParams = "";
    public String subtitleParams = "";
    public String drmPreloadTime = "";
    public String playExtraInfo = "";
    /**
     * A setting stored again under the same key replaces the earlier value. The field is final, so
     * the map itself stays the same and only its entries change.
     */
    public final Map<PlayerSetKey, Object> properties = new HashMap<>();

    public void setUrl(String url) {
        this.url = url;
    }

    public int getContentType() {
        return contentType;
    }

    public int getPlayMode() {
        return playMode;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns null both for a key that was never set and for a key stored with a null value.
     */
    public Object getProperty(PlayerSetKey key) {
        return properties.get(key);
    }

    public void setCCLanguage(String language) {
        this.ccLanguage = language;
    }

    public void setRenderStarted(boolean started) {
        this.renderStarted = started;
    }

    /**
     * The subtitle font style for a font file path, null for an empty path.
     */
    public PEFontStyle getFontStyle(String fontPath) {
        // A null or empty path gives null instead of a style. Any other path goes into a new
        // PEFontStyle on each call, and this method does not check the path.
        if (fontPath == null || fontPath.isEmpty()) {
            return null;
        }
        return new PEFontStyle(fontPath);
    }
}
