/*
 * Lets the user pick friends from a list fetched over HTTP, shows each pick as a small round
 * avatar in a strip, and returns the picked ids to the caller. doBusiness starts loadData, whose
 * response fills ctUserfriendItem. When the launching intent carried oldSelected ids, dealOld
 * marks those entries and builds their avatars. Three records of the selection must stay in step:
 * the isSelect flag on each entry, the mSeledItem list, and the tagged children of ll_selected;
 * list taps and avatar taps update all three. Text in the search box filters the shown list
 * through findUser, and the save button joins the selected ids into one string passed back with
 * setResult.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.bean.FriendList;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolUnit;
import com.quarevio.lbjhinvestment.weight.RoundImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvFriendActivity extends BaseActivity implements View.OnClickListener{
    private ArrayList<String> resultList = new ArrayList<>();
    private String popTag;

    private List<String> oldSelected;

    @Override
    protected void initParms() {
        // getStringArrayListExtra returns null when the extra is absent, and loadData tests for
        // that before calling dealOld, so a fresh pick starts with nothing selected.
        oldSelected=getIntent().getStringArrayListExtra("oldSelected");
    }

    /**
     * Strip of avatars for selected friends. Each child is tagged with its user id so removeView
     * can find it, and new avatars go in at index 0, so the latest pick shows first.
     */
    private LinearLayout ll_selected;
    private EditText et_search;
    private ListView listView;
    private InvFriendAdapter adapter;
    /**
     * Selected entries in pick order. It stays null until dealOld or the first list tap creates
     * it, which is why the save branch of onClick tests for null. Avatars exist only after it is
     * created, so removeSeledData can assume it is set.
     */
    private ArrayList<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity> mSeledItem;

    /**
     * Posts to the friend-list endpoint with the current user id, read from shared preferences
     * under UID, plus strTag and strCondValue as query parameters. When the response code is 0,
     * the returned list replaces ctUserfriendItem and is shown; any other code leaves the current
     * list as it was.
     */
    public void loadData(String strTag, String strCondValue) {
        Map<String, String> maps = new HashMap<>();
        maps.put("", "");
        new OkHttpRequest.Builder().url(HttpConstant.getFriendListV1() + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strTag=" + strTag + "&strCondValue=" + strCondValue).params(maps).post(new ResultCallback<FriendList>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.dismiss(getContext());
            }

            @Override
            public void onResponse(FriendList homeDymic) {
                if (homeDymic.getCt_GetUserFriendListInfoV1Result().getICode() == 0) {
                    SVProgressHUD.dismiss(getContext());
                    ctUserfriendItem = homeDymic.getCt_GetUserFriendListInfoV1Result().getCtUserfriendItem();
                    if(oldSelected!=null){
                        dealOld(ctUserfriendItem);
                    }
                    adapter.update(ctUserfriendItem);
                }
            }
        });
    }

    /**
     * Compares every fetched entry with every id in oldSelected, so the work grows as entries
     * times ids. Each match gets isSelect set, is appended to mSeledItem and gets an avatar in
     * ll_selected, so the earlier picks reappear as if just tapped.
     */
    private void dealOld(List<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity> ctUserfriendItem) {
        if(mSeledItem==null){
            mSeledItem=new ArrayList<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity>();
        }
        for (int i = 0; i < ctUserfriendItem.size(); i++) {
            for (int j = 0; j < oldSelected.size(); j++) {
                if(ctUserfriendItem.get(i).getCt_UserCtId().equals(oldSelected.get(j))){
                    ctUserfriendItem.get(i).isSelect=true;
                    mSeledItem.add(ctUserfriendItem.get(i));
                    RoundImageView view=new RoundImageView(getContext());
                    view.setTag(ctUserfriendItem.get(i).getCt_UserCtId());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ToolUnit.dipTopx(30), ToolUnit.dipTopx(30));
                    params.setMargins(ToolUnit.dipTopx(5), ToolUnit.dipTopx(5), ToolUnit.dipTopx(5), ToolUnit.dipTopx(5));
                    view.setLayoutParams(params);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The user id comes back from the view's tag; removing the view, the
                            // mSeledItem entry and the list entry's flag together keeps the three
                            // selection records in step, the same as for avatars made in
                            // onItemClick.
                            LinearLayout parent= (LinearLayout) v.getParent();
                            parent.removeView(v);
                            removeSeledData((String) v.getTag());
                            removeInData((String)v.getTag());
                        }
                    });
                    ToolImageloader.getImageLoader(getContext()).displayImage(ctUserfriendItem.get(i).getCt_UserPhoto(), view, ToolImageloader.getNorOption(R.drawable.message_error_head));
                    ll_selected.addView(view,0);
                }
            }
        }
        adapter.update(ctUserfriendItem);
    }

    /**
     * Full friend list from the last successful load, null before it. findUser, the item-click
     * handler and removeInData all read from it.
     */
    private List<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity> ctUserfriendItem;
    /**
     * Reused buffer for filter results; its contents change on each findUser call.
     */
    private List<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity> mSearchItem;
    /**
     * Filters against the item's desc, name and rule. For example, "li"
     * matches any item with "li" in any of those three fields. An empty word returns
     * ctUserfriendItem itself. Otherwise the one mSearchItem list is cleared and refilled, so the
     * next call empties an earlier result.
     */
    private List<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity> findUser(String word){
        if(mSearchItem==null){
            mSearchItem=new ArrayList<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity>();
        }
        mSearchItem.clear();
        if(TextUtils.isEmpty(word)){
            return ctUserfriendItem;
        }else{
            for (int i = 0; ctUserfriendItem != null && i < ctUserfriendItem.size(); i++) {
                // The three fields are joined before matching, so a word can match across a field
                // boundary: desc "ab" and name "cd" give "abcd", which contains "bc".
                // String.contains is case-sensitive.
                if((ctUserfriendItem.get(i).getCt_UserDesc() + ctUserfriendItem.get(i).getCt_UserName() + ctUserfriendItem.get(i).getCt_UserRule()).contains(word)){
                    mSearchItem.add(ctUserfriendItem.get(i));
                }
            }
            return mSearchItem;
        }
    }



    @Override
    public int bindLayout() {
        return R.layout.fragment_invfriend;
    }

    @Override
    public void initView(View view) {
        setTitle("指定好友");
        setIsshowLeftImgBtn(true);
        setLeftImgBtnEvent(this);
        setRightText("保存", this);
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        view.findViewById(R.id.iv_init).setOnClickListener(this);
        ll_selected = (LinearLayout) view.findViewById(R.id.ll_selected);
        et_search = (EditText) view.findViewById(R.id.et_search);
        // Filtering is wired three ways: this watcher on every edit, the Enter key, and the editor
        // action. Each shows the full list when the box is empty and findUser's result otherwise.
        et_search.addTextChangedListener(watcher);
        et_search.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter's key-down runs the filter and is consumed; other keys, including
                // Enter's key-up, return false and go on to the EditText.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(et_search.getText())) {
                        adapter.update(ctUserfriendItem);
                    } else {
                        adapter.update(findUser(et_search.getText() != null ? et_search.getText().toString() : ""));
                    }
                    KeyBoardUtils.dismissSoftKeyboard(getContext());
                    return true;
                }
                return false;
            }
        });
        et_search.setOnEditorActionListener(editorActionListener);
        listView = (ListView) view.findViewById(R.id.lv_list);
        adapter = new InvFriendAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The adapter may be showing the filtered mSearchItem, so the tapped row's
                // position is mapped back to the entry's index in the full list. For example, with
                // only the third friend matching the search, row 0 is that friend and indexOf
                // gives 2.
                position = ctUserfriendItem.indexOf(parent.getItemAtPosition(position));
                // A tap toggles the entry: a selected one loses its flag, its place in mSeledItem
                // and its avatar, and an unselected one gains all three.
                if(ctUserfriendItem.get(position).isSelect){
                    mSeledItem.remove(ctUserfriendItem.get(position));
                    ctUserfriendItem.get(position).isSelect=false;
                    removeView(ctUserfriendItem.get(position).getCt_UserCtId());
                }else{
                    if(mSeledItem==null){
                        mSeledItem=new ArrayList<>();
                    }
                    mSeledItem.add(ctUserfriendItem.get(position));
                    RoundImageView iv=new RoundImageView(getContext());
                    iv.setTag(ctUserfriendItem.get(position).getCt_UserCtId());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ToolUnit.dipTopx(30), ToolUnit.dipTopx(30));
                    params.setMargins(ToolUnit.dipTopx(5), ToolUnit.dipTopx(5), ToolUnit.dipTopx(5), ToolUnit.dipTopx(5));
                    iv.setLayoutParams(params);
                    iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LinearLayout parent= (LinearLayout) v.getParent();
                            parent.removeView(v);
                            removeSeledData((String)v.getTag());
                            removeInData((String)v.getTag());
                        }
                    });
                    ToolImageloader.getImageLoader(getContext()).displayImage(ctUserfriendItem.get(position).getCt_UserPhoto(), iv, ToolImageloader.getNorOption(R.drawable.message_error_head));
                    ll_selected.addView(iv,0);
                    ctUserfriendItem.get(position).isSelect=true;
                }
                // Refreshing through findUser with the current box text keeps the active filter in
                // place instead of jumping back to the full list.
                adapter.update(findUser(et_search.getText() != null ? et_search.getText().toString() : ""));
            }
        });
    }

    /*
    从mSeledItem里面移除该uid的数据
     */
    private void removeSeledData(String uid) {
        // Removes only the first entry with this id and stops, since one avatar stands for one
        // entry.
        for (int i = 0; i < mSeledItem.size(); i++) {
            if(mSeledItem.get(i).getCt_UserCtId().equals(uid)){
                mSeledItem.remove(i);
                return;
            }
        }
    }

    /*
    取消数据源中该uid对应数据的选中状态
     */
    private void removeInData(String uid) {
        // Refreshes with the full list rather than the filter, so an avatar tap during a search
        // shows every friend again.
        for (int i = 0; i < ctUserfriendItem.size(); i++) {
            if(ctUserfriendItem.get(i).getCt_UserCtId().equals(uid)){
                ctUserfriendItem.get(i).isSelect=false;
                adapter.update(ctUserfriendItem);
                return;
            }
        }
    }

    /*
    移除已选头像
     */
    private void removeView(String userid){
        // Compares the id with each child's tag, which holds the user id set when the avatar was
        // created, and removes the first match.
        for (int i = 0; i <ll_selected.getChildCount() ; i++) {
            if(userid.equals(ll_selected.getChildAt(i).getTag())){
                ll_selected.removeViewAt(i);
                return;
            }

        }
    }


    @Override
    public void doBusiness(Context mContext) {
        // Initial load with tag "0" and an empty condition value.
        loadData("0", "");
    }

    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Filters only on IME_NULL or the done action. Because the method returns true for
            // every action, other actions are also reported as handled.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                if (TextUtils.isEmpty(et_search.getText())) {
                    adapter.update(ctUserfriendItem);
                } else {
                    adapter.update(findUser(et_search.getText() != null ? et_search.getText().toString() : ""));
                }
                KeyBoardUtils.dismissSoftKeyboard(getContext());
            }
            return true;
        }
    };
    public TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit, including the setText("") from the clear button, which brings
            // the full list back.
            if (TextUtils.isEmpty(et_search.getText())) {
                adapter.update(ctUserfriendItem);
            } else {
                adapter.update(findUser(et_search.getText() != null ? et_search.getText().toString() : ""));
            }
        }
    };

    /**
     * Joins the selected ids in pick order with the separator character between them and none
     * after the last, so ids A, B and C give "A￡B￡C". Each call also appends every id to
     * resultList.
     */
    private String dealSubmitData(){
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mSeledItem.size(); i++) {
            resultList.add(mSeledItem.get(i).getCt_UserCtId());
            if (i == mSeledItem.size() - 1) {
                builder.append(mSeledItem.get(i).getCt_UserCtId());
            } else {
                builder.append(mSeledItem.get(i).getCt_UserCtId()).append("￡");
            }
        }
        return builder.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_reusable_left:
                finish();
                break;
            case R.id.iv_init:
                 et_search.setText("");
                 break;
            case R.id.iv_reusable_right_text:
                // With nothing selected, the screen closes without setting a result, so the caller
                // gets no resultList.
                if (mSeledItem == null || mSeledItem.size() <= 0) {
                    finish();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("resultList", dealSubmitData());
                // The caller receives result code 4, with the joined ids stored under resultList.
                setResult(4, intent);
                finish();
                break;
        }
    }
}
