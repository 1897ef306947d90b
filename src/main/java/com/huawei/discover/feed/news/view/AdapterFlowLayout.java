/*
 * Lays out child views in wrapped lines along a main axis chosen by orientation: horizontal rows
 * that wrap downward, or vertical columns that wrap rightward. onMeasure measures each visible
 * child, decides whether it fits on the current line, and stores its left and top in its
 * FlowLayoutParams. onLayout only places each child at those stored coordinates, so it depends on
 * a prior measure pass. Spacing comes from a child's own layout attributes when set, otherwise
 * from the layout's attributes. Children can also be built from a BaseAdapter through
 * fillFromAdapter, and clicks and measure progress are reported through the two listener
 * interfaces.
 */
package com.huawei.discover.feed.news.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.huawei.discover.feed.R;


/**
 * FlowLayout
 *
 */
public class AdapterFlowLayout extends ViewGroup {
    /**
     * Default gap in pixels along the horizontal direction, used for any child whose own
     * horizontalSpacing is -1; readAttributes overwrites it with the attribute value or 0.
     */
    public int horizontalSpacing = 0;

    /**
     * Default vertical gap, used in the same way for children whose verticalSpacing is -1.
     */
    public int verticalSpacing = 0;

    /**
     * LinearLayout.HORIZONTAL gives rows that wrap downward; every branch below tests only for
     * HORIZONTAL, so any other value gives columns that wrap rightward.
     */
    public int orientation = LinearLayout.HORIZONTAL;

    /**
     * Source of children for fillFromAdapter; setting it alone does not rebuild the children.
     */
    public BaseAdapter adapter;

    /**
     * Read when an item is clicked, not when the click handler is attached, so it may be set
     * before or after fillFromAdapter.
     */
    public ItemClickListener itemClickListener;

    /**
     * Called once per visible child during onMeasure; null skips the callback.
     */
    public MeasureListener measureListener;

    /**
     * 条目点击回调，由 LabelView 处理
     */
    public interface ItemClickListener {
        /**
         * Receives this layout, the clicked child view, its adapter position and the adapter item
         * at that position, looked up at click time.
         */
        void onItemClick(ViewGroup parent, View itemView, int itemPosition, Object item);
    }

    /**
     * x and y are outputs written by onMeasure and read by onLayout; the spacing fields and
     * newLine are inputs, and a spacing of -1 means unset, so the layout-level value is used
     * instead.
     */
    public static class FlowLayoutParams extends ViewGroup.LayoutParams {
        /**
         * Left edge in this layout's coordinates, including left padding.
         */
        public int x;

        /**
         * Top edge in this layout's coordinates, including top padding.
         */
        public int y;

        public int horizontalSpacing;

        public int verticalSpacing;

        /** Defines if component should start on a new line */
        public boolean newLine;

        public static boolean isNewLine(FlowLayoutParams flowLayoutParams) {
            return flowLayoutParams.newLine;
        }

        public static int getVerticalSpacing(FlowLayoutParams flowLayoutParams) {
            return flowLayoutParams.verticalSpacing;
        }

        public static int getHorizontalSpacing(FlowLayoutParams flowLayoutParams) {
            return flowLayoutParams.horizontalSpacing;
        }

        public static int getX(FlowLayoutParams flowLayoutParams) {
            return flowLayoutParams.x;
        }

        public static int getY(FlowLayoutParams flowLayoutParams) {
            return flowLayoutParams.y;
        }

        /**
         * FlowLayoutParams
         *
         * @param width 宽度
         * @param height 高度
         */
        public FlowLayoutParams(int width, int height) {
            super(width, height);

            // -1 marks both spacings as unset until an attribute or caller supplies a value.
            horizontalSpacing = -1;
            verticalSpacing = -1;
            newLine = false;
        }

        /**
         * FlowLayoutParams
         *
         * @param source ViewGroup.LayoutParams
         */
        public FlowLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            // Only width and height come from the source; the spacings start unset and newLine
            // false.
            horizontalSpacing = -1;
            verticalSpacing = -1;
            newLine = false;
        }

