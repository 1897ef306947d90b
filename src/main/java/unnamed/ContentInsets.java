/*
 * Immutable four-sided inset value with value equality, built from ints or from an
 * android.graphics.Insets; both of factories return the shared EMPTY instance for all-zero input
 * instead of allocating.
 */
package unnamed;

import android.graphics.Insets;

public final class ContentInsets {
    /**
     * Shared zero instance returned by the factories, though the public constructor can still make
     * other all-zero instances, so compare with equals rather than ==.
     */
    public static final ContentInsets EMPTY = new ContentInsets(0, 0, 0, 0);
    
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ContentInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static ContentInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new ContentInsets(left, top, right, bottom);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof; since the class is final, only
        // ContentInsets objects match.
        if (obj == null || ContentInsets.class != obj.getClass()) {
            return false;
        }
        ContentInsets contentInsets = (ContentInsets) obj;
        if (this.bottom != contentInsets.bottom) {
            return false;
        }
        if (this.left != contentInsets.left) {
            return false;
        }
        if (this.right != contentInsets.right) {
            return false;
        }
        return this.top == contentInsets.top;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31; e.g. (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public String toString() {
        // The text names the type Insets, e.g. Insets{left=1, top=2, right=3, bottom=4}.
        StringBuilder sb = StringUtils2.newBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Copies the four fields of the platform Insets, so a null argument throws
     * NullPointerException.
     */
    public static ContentInsets of(Insets insets) {
        int left = insets.left;
        int top = insets.top;
        int right = insets.right;
        int bottom = insets.bottom;
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new ContentInsets(left, top, right, bottom);
    }
}
