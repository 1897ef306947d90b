/*
 * Mutable holder of layout position, item and layout direction, available space, flags and start
 * and end lines, with a toString for logs.
 */
package unnamed;

/**
 * 	布局状态
 *
 */
public class LayoutState {

    public int itemDirection;
    public int layoutDirection;
    public int currentPosition;
    public int available;
    public boolean stopInFocusable;
    public boolean infinite;
    /**
     * recycle starts true, and startLine and endLine start at 0; the other fields keep Java
     * defaults.
     */
    public boolean recycle = true;
    public int startLine = 0;
    public int endLine = 0;

    public LayoutState() {
    }

    @Override
    public String toString() {
        // The string includes available, position, both directions and the start and end lines,
        // but not stopInFocusable, infinite or recycle.
        StringBuilder stringBuilder = StringUtils2.newStringBuilder( "LayoutState{mAvailable=");
        stringBuilder.append(this.available);
        stringBuilder.append(", mCurrentPosition=");
        stringBuilder.append(this.currentPosition);
        stringBuilder.append(", mItemDirection=");
        stringBuilder.append(this.itemDirection);
        stringBuilder.append(", mLayoutDirection=");
        stringBuilder.append(this.layoutDirection);
        stringBuilder.append(", mStartLine=");
        stringBuilder.append(this.startLine);
        stringBuilder.append(", mEndLine=");
        stringBuilder.append(this.endLine);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

}