        public FlowLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            horizontalSpacing = -1;
            verticalSpacing = -1;
            newLine = false;
            // Reads the layout_ attributes of a child declared in XML; missing attributes keep -1
            // or false, and the TypedArray is recycled even if reading throws.
            TypedArray a =
                    context.obtainStyledAttributes(attrs, R.styleable.AdapterFlowLayout_LayoutParams);
            try {
                horizontalSpacing =
                        a.getDimensionPixelSize(
                                R.styleable.AdapterFlowLayout_LayoutParams_layout_horizontalSpacing, -1);
                verticalSpacing =
                        a.getDimensionPixelSize(
                                R.styleable.AdapterFlowLayout_LayoutParams_layout_verticalSpacing, -1);
                newLine = a.getBoolean(R.styleable.AdapterFlowLayout_LayoutParams_layout_newLine, false);
            } finally {
                a.recycle();
            }
        }
    }

    public AdapterFlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public AdapterFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AdapterFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Missing attributes fall back to 0; an orientation of 0 equals LinearLayout.HORIZONTAL.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdapterFlowLayout);
        try {
            horizontalSpacing =
                    a.getDimensionPixelSize(R.styleable.AdapterFlowLayout_horizontalSpacing, 0);
            verticalSpacing =
                    a.getDimensionPixelSize(R.styleable.AdapterFlowLayout_verticalSpacing, 0);
            orientation = a.getInteger(R.styleable.AdapterFlowLayout_neworientation, 0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Returning false for other types makes addView convert them through
     * generateLayoutParams(ViewGroup.LayoutParams), which keeps the cast to FlowLayoutParams in
     * onMeasure valid.
     */
    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FlowLayoutParams;
    }

    @Override
    public FlowLayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public FlowLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    @Override
    public FlowLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new FlowLayoutParams(p);
    }

    /**
     * Walks the children with a cursor along the main axis and an offset across it; a child wraps
     * when its end, without its trailing gap, passes the available main size, or when it sets
     * newLine. Example, horizontal, 300 px available, horizontal gap 10, vertical gap 8, children
     * 100, 120 and 90 wide and 40 high: the ends are 100 and 230, the third would end at 330 and
     * wraps to x 0, y 48 (40 plus 8), and the content needs 230 by 88.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int inWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int inHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingRight() - getPaddingLeft();

        // Hook for subclasses, called before any child is measured; empty here.
        onContentMeasured(inWidth, inHeight);

        int widthSize = inWidth;
        int heightSize = inHeight;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int mainMode;
        int mainSize;

        if (orientation == LinearLayout.HORIZONTAL) {
            mainSize = widthSize;

            mainMode = widthMode;
        } else {
            mainSize = heightSize;

            mainMode = heightMode;
        }

        int childWidth = 0;
        int childHeight = 0;
        // Cross extent of the current line including the cross-axis gap; it is added to the line
        // offset when the next line starts.
        int maxCrossSize = 0;
        // 当前行子View的最大交叉轴尺寸（不含间距）
        int currentLineCrossSize = 0;
        int maxMainSize = 0;
        int contentCrossSize = 0;

        // Next free main-axis position in the current line: the previous child's end plus its gap.
        int currentLineMaxOffsetMainAxe = 0;
        int currentLineOffsetCrossAxe = 0;

        int lineCount = 1;

        int count = getChildCount();

        FlowLayoutParams layoutParams;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // GONE children take no space and keep the x and y they already had.
            if (child.getVisibility() == GONE) {
                continue;
            }

            // An EXACTLY parent gives each child AT_MOST the inner size, so a child can be smaller
            // than the layout; other modes are passed through unchanged.
            int widthSpec =
                    MeasureSpec.makeMeasureSpec(
                            inWidth, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode);

            int heightSpec =
                    MeasureSpec.makeMeasureSpec(
                            inHeight,
                            heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode);

            child.measure(widthSpec, heightSpec);

            layoutParams = (FlowLayoutParams) child.getLayoutParams();
            int localHorizontalSpacing = getHorizontalSpacing(layoutParams);
            int localVerticalSpacing = getVerticalSpacing(layoutParams);

            childWidth = child.getMeasuredWidth();
            childHeight = child.getMeasuredHeight();

            int childMeasuredMainSize;
            int childMeasuredCrossSize; // 与主轴方向垂直方向同时也是自定义View换行后的高度

            if (orientation == LinearLayout.HORIZONTAL) {
                childMeasuredMainSize = pickMainAxis(child, childWidth, childHeight);
                childMeasuredCrossSize = childHeight;

                // After this swap, localVerticalSpacing holds the gap along the main axis and
                // localHorizontalSpacing the gap across it, matching the vertical branch, which
                // needs no swap.
                int temp = localHorizontalSpacing;
                localHorizontalSpacing = localVerticalSpacing;
                localVerticalSpacing = temp;
            } else {
                childMeasuredMainSize = pickMainAxis(child, childWidth, childHeight);
                childMeasuredCrossSize = childWidth;
            }

            // 子View在主轴上的结束位置（不含间距）
            int childEndOffsetMainAxe = currentLineMaxOffsetMainAxe + childMeasuredMainSize;
            currentLineMaxOffsetMainAxe = childEndOffsetMainAxe + localVerticalSpacing;

            // Size-based wrapping is skipped when the main mode is UNSPECIFIED, so everything then
            // stays on one line unless a child sets newLine.
            boolean newLine = FlowLayoutParams.isNewLine(layoutParams)
                    || ((mainMode != MeasureSpec.UNSPECIFIED) && (childEndOffsetMainAxe > mainSize));

            // The first child never opens a new line, even with newLine set; otherwise the line
            // offset grows by the previous line's cross size plus gap, and this child restarts the
            // cursor at 0.
            if (newLine && i != 0) {
                lineCount++;
                currentLineOffsetCrossAxe += maxCrossSize;
                currentLineCrossSize = childMeasuredCrossSize;
                maxCrossSize = childMeasuredCrossSize + localHorizontalSpacing;
                currentLineMaxOffsetMainAxe = childMeasuredMainSize + localVerticalSpacing;
                childEndOffsetMainAxe = childMeasuredMainSize;
            }

            maxCrossSize = Math.max(maxCrossSize, childMeasuredCrossSize + localHorizontalSpacing);
            currentLineCrossSize = Math.max(currentLineCrossSize, childMeasuredCrossSize);

            int offsetX;
            int offsetY;

            if (orientation == LinearLayout.HORIZONTAL) {
                offsetX = getPaddingLeft() + childEndOffsetMainAxe - childMeasuredMainSize;
                offsetY = getPaddingTop() + currentLineOffsetCrossAxe;
            } else {
                offsetX = getPaddingLeft() + currentLineOffsetCrossAxe;
                offsetY = getPaddingTop() + childEndOffsetMainAxe - childMeasuredMainSize;
            }

            layoutParams.x = offsetX;
            layoutParams.y = offsetY;

            maxMainSize = Math.max(maxMainSize, childEndOffsetMainAxe);
            // The last line adds its cross size without a trailing gap.
            contentCrossSize = currentLineOffsetCrossAxe + currentLineCrossSize;

            // The height sent to the listener is built from the cross size in both orientations.
            int requiredHeightSize = getPaddingTop() + contentCrossSize;
            requiredHeightSize += getPaddingBottom();

            // Since this runs per child, the last call carries the final line count and size.
            if (measureListener != null) {
                measureListener.onLinesMeasured(lineCount, requiredHeightSize, currentLineCrossSize);
            }
        }

        // required features calculating
        int requiredWidthSize;
        int requiredHeightSize;

        if (orientation == LinearLayout.HORIZONTAL) {
            requiredWidthSize = getPaddingLeft() + getPaddingRight() + maxMainSize;

            requiredHeightSize = getPaddingTop() + getPaddingBottom() + contentCrossSize;
        } else {
            requiredWidthSize = getPaddingLeft() + getPaddingRight() + contentCrossSize;

            requiredHeightSize = getPaddingTop() + getPaddingBottom() + maxMainSize;
        }

        // resolveSize returns the spec size under EXACTLY and caps the required size under
        // AT_MOST.
        setMeasuredDimension(
                resolveSize(requiredWidthSize, widthMeasureSpec),
                resolveSize(requiredHeightSize, heightMeasureSpec));
    }

    public int pickMainAxis(View childView, int childWidth, int childHeight) {
        if (orientation == LinearLayout.HORIZONTAL) {
            return childWidth;
        } else {
            return childHeight;
        }
    }

    public void onContentMeasured(int widthSize, int heightSize) {}

    /**
     * 获取到水平间隔
     *
     * @param flowLayoutParams FlowLayoutParams
     * @return 间隔的距离
     */
    public int getHorizontalSpacing(FlowLayoutParams flowLayoutParams) {
        if (flowLayoutParams.horizontalSpacing != -1) {
            return FlowLayoutParams.getHorizontalSpacing(flowLayoutParams);
        } else {
            return horizontalSpacing;
        }
    }

    /**
     * 获取到垂直间隔
     *
     * @param flowLayoutParams FlowLayoutParams
     * @return 间隔的距离
     */
    public int getVerticalSpacing(FlowLayoutParams flowLayoutParams) {
        if (flowLayoutParams.verticalSpacing != -1) {
            return FlowLayoutParams.getVerticalSpacing(flowLayoutParams);
        } else {
            return verticalSpacing;
        }
    }

    /**
     * Uses the x and y stored by the latest onMeasure plus each child's measured size; the passed
     * bounds are ignored, and children without FlowLayoutParams are not laid out here.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        View child;
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            if (child.getLayoutParams() instanceof FlowLayoutParams) {
                FlowLayoutParams layoutParams = (FlowLayoutParams) child.getLayoutParams();
                int childLeft = FlowLayoutParams.getX(layoutParams);
                int childTop = FlowLayoutParams.getY(layoutParams);
                int childRight = FlowLayoutParams.getX(layoutParams) + child.getMeasuredWidth();
                int childBottom = FlowLayoutParams.getY(layoutParams) + child.getMeasuredHeight();
                child.layout(childLeft, childTop, childRight, childBottom);
            }
        }
    }

    /**
     * 填充Adapter里的信息
     */
    public void fillFromAdapter() {
        if (adapter != null) {
            if (getChildCount() > 0) {
                // Without an adapter the current children stay; with one, all are replaced by one
                // new view per position, built with a null convert view so nothing is reused.
                removeAllViews();
            }

            final int adapterCount = adapter.getCount();
            for (int i = 0; i < adapterCount; i++) {
                final int position = i;
                View view = adapter.getView(i, null, AdapterFlowLayout.this);
                if (view != null) {
                    // The handler captures position and view, and reads itemClickListener and the
                    // adapter item only when the click happens.
                    view.setOnClickListener(v -> {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(AdapterFlowLayout.this, view, position,
                                    adapter.getItem(position));
                        }
                    });
                    addView(view, i);
                }
            }
        }
    }

    /**
     * 设置adapter
     *
     * @param adapter 适配器
     */
    public void setAdapter(BaseAdapter adapter) {
        // Only stores the adapter; call fillFromAdapter afterwards to build the children.
        this.adapter = adapter;
    }

    /**
     * 设置ItemClickListener
     *
     * @param itemClickListener ItemClickListener回调
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * setOnMeasureListener
     *
     * @param listener MeasureListener
     */
    public void setOnMeasureListener(MeasureListener listener) {
        this.measureListener = listener;
    }

    /**
     * 获取到设置的adapter
     *
     * @return 适配器
     */
    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * 测量结果回调，由 LabelView 处理
     */
    public interface MeasureListener {
        void onLinesMeasured(int lineNumber, int lineMaxHeight, int lineHeight);
    }
}
