/*
 * Shows the roadshow description in one TextView. The text comes from the fragment arguments at
 * creation, and setDescText accepts later updates whether or not the view exists yet.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;

/**
 * 路演直播详情
 */
public class VideoRoomDescFragment extends BaseFragment {
    private String desc;
    private TextView tv_desc;

    /**
     * Stores the text under "desc" even when it is empty, so initParms always finds the key.
     */
    public static VideoRoomDescFragment newInstance(String desc) {
        //创建Fragment对象
        Bundle bundle = new Bundle();
        bundle.putString("desc", desc);
        VideoRoomDescFragment contentFragment = new VideoRoomDescFragment();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public void initParms(Bundle parms) {
        desc = parms.getString("desc");
    }


    @Override
    public int bindLayout() {
        return R.layout.fragment_videoroomdesc;
    }

    @Override
    public void initView(View view) {
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_desc.setText(desc);

    }

    /**
     * Updates the field, the arguments and, once initView has run, the TextView; before that,
     * doBusiness shows the stored desc. Writing the arguments too means a recreated fragment reads
     * the new text in initParms.
     */
    public void setDescText(String descText) {
        desc = descText;
        getArguments().putString("desc", descText);
        if (tv_desc != null) tv_desc.setText(descText);
    }
}
