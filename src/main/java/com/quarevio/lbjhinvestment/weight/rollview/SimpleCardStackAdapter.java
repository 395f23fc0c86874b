/*
 * An adapter over a caller-supplied list of CardModel: it keeps the list reference and reads count
 * and items straight from it, so changes the caller makes to the list show up on the next getCount
 * or getView. getView builds a new vertical white LinearLayout on each call, holding the image,
 * title and description in that order.
 */
package com.quarevio.lbjhinvestment.weight.rollview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Builds one card view (picture, title, description) per CardModel.
 */
public class SimpleCardStackAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CardModel> mData;

    public SimpleCardStackAdapter(Context context, List<CardModel> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CardModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new card is built every time, which matches CardContainer
        // passing null.
        CardModel model = getItem(position);
        LinearLayout card = new LinearLayout(mContext);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(0xFFFFFFFF);
        ImageView image = new ImageView(mContext);
        image.setImageDrawable(model.getCardImageDrawable());
        card.addView(image);
        TextView title = new TextView(mContext);
        title.setText(model.getTitle());
        card.addView(title);
        TextView description = new TextView(mContext);
        description.setText(model.getDescription());
        card.addView(description);
        return card;
    }
}
