/*
 * Keeps detection records grouped in lists by their type. It appends under the object lock and
 * returns the newest record of a type on request.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 检测效果 */
public class TimingListener extends ItemProvider {
	 /** 所有检测 */
	 public Map<Integer, List<DetectRecord>> detectMap = new HashMap();

	 @Override
	 public DetectRecord obtainItem(int type) {
     // Returns the record of this type that was added last, or null if there is none.
     List<DetectRecord> detects = this.detectMap.get(type);
     if ((detects != null) && (!detects.isEmpty())) {
       return (DetectRecord) detects.get(detects.size() - 1);
    }
     return null;
  }

	 @Override
	 public String toString() {
     final StringBuilder sb = new StringBuilder("AllDetectImpl{");
     sb.append("allDetectMap=").append(this.detectMap);
     sb.append('}');
     return sb.toString();
  }

	 public synchronized void addDetect(DetectRecord detectItem) {
     DetectData detect = (DetectData) detectItem;
    // Items must be DetectData, since the type key is read from that class. The first record of a
    // type creates its list.
    int type = detect.type;

     if (this.detectMap.get(type) == null) {
       List detects = new ArrayList();
       this.detectMap.put(type, detects);
    }
     this.detectMap.get(type).add(detectItem);
  }
}
