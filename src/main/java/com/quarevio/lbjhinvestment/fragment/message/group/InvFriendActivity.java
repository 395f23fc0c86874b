/*
 * Lets the user pick friends to invite into a group and sends the invitation. loadData fetches the
 * friend list for the current UID and strGroupId, detailData drops friends already in the group,
 * and the result is kept in ctUserfriendItem as the master list shown by the adapter. Typing,
 * Enter or an editor action filters that list through findUser; filtered lists hold the same
 * entity objects, so each isSelect flag carries across searches. Tapping a row toggles isSelect,
 * mSeledItem and a tagged avatar in ll_selected together, and tapping an avatar undoes all three.
 * The right-hand text either submits the selected ids or closes the screen.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.content.Context;
import android.net.Uri;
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
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.bean.NormalModel;
import com.quarevio.lbjhinvestment.fragment.message.model.InvFriendModel;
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

/**
 * 邀请好友入群
 */
public class InvFriendActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 好友数据
     */
    private List<InvFriendModel.CtUserfriendItemEntity> ctUserfriendItem;
    /**
     * 搜索数据
     */
    private List<InvFriendModel.CtUserfriendItemEntity> mSearchItem;
    /**
     * 已选中的好友
     */
    private List<InvFriendModel.CtUserfriendItemEntity> mSeledItem;
    private EditText et_search;
    private ListView listView;
    private InvFriendAdapter adapter;
    private LinearLayout ll_selected;
    /**
     * Group id taken from the launching intent and sent with both the list request and the invite
     * request.
     */
    private String strGroupId;
    private String popTag;

    @Override
    public void initParms() {
        strGroupId = getIntent().getStringExtra("strGroupId");
        popTag = getIntent().getStringExtra("popTag");
    }

    /**
     * Builds the query from the UID in shared preferences plus the tag, group id and condition
     * value, each passed through String.valueOf and Uri.encode, so a null strGroupId is sent as
     * the text "null". The response uses adapter, which initView creates.
     */
    public void loadData(String strTag, String strCondValue) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");

        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_GetUserInvoidFriendListInfo?strCtUserId=" + Uri.encode(String.valueOf(SPrefUtils.get(getContext(), "UID", ""))) + "&strTag=" + Uri.encode(String.valueOf(strTag)) + "&strGroupId=" + Uri.encode(String.valueOf(strGroupId)) + "&strCondValue=" + Uri.encode(String.valueOf(strCondValue)))
                .params(map)
                .post(new ResultCallback<InvFriendModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only the progress HUD is hidden, and the adapter keeps
                        // whatever list it showed before.
                        SVProgressHUD.dismiss(getContext());
                    }

                    @Override
                    public void onResponse(InvFriendModel homeDymic) {
                        // Only a code of 0 hides the HUD and replaces the master list.
                        if (homeDymic.getICode() == 0) {
                            SVProgressHUD.dismiss(getContext());
                            ctUserfriendItem = homeDymic.getCtUserfriendItem();
                            // detailData must run before the adapter update so that friends
                            // already in the group are never shown.
                            detailData();
                            adapter.update(ctUserfriendItem);
                        }
                    }
                });
    }

    /**
     * 对数据进行处理-------------去除已加群的好友
     */
    private void detailData() {
        // Walks backwards so each removal shifts only entries already checked. Walking forwards
        // with joined entries at indexes 1 and 2 would skip the second one after the first
        // removal.
        for (int i = ctUserfriendItem.size() - 1; i >= 0; i--) {
            if (ctUserfriendItem.get(i).isBIsJoinFlag()) {
                ctUserfriendItem.remove(i);
            }
        }
    }

    /**
     * An empty word returns the master list itself. Any other word refills the shared mSearchItem
     * list with entities whose toString contains the word, so an earlier result list is emptied
     * and reused by the next call.
     */
    private List<InvFriendModel.CtUserfriendItemEntity> findUser(String word) {
        if (mSearchItem == null) {
            mSearchItem = new ArrayList<>();
        }
        mSearchItem.clear();

        if (TextUtils.isEmpty(word)) {
            return ctUserfriendItem;
        } else {
            // Before the first load completes the master list is null, so a search yields an empty
            // list.
            for (int i = 0; ctUserfriendItem != null && i < ctUserfriendItem.size(); i++) {
                if (ctUserfriendItem.get(i).toString().contains(word)) {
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
        //沉浸式状态栏
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        setTitle("邀请好友");
        // The back image and the right-hand "invite" text both route to this activity's onClick.
        setIsshowLeftImgBtn(true);
        setLeftImgBtnEvent(this);
        setRightText("邀请", this);
        // Clearing the text triggers the watcher, which restores the full list.
        view.findViewById(R.id.iv_init).setOnClickListener(this);
        ll_selected = (LinearLayout) view.findViewById(R.id.ll_selected);
        et_search = ((EditText) view.findViewById(R.id.et_search));
        // The watcher filters on every edit, while the key and editor-action listeners repeat the
        // same filter and also hide the keyboard.
        et_search.addTextChangedListener(watcher);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of an Enter press is handled, so one press filters
                // once rather than twice.
                if ((KeyEvent.KEYCODE_ENTER == keyCode) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if (TextUtils.isEmpty(et_search.getText())) {
                        adapter.update(ctUserfriendItem);
                    } else {
                        adapter.update(findUser(et_search.getText() != null ? et_search.getText().toString() : ""));
                    }
                    KeyBoardUtils.dismissSoftKeyboard(getContext());
                    //处理事件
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row may belong to a filtered list, so the position is mapped back to
                // the index of the same entity in ctUserfriendItem.
                position = ctUserfriendItem.indexOf(parent.getItemAtPosition(position));
                if (ctUserfriendItem.get(position).isSelect) {
                    mSeledItem.remove(ctUserfriendItem.get(position));
                    ctUserfriendItem.get(position).isSelect = false;
                    // Deselecting removes the avatar whose tag equals this user's id.
                    removeView(ctUserfriendItem.get(position).getCt_UserCtId());
                } else {
                    if (mSeledItem == null)
                        mSeledItem = new ArrayList<>();

                    mSeledItem.add(ctUserfriendItem.get(position));
                    RoundImageView imageView = new RoundImageView(getContext());
                    // The user id tag lets removeView and the avatar's own click find this
                    // selection again.
                    imageView.setTag(ctUserfriendItem.get(position).getCt_UserCtId());
                    // A 30dp square avatar with 5dp margins on every side, converted to pixels.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ToolUnit.dipTopx(30), ToolUnit.dipTopx(30));
                    params.setMargins(ToolUnit.dipTopx(5), ToolUnit.dipTopx(5), ToolUnit.dipTopx(5), ToolUnit.dipTopx(5));
                    imageView.setLayoutParams(params);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((LinearLayout) v.getParent()).removeView(v);
                            removeSeledData((String) v.getTag());
                            removeInData((String) v.getTag());
                        }
                    });
                    ToolImageloader.getImageLoader(getContext()).displayImage(ctUserfriendItem.get(position).getCt_UserPhoto(), imageView, ToolImageloader.getNorOption(R.drawable.message_error_head));
                    // Index 0 puts the newest selection at the front of the strip.
                    ll_selected.addView(imageView, 0);
                    ctUserfriendItem.get(position).isSelect = true;
                }
                // Both branches redraw from the master list, so the full list is shown even if a
                // search filter was active.
                adapter.update(ctUserfriendItem);
            }
        });
    }

    /**
     * Removes the first entry whose id matches, then stops.
     */
    private void removeSeledData(String uid) {
        for (int i = 0; i < mSeledItem.size(); i++) {
            if (mSeledItem.get(i).getCt_UserCtId().equals(uid)) {
                mSeledItem.remove(i);
                break;
            }
        }
    }

    private void removeInData(String uid) {
        for (int i = 0; i < ctUserfriendItem.size(); i++) {
            if (ctUserfriendItem.get(i).getCt_UserCtId().equals(uid)) {
                ctUserfriendItem.get(i).isSelect = false;
                // Redraws from the master list so the row's cleared flag becomes visible.
                adapter.update(ctUserfriendItem);
                break;
            }
        }
    }

    private void removeView(String userid) {
        for (int i = 0; i < ll_selected.getChildCount(); i++) {
            // Compares the id string against each child's tag object.
            if (userid.equals(ll_selected.getChildAt(i).getTag())) {
                ll_selected.removeViewAt(i);
                break;
            }
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // The first load uses tag "0" and an empty condition value.
        loadData("0", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reusable_left:
                finish();
                break;
            case R.id.iv_init:
                et_search.setText("");
                break;
            case R.id.iv_reusable_right_text:
                // With nothing selected, the invite button simply closes the screen.
                if (mSeledItem != null && mSeledItem.size() > 0)
                    submit();
                else finish();
                break;
        }
    }

    public void submit() {
        // The HUD stays up until either callback dismisses it.
        SVProgressHUD.showInfoWithStatus(getContext(), "正在发送邀请...");
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");

        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_UserInviteFriendsJoinGroup?strCtUserId=" + Uri.encode(String.valueOf(SPrefUtils.get(getContext(), "UID", ""))) + "&strJoinFriendAry=" + Uri.encode(dealSubmitData()) + "&strGroupId=" + Uri.encode(String.valueOf(strGroupId)))
                .params(map)
                .post(new ResultCallback<NormalModel<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.dismiss(getContext());
                        Toast.makeText(getContext(), "调用服务失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(NormalModel<String> o) {
                        SVProgressHUD.dismiss(getContext());
                        // A non-zero code keeps the screen open with the selection intact, so the
                        // user can try again.
                        if (o.getICode() == 0) {
                            Toast.makeText(getContext(), "邀请已发送", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getContext(), "调用服务失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 处理提交数据，以"$"分隔已选好友的ID
     */
    private String dealSubmitData() {
        // Puts '$' only between ids. For example, ids a, b and c give "a$b$c", one id gives "a",
        // and an empty selection gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mSeledItem.size(); i++) {
            if (i < mSeledItem.size() - 1) {
                sb.append(mSeledItem.get(i).getCt_UserCtId()).append("$");
            } else {
                sb.append(mSeledItem.get(i).getCt_UserCtId());
            }
        }
        return sb.toString();
    }

    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // IME_NULL is the action id delivered for Enter, so Enter and Done both run the
            // filter.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                if (TextUtils.isEmpty(et_search.getText())) {
                    adapter.update(ctUserfriendItem);
                } else {
                    adapter.update(findUser(et_search.getText() != null ? et_search.getText().toString() : ""));
                }
                KeyBoardUtils.dismissSoftKeyboard(getContext());
            }
            // True is returned for every action id, so the editor consumes all actions, including
            // those not filtered here.
            return true;
        }
    };

    public TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Empty text restores the master list, and any other text shows the findUser result.
            if (TextUtils.isEmpty(et_search.getText())) {
                adapter.update(ctUserfriendItem);
            } else {
                adapter.update(findUser(et_search.getText() != null ? et_search.getText().toString() : ""));
            }
        }
    };
}
