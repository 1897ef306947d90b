/*
 * Splits a RecyclerView's children into visible and hidden ones: hidden children stay attached,
 * but indices passed to getViewAt, removeViewAt, detachViewAt and the add methods count only
 * visible children. A HiddenBitSet marks which raw child positions are hidden, and hiddenViews
 * holds those views. Each add inserts a bit, plus a list entry for a hidden view, and removeViewAt
 * clears both. Calls that reach the parent cast the callback to RecyclerViewChildCallback, so
 * another Callback implementation throws ClassCastException on first use. toRawIndex converts
 * caller indices before each operation.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HiddenChildHelper
{
    public final Callback callback;
    /**
     * Bit n set means raw child n is hidden; bit positions follow the parent's child order.
     */
    public final HiddenBitSet hiddenBits;
    /**
     * Hidden views in the order they were hidden; isHidden and getVisibleChildCount read it.
     */
    public final List<View> hiddenViews;

    public HiddenChildHelper(Callback callback)
    {
        this.callback = callback;
        hiddenBits = new HiddenBitSet();
        hiddenViews = new ArrayList();
    }

    /**
     * A negative index appends after all children. Otherwise, for an index inside the visible
     * range, the view lands just before the visible child now at that index. The bit is inserted
     * before the parent add so that later raw positions shift together.
     */
    public void addView(View view, int i, boolean flag)
    {
        if(i < 0)
        {
            i = ((RecyclerViewChildCallback)callback).getChildCount();
        } else
        {
            i = toRawIndex(i);
        }
        hiddenBits.insert(i, flag);
        if(flag)
        {
            hiddenViews.add(view);
            ((RecyclerViewChildCallback)callback).onViewHidden(view);
        }
        RecyclerViewChildCallback childCallback = (RecyclerViewChildCallback)callback;
        childCallback.recyclerView.addView(view, i);
        childCallback.recyclerView.a(view);
    }

    /**
     * The index counts only visible children; a -1 from toRawIndex is passed to getChildAt
     * unchanged.
     */
    public View getViewAt(int i)
    {
        i = toRawIndex(i);
        return ((RecyclerViewChildCallback)callback).getChildAt(i);
    }

    /**
     * Removes the view from the hidden list and reports it through onViewUnhidden; returns false
     * with no callback when it was not listed. The bit set is not touched.
     */
    public final boolean getHiddenViewAt(View view)
    {
        if(hiddenViews.remove(view))
        {
            ((RecyclerViewChildCallback)callback).onViewUnhidden(view);
            return true;
        }
        return false;
    }

    /**
     * Raw index into all of the RecyclerView's children, hidden ones included.
     */
    public View getUnfilteredChildAt(int i)
    {
        return ((RecyclerViewChildCallback)callback).recyclerView.getChildAt(i);
    }

    public void removeViewAt(int i)
    {
        int j = toRawIndex(i);
        View view = ((RecyclerViewChildCallback)callback).getChildAt(j);
        // A null child ends the call with no state changed.
        if(view == null)
        {
            return;
        }
        // removeAndShift returns the old bit, so only a hidden child is also dropped from the
        // hidden list before the parent removes it.
        if(hiddenBits.removeAndShift(j))
        {
            getHiddenViewAt(view);
        }
        ((RecyclerViewChildCallback)callback).removeViewAt(j);
    }

    @Override
    public String toString()
    {
        return hiddenBits.toString() + ", hidden list:" + hiddenViews.size();
    }

    /**
     * Counts all children, hidden ones included; getVisibleChildCount excludes them.
     */
    public int getChildCount()
    {
        return ((RecyclerViewChildCallback)callback).getChildCount();
    }

    // Converts an index among visible children into an index among all children.
    public final int toRawIndex(int i)
    {
        if(i < 0)
        {
            return -1;
        }
        int j = ((RecyclerViewChildCallback)callback).getChildCount();
        int k = i;
        // Starting at k = i, each step counts the visible children before k and jumps ahead by the
        // shortfall until exactly i visible children precede k; hidden children at k are then
        // skipped. Example: four children, raw 1 hidden, i = 1: k=1 gives diff 1; k=2 has one
        // hidden before it, so diff 0; bit 2 is clear, so the result is 2.
        while(k < j)
        {
            int l = hiddenBits.countOnesBefore(k);
            int diff = i - (k - l);
            if(diff == 0)
            {
                for(; hiddenBits.get(k); k++) { }
                return k;
            }
            k += diff;
        }
        // Reached when k passes the child count, for example when i is at or past the visible
        // count.
        return -1;
    }

    public boolean isHidden(View view)
    {
        return hiddenViews.contains(view);
    }

    /**
     * Same index and hidden-bit handling as addView, but the view is attached with the given
     * layout params through attachViewToParent.
     */
    public void addViewWithParams(View view, int i, ViewGroup.LayoutParams layoutparams, boolean flag)
    {
        if(i < 0)
        {
            i = ((RecyclerViewChildCallback)callback).getChildCount();
        } else
        {
            i = toRawIndex(i);
        }
        hiddenBits.insert(i, flag);
        if(flag)
        {
            hiddenViews.add(view);
            ((RecyclerViewChildCallback)callback).onViewHidden(view);
        }
        ((RecyclerViewChildCallback)callback).attachViewToParent(view, i, layoutparams);
    }

    public int getVisibleChildCount()
    {
        // Holds only while hiddenViews contains exactly the hidden children still attached.
        return ((RecyclerViewChildCallback)callback).getChildCount() - hiddenViews.size();
    }

    /**
     * The hidden bit is removed before the holder check, so it stays removed even when the check
     * throws, and the view is not taken out of hiddenViews. A holder that is already temporarily
     * detached and not ignored raises IllegalArgumentException with the parent's details appended.
     * Otherwise flag 256 is added before the parent call.
     */
    public void detachViewAt(int i)
    {
        int j = toRawIndex(i);
        hiddenBits.removeAndShift(j);
        RecyclerViewChildCallback childCallback = (RecyclerViewChildCallback)callback;
        View view = childCallback.recyclerView.getChildAt(j);
        if(view != null)
        {
            RecyclerView.ViewHolder holder = RecyclerView.h(view);
            if(holder != null)
            {
                if(holder.isTmpDetached() && !holder.shouldIgnore())
                {
                    StringBuilder stringbuilder = (new StringBuilder()).append("called detach on an already detached child ").append(holder);
                    throw new IllegalArgumentException(StringUtils2.appendViewInfo(childCallback.recyclerView, stringbuilder));
                }
                holder.addFlags(256);
            }
        }
        RecyclerView.a(childCallback.recyclerView, j);
    }

    /**
     * Returns -1 for a non-child or a hidden child; otherwise subtracts the hidden children before
     * the raw position. Example: raw 3 with raw 1 hidden gives 2.
     */
    public int indexOfVisible(View view)
    {

        RecyclerView view1 = ((RecyclerViewChildCallback)(this.callback)).recyclerView;

        int i = view1.indexOfChild(view);
        if(i == -1)
        {
            return -1;
        }
        if(this.hiddenBits.get(i))
        {
            return -1;
        }
        return i - this.hiddenBits.countOnesBefore(i);
    }


        /**
         * Empty marker; the methods that use it cast it to RecyclerViewChildCallback.
         */
        public static interface Callback
        {

        }







    /**
     * Growable bit set built as a chain of 64-bit words: index n is bit n of this word for n below
     * 64, else index n - 64 of next. insert and removeAndShift move all higher bits up or down by
     * one across the chain, like inserting into or deleting from an array.
     */
    public static class HiddenBitSet
    {

        public long bits;
        /**
         * Following word, created on demand by ensureNext.
         */
        public HiddenBitSet next;

        public final void ensureNext()
        {
            if(next == null)
            {
                next = new HiddenBitSet();
            }
        }

        public void reset()
        {
            bits = 0L;
            if(next != null)
            {
                next.reset();
            }
        }

        public boolean get(int i)
        {
            // Reading at 64 or above creates a missing next word, so a read can lengthen the
            // chain.
            if(i >= 64)
            {
                ensureNext();
                return next.get(i - 64);
            } else
            {
                return (bits & 1L << i) != 0L;
            }
        }

        public boolean removeAndShift(int i)
        {
            if(i >= 64)
            {
                ensureNext();
                return next.removeAndShift(i - 64);
            }
            // Example: bits 0b1011, index 1: the returned flag is true, the bit is cleared to
            // 0b1001, and the bits above shift down to 0b101. Next's bit 0 then moves into bit 63,
            // and next shifts down as well.
            long l = 1L << i;
            boolean flag = (bits & l) != 0L;
            bits = bits & ~l;
            long l4 = l - 1L;
            long l1 = bits;
            // Bits below i are masked out and bit i was just cleared, so bit 0 is zero here and
            // the rotation works as a one-place shift down with nothing wrapping into bit 63.
            long l2 = Long.rotateRight(l1 & ~l4, 1);
            long l3 = l1 & l4;
            bits = l2 | l3;
            if(next != null)
            {
                if(next.get(0))
                {
                    set(63);
                }
                next.removeAndShift(0);
            }
            return flag;
        }

        public void set(int i)
        {
            if(i >= 64)
            {
                ensureNext();
                next.set(i - 64);
            } else
            {
                bits = bits | 1L << i;
            }
        }

        @Override
        public String toString()
        {
            // Words print from the highest to the lowest, joined by xx.
            if(next == null)
            {
                return Long.toBinaryString(bits);
            } else
            {
                return next.toString() + "xx" + Long.toBinaryString(bits);
            }
        }

        public void clearBit(int i)
        {
            // Unlike set, this never creates a word, because a missing word already reads as all
            // clear.
            if(i >= 64)
            {
                if(next != null)
                {
                    next.clearBit(i - 64);
                }
            } else
            {
                bits = bits & ~(1L << i);
            }
        }

        public int countOnesBefore(int i)
        {
            // Counts the set bits at indices below i across the chain; with no next word, any i of
            // 64 or more counts the whole word.
            if(next != null)
            {
                if(i < 64)
                {
                    return Long.bitCount(bits & (1L << i) - 1L);
                } else
                {
                    int j = next.countOnesBefore(i - 64);
                    int k = Long.bitCount(bits);
                    return j + k;
                }
            }
            if(i >= 64)
            {
                return Long.bitCount(bits);
            } else
            {
                return Long.bitCount(bits & (1L << i) - 1L);
            }
        }

        public void insert(int i, boolean flag)
        {
            if(i >= 64)
            {
                ensureNext();
                next.insert(i - 64, flag);
                return;
            }
            boolean carry;
            // Example: bits 0b101, insert(1, true): bits from index 1 up shift left to 0b1001,
            // then bit 1 is set, giving 0b1011. Old bit 63 is saved first as the carry and
            // inserted into next at index 0, so an existing chain also shifts when the carry is
            // false.
            if((bits & 0x8000000000000000L) != 0L)
            {
                carry = true;
            } else
            {
                carry = false;
            }
            long l = 1L << i;
            long l2 = bits;
            long l1 = l - 1L;
            long l3 = (l2 & ~l1) << 1;
            long l4 = l2 & l1;
            bits = l3 | l4;
            if(flag)
            {
                set(i);
            } else
            {
                clearBit(i);
            }
            if(carry || next != null)
            {
                ensureNext();
                next.insert(0, carry);
            }
        }

        public HiddenBitSet()
        {
            bits = 0L;
        }
    }

}
