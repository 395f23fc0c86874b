/*
 * Headline detail page fragment that gets an id through its argument Bundle and reads it back in
 * initParms. Its view setup only turns on the left image button, and doBusiness is empty.
 */
package com.quarevio.lbjhinvestment.fragment.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;

/**
 * 头条详情页
 */
public class HeadLinesDetailsFragment extends BaseFragment {
    private String id;

    /**
     * Saves the id under the key "id", which is the key initParms reads back.
     */
    public static HeadLinesDetailsFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        HeadLinesDetailsFragment fragment = new HeadLinesDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParms(Bundle parms) {
        id = parms.getString("id");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_headlines_details;
    }

    @Override
    public void initView(View view) {
        setIsshowLeftImgBtn(true);

    }

    @Override
    public void doBusiness(Context mContext) throws PackageManager.NameNotFoundException {
    }
}
