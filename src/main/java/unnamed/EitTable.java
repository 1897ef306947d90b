package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * EIT (program schedule) of a live channel as the EPP proxy reports it: a JSON array of entries
 * with StartTimeAbsolute and EndTimeAbsolute in seconds, ProgramInfo, PreviewFlag (1 for a
 * preview) and SeekTime (seconds, -1 for none). eitInfo holds the entry at the play time.
 */
public class EitTable {
    public static class HAEITInfo {
        public boolean valid = false;
        public String programInfo = "";
        public boolean previewFlag = false;
        /**
         * -1 means no seek time, as in the data.
         */
        public long seekTime = -1L;
    }

    public final HAEITInfo eitInfo = new HAEITInfo();
    public List<JSONObject> eitList = new ArrayList<>();
    /**
     * The last text parsed; setEitData compares against it to skip parsing the same data again.
     */
    public String eitData = null;
    public long lastUpdateTime = -1L;
    public int dataState = 0;
    public int currentIndex = -1;
    public Integer configValue;

    /**
     * Parses new EIT data; the same data as before, or none, keeps the table.
     */
    public void setEitData(String data) {
        if (data == null || data.isEmpty() || data.equals(eitData)) {
            return;
        }
        List<JSONObject> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } catch (JSONException e) {
            // On bad JSON the old list, text and state stay as they were.
            ErrorLogger.printLog(2, "HAPlayer_DtEit", "setEitData() json data format is fault");
            return;
        }
        // Assigned only after every entry parsed, so a half-read array never replaces the table.
        eitData = data;
        eitList = list;
        lastUpdateTime = System.currentTimeMillis();
        dataState = 1;
    }

    /**
     * Index of the entry covering time (ms), -1 when none does.
     */
    public int findIndex(long time) throws JSONException {
        for (int i = 0; i < eitList.size(); i++) {
            JSONObject entry = eitList.get(i);
            // Seconds become ms; the start is inclusive and the end exclusive, so start 100 and
            // end 200 cover 100000 to 199999 ms. A missing time throws.
            if (time >= entry.getLong("StartTimeAbsolute") * 1000L && time < entry.getLong("EndTimeAbsolute") * 1000L) {
                return i;
            }
        }
        return -1;
    }

    public boolean isValid(int index) {
        return index >= 0 && index < eitList.size() && eitList.get(index).has("ProgramInfo");
    }

    /**
     * The index must be in range; isValid checks that.
     */
    public void updateTrickFlag(int index) throws JSONException {
        // A missing flag counts as 0; a non-numeric one throws NumberFormatException, not
        // JSONException.
        eitInfo.previewFlag = Integer.parseInt(eitList.get(index).optString("PreviewFlag", "0")) == 1;
    }

    public void updateProgramInfo(int index) throws JSONException {
        eitInfo.programInfo = eitList.get(index).getString("ProgramInfo");
    }

    public void updateSeekTime(int index) throws JSONException {
        // A non-numeric SeekTime throws NumberFormatException.
        eitInfo.seekTime = Long.parseLong(eitList.get(index).optString("SeekTime", "-1"));
    }

    public void updateCurrentIndex(int index) {
        currentIndex = index;
    }
}
