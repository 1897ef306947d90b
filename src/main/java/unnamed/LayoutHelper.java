/*
 * Finds child views by how their start and end edges compare with the parent's, using coordinates
 * from a LayoutCallback. Both lookups copy the parent and child edges into one shared
 * BoundsComparison, set its flags to the caller's mask and ask matchesFlags. That scratch object
 * is overwritten on every check, so it only ever holds the last child examined.
 */
package unnamed;

import android.view.View;

public class LayoutHelper {
    public final LayoutCallback callback;
    public LayoutHelper.BoundsComparison helper;

    public LayoutHelper(LayoutHelper.LayoutCallback callback) {
        this.callback = callback;
        this.helper = new LayoutHelper.BoundsComparison();
    }

    /**
     * Scans from start towards end, end excluded, one step at a time in either direction; equal
     * start and end scan nothing and return null. The first child matching preferredFlags returns
     * at once, while each child matching acceptableFlags replaces the remembered one, so the last
     * such child is returned when no preferred match appears. A zero mask skips its test.
     */
    public View findViewMatching(int start, int end, int preferredFlags, int acceptableFlags) {
        int parentStart = this.callback.getParentStart();
        int parentEnd = this.callback.getParentEnd();
        int next = end > start ? 1 : -1;
        View acceptableView = null;

        for(int i = start; i != end; i += next) {
            View child = this.callback.getChildAt(i);
            int childStart = this.callback.getChildStart(child);
            int childEnd = this.callback.getChildEnd(child);
            LayoutHelper.BoundsComparison helper = this.helper;
            helper.parentStart = parentStart;
            helper.parentEnd = parentEnd;
            helper.childStart = childStart;
            helper.childEnd = childEnd;
            if (preferredFlags != 0) {
                this.helper.flags = 0;
                LayoutHelper.BoundsComparison acceptable = this.helper;
                acceptable.flags |= preferredFlags;
                if (acceptable.matchesFlags()) {
                    return child;
                }
            }

            if (acceptableFlags != 0) {
                this.helper.flags = 0;
                this.helper.flags |= acceptableFlags;
                if (this.helper.matchesFlags()) {
                    acceptableView = child;
                }
            }
        }

        return acceptableView;
    }

    public boolean checkViewMatch(View child, int flag) {
        LayoutHelper.BoundsComparison helper = this.helper;
        int parentStart = this.callback.getParentStart();
        int parentEnd = this.callback.getParentEnd();
        int childStart = this.callback.getChildStart(child);
        int childEnd = this.callback.getChildEnd(child);
        helper.parentStart = parentStart;
        helper.parentEnd = parentEnd;
        helper.childStart = childStart;
        helper.childEnd = childEnd;
        boolean result = false;
        // A zero flag returns false without comparing anything.
        if (flag != 0) {
            LayoutHelper.BoundsComparison helper1 = this.helper;
            helper1.flags = 0;
            helper1.flags |= flag;
            result = this.helper.matchesFlags();
        }

        return result;
    }

    public static interface LayoutCallback
    {

        View getChildAt(int i);

        int getParentStart();

        int getParentEnd();

        int getChildStart(View view);

        int getChildEnd(View view);
    }

    static class BoundsComparison {
        public int parentStart;
        public int parentEnd;
        public int childStart;
        public int childEnd;
        public int flags = 0;

        public BoundsComparison() {
        }

        // Each 4-bit group of flags lists the accepted comparison results for one pair of edges.
        public boolean matchesFlags() {
            // Example: flags 3 in the low group accept a childStart greater than or equal to
            // parentStart. childStart 10 against 0 compares to 1 and passes; -5 compares to 4 and
            // fails. Groups with no bits set are not checked.
            if ((this.flags & 7) != 0 && (this.flags & this.compare(this.childStart, this.parentStart) << 0) == 0) {
                return false;
            } else if ((this.flags & 112) != 0 && (this.flags & this.compare(this.childStart, this.parentEnd) << 4) == 0) {
                return false;
            } else if ((this.flags & 1792) != 0 && (this.flags & this.compare(this.childEnd, this.parentStart) << 8) == 0) {
                return false;
            } else {
                return (this.flags & 28672) == 0 || (this.flags & this.compare(this.childEnd, this.parentEnd) << 12) != 0;
            }
        }

        /**
         * Returns 1, 2 or 4 when the first argument is greater than, equal to or less than the
         * second, giving each outcome its own mask bit.
         */
        public int compare(int bCoo, int aCoo) {
            if (bCoo > aCoo) {
                return 1;
            } else {
                return bCoo == aCoo ? 2 : 4;
            }
        }
    }
}
