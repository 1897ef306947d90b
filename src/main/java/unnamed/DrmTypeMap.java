/*
 * Maps four DRM scheme names to fixed integer codes, filled once in the constructor.
 */
package unnamed;

import java.util.HashMap;

public final class DrmTypeMap extends HashMap<String,Integer>{
    public DrmTypeMap(){
        put("PlayReady", 1);
        put("WideVine", 2);
        put("ChinaDrm", 3);
        put("SoftChinaDrm", 4);
    }
}
