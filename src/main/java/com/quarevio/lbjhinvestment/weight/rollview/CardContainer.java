/*
 * setAdapter clears the container and adds every adapter view from last to first, so position 0 is
 * added last and drawn on top in the FrameLayout. Each card is shifted down by its index times 6
 * dp so the cards beneath peek out, and a click on a card removes that card.
 */
package com.quarevio.lbjhinvestment.weight.rollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Shows an adapter's views as a stack of cards, the first on top; tapping the top card removes it.
 */
public class CardContainer extends FrameLayout {

    public CardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        removeAllViews();
        int offset = (int) (6 * getResources().getDisplayMetrics().density);
        // Reverse order: position 0 ends up last-added, and so topmost.
        for (int i = adapter.getCount() - 1; i >= 0; i--) {
            // Passing null as convertView asks the adapter for a fresh view for every card.
            final View card = adapter.getView(i, null, this);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = i * offset;
            card.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeView(card);
                }
            });
            addView(card, lp);
        }
    }
}
