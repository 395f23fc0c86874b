/*
 * Builds a bottom popup with a title line and a half-screen list, and steps the user through
 * province, city and district from an asset JSON. The constructor loads the map and shows the
 * popup with the provinces. Each tap goes to onPick, which uses mProvince and mCity as its step
 * state and swaps the list to the next level. The third tap fills the TextView and calls the
 * listener. If the file cannot be read, a toast shows and the popup never appears.
 */
package com.quarevio.lbjhinvestment.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Bottom popup picking province, then city, then district from assets/pca.json
 * ({province: {city: [district]}}). The pick is written to the TextView and passed to the listener.
 */
public class SelectAddrUtils {

    public interface DistrictOnclickLisenter {
        void BtnOkOnClick(String selectedAddr, String provincename, String cityname, String districtname);
    }

    private final TextView mTextView;
    private final DistrictOnclickLisenter mLisenter;
    private final TextView mTitle;
    private final ArrayAdapter<String> mAdapter;
    private final PopupWindow mPopupWindow;
    /**
     * Gson builds the nested maps as insertion-ordered maps, so provinces and cities are listed in
     * the file's order. The field is null if loading failed.
     */
    private Map<String, Map<String, List<String>>> mData;
    /**
     * Null until the first tap. Together with mCity it tells onPick which level a tap belongs to.
     * Neither is reset, so each instance serves one pick.
     */
    private String mProvince;
    private String mCity;

    public SelectAddrUtils(Activity activity, TextView textView, View parent, DistrictOnclickLisenter lisenter) {
        mTextView = textView;
        mLisenter = lisenter;
        try {
            InputStreamReader reader = new InputStreamReader(activity.getAssets().open("pca.json"), "UTF-8");
            mData = new Gson().fromJson(reader, new TypeToken<Map<String, Map<String, List<String>>>>() {
            }.getType());
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
            ToolToast.showShort("地址数据读取失败");
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        mTitle = new TextView(activity);
        mTitle.setPadding(30, 30, 30, 30);
        content.addView(mTitle);
        ListView listView = new ListView(activity);
        mAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                onPick(mAdapter.getItem(position));
            }
        });
        // The list is fixed at half the screen height, so a long level scrolls inside the popup.
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDisplayMetrics().heightPixels / 2));
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background drawable set, touching outside the popup dismisses it.
        mPopupWindow.setOutsideTouchable(true);
        if (mData != null) {
            show("请选择省份", mData.keySet());
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    private void show(String title, Collection<String> items) {
        mTitle.setText(title);
        // The adapter notifies its ListView on clear and on addAll, so the list redraws with the
        // new level.
        mAdapter.clear();
        mAdapter.addAll(items);
    }

    private void onPick(String name) {
        if (mProvince == null) {
            mProvince = name;
            show(mProvince + " · 请选择城市", mData.get(mProvince).keySet());
        } else if (mCity == null) {
            mCity = name;
            show(mProvince + " · " + mCity + " · 请选择区县", mData.get(mProvince).get(mCity));
        } else {
            mPopupWindow.dismiss();
            // Names are joined without a separator, so province A, city B and district C give
            // "ABC".
            String selectedAddr = mProvince + mCity + name;
            mTextView.setText(selectedAddr);
            mLisenter.BtnOkOnClick(selectedAddr, mProvince, mCity, name);
        }
    }
}
