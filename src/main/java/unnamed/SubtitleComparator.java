/*
 * Orders PESubtitle entries by start timestamp, earliest first.
 */
package unnamed;

import com.huawei.PEPlayerInterface.PESubtitle;

import java.util.Comparator;

public final class SubtitleComparator implements Comparator {
    @Override
    public int compare(Object fir, Object sec) {
        PESubtitle firstSub = (PESubtitle) fir;
        PESubtitle secondSub = (PESubtitle) sec;
        // Integer.compareTo gives the sign without the overflow that subtracting two large
        // timestamps could cause.
        return (Integer.valueOf(firstSub.getStartTs())).compareTo(Integer.valueOf(secondSub.getStartTs()));
    }
}
