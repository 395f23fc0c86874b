/*
 * Flow layout. It measures every child, then places the visible ones left to right with their
 * margins, starting a new row when the next child would pass the available width. The same flow
 * pass runs twice: from onMeasure to find the total height and the widest row, and from onLayout
 * to position the children. Children need MarginLayoutParams, which the generateLayoutParams
 * overrides provide.
 */
package com.quarevio.lbjhinvestment.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping onto a new line when a row is full.
 */
public class LinearLayoutAuto extends ViewGroup {
    /**
     * Widest row from the last flow pass, margins included and padding excluded; onMeasure reads
     * it right after calling flow.
     */
    private int mUsedWidth;

    public LinearLayoutAuto(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is measured against the whole parent spec minus padding and its own
            // margins; rows play no part here.
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        // With no width limit, every child fits on a single row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int height = flow(maxWidth, false);
        // resolveSize keeps the flowed size under wrap_content and lets an exact spec override it.
        setMeasuredDimension(resolveSize(mUsedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows are recomputed with the width actually given at layout, which can differ from the
        // one measured against.
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Places the measured children in rows no wider than maxWidth; returns the rows' height. */
    private int flow(int maxWidth, boolean layout) {
        int x = 0, y = 0, lineHeight = 0;
        // Reset so the value reflects only this pass.
        mUsedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // A row breaks only if it already holds a child, so a child wider than maxWidth still
            // gets a row of its own. With maxWidth 300 and widths 120, 120, 120, the third starts
            // a new row because 240 + 120 > 300.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                // Margins offset the child, but its bounds use only its measured size.
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += w;
            mUsedWidth = Math.max(mUsedWidth, x);
            // Row height is the tallest child plus its vertical margins.
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        // The last row is added here; with no visible children the result is 0.
        return y + lineHeight;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams(LayoutParams), so the cast in flow holds.
        return p instanceof MarginLayoutParams;
    }
}
