/*
 * Shows three sample cards, each with the same title, description and icon drawable, stacked in a
 * CardContainer through a SimpleCardStackAdapter.
 */
package com.quarevio.lbjhinvestment.fragment.home;

import android.content.Context;
import android.view.View;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.weight.rollview.CardContainer;
import com.quarevio.lbjhinvestment.weight.rollview.CardModel;
import com.quarevio.lbjhinvestment.weight.rollview.SimpleCardStackAdapter;

import java.util.ArrayList;
import java.util.List;

public class RollViewFragment extends BaseFragment {
    private CardContainer  layoutview;
    @Override
    public int bindLayout() {
        return R.layout.fragment_roll_view;
    }

    @Override
    public void initView(View view) {
        // layoutview is assigned only here and used in doBusiness, so initView has to run first.
        layoutview= (CardContainer) view.findViewById(R.id.layoutview);
    }

    @Override
    public void doBusiness(Context mContext) {
        List<CardModel> list=new ArrayList<>();
        list.add(new CardModel("Title4", "Description goes here", getResources().getDrawable(R.drawable.icon)));
        list.add(new CardModel("Title4", "Description goes here", getResources().getDrawable(R.drawable.icon)));
        list.add(new CardModel("Title4", "Description goes here", getResources().getDrawable(R.drawable.icon)));
        // Each call builds a fresh list and a new adapter for the container.
        layoutview.setAdapter(new SimpleCardStackAdapter(mContext,list));
    }
}
