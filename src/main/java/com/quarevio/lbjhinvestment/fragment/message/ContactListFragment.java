/*
 * Shows the signed-in user's friend list under a header of shortcuts to new friends, group chats,
 * a helper chat, nearby people and official accounts. loadData fetches the list with tag "0" for
 * all friends or tag "1" plus the search text. It runs on every resume, on pull-to-refresh, on
 * each search text change and on Enter or Done. A per-call sequence number lets only the newest
 * response update the list. Tapping a friend asks the server whether the friendship still exists
 * before opening a chat. Long-pressing asks for confirmation, deletes the friendship on the
 * server, then removes the entry from the list held in memory.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.bean.FriendList;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.message.group.GroupListActivity;
import com.quarevio.lbjhinvestment.fragment.message.model.RelationshipModel;
import com.quarevio.lbjhinvestment.fragment.mine.model.DeleteWorkModel;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ContactListFragment extends BaseFragment implements View.OnClickListener {

    private ListView listView;
    private EditText message_search;
    private com.quarevio.lbjhinvestment.fragment.message.adapter.ContactAdapter adapter;

    /**
     * Set by the constructor and returned by getContactListFragmentInstance, so it points at the
     * most recently constructed instance, or null before any has been built.
     */
    private static ContactListFragment mContactListFragment = null;
    private TextView newfriend_hint;
    private FriendList friendList = new FriendList();
    /**
     * Counter bumped by each loadData call. Each callback captures its own value, so a response
     * that is no longer the latest is dropped. Example: typing "ab" starts loads 1 and 2; if load
     * 1 answers after load 2, 1 != 2 and it returns early.
     */
    private int mLoadSeq;

    private View mBannerView2;//列表头部：新的朋友、群聊等入口
    private ImageView iv_init;
    private RefreshLayout rl_refresh;
    private LinearLayout ll_content;//popupwindow 的锚点视图

    public ContactListFragment() {
        mContactListFragment = this;
    }

    public static ContactListFragment getContactListFragmentInstance() {
        return mContactListFragment;
    }

    /**
     * Does nothing until initView has assigned newfriend_hint, so calls made before the view
     * exists are ignored.
     */
    public void setNewFriendHint(String num) {
        if (newfriend_hint != null) {
            newfriend_hint.setVisibility(View.VISIBLE);
            newfriend_hint.setText(num);
        }

    }

    /**
     * Removing "NEWFRIEND" stops onResume from showing the badge again. Unlike setNewFriendHint,
     * it dereferences newfriend_hint directly, so it needs initView to have run.
     */
    public void hideNewFriendHint() {
        SPrefUtils.remove(MApplication.gainContext(), "NEWFRIEND");
        newfriend_hint.setVisibility(View.GONE);
        newfriend_hint.setText("");
    }


    //按查询条件获取好友列表数据
    public void loadData(String strTag, String strCondValue) {
        // The pre-incremented value is this call's identity; the onResponse check compares it with
        // the field, which later calls may have raised.
        final int seq = ++mLoadSeq;
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        String encodedCondValue;
        try {
            // UTF-8 URL encoding keeps spaces and non-ASCII search text intact in the query
            // string, e.g. "a b" becomes "a+b". UTF-8 is a charset every Java platform must
            // support, so the catch branch is not reached in practice.
            encodedCondValue = strCondValue == null ? null : URLEncoder.encode(strCondValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedCondValue = strCondValue;
        }
        // The user id comes from preferences under "UID" with "" as default. All arguments travel
        // in the URL query, and the map is posted as the request parameters.
        new OkHttpRequest.Builder().url(HttpConstant.getFriendListV1() + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strTag=" + strTag + "&strCondValue=" + encodedCondValue).params(map).post(new ResultCallback<FriendList>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.dismiss(getContext());
                // On failure the HUD is dismissed and the spinner stopped regardless of sequence,
                // so an older failed call can also end a newer call's refresh animation.
                if (rl_refresh.isRefreshing()) {
                    rl_refresh.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(final FriendList homeDymic) {
                if (seq != mLoadSeq) {
                    return;
                }
                if (rl_refresh.isRefreshing()) {
                    rl_refresh.setRefreshing(false);
                }
                // Only iCode 0 replaces friendList. A null body or any other code leaves the
                // previous list on screen.
                if (homeDymic != null && homeDymic.Ct_GetUserFriendListInfoV1Result != null) {
                    if (homeDymic.Ct_GetUserFriendListInfoV1Result.iCode == 0) {
                        // showDeleteTip and deleteBill index into this same object, so the adapter
                        // must be fed exactly this list for long-press positions to match.
                        friendList = homeDymic;
                        SVProgressHUD.dismiss(getActivity());
                        adapter.update(friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem);
                        // Stores each friend's photo under their id and their name under id +
                        // "name" in shared preferences.
                        for (int i = 0; i < friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem.size(); i++) {
                            FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity entity = friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem.get(i);
                            SPrefUtils.put(getActivity(), entity.Ct_UserCtId, entity.Ct_UserPhoto);
                            SPrefUtils.put(getActivity(), entity.Ct_UserCtId + "name", entity.Ct_UserName);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored count defaults to 1 and is turned into a String before being shown on the
        // badge.
        if (SPrefUtils.contains(MApplication.gainContext(), "NEWFRIEND")) {
            setNewFriendHint(SPrefUtils.get(MApplication.gainContext(), "NEWFRIEND", 1) + "");
        }
        // Every resume reloads the full list with no filter, which also drops any earlier search
        // result.
        loadData("0", "");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_message_contact_list;
    }

    @Override
    public void initView(View view) {
        iv_init = (ImageView) view.findViewById(R.id.iv_init);
        iv_init.setOnClickListener(this);
        ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
        message_search = (EditText) view.findViewById(R.id.message_search);
        message_search.addTextChangedListener(watcher);
        // Handles a hardware Enter on key-down. Empty text reloads everything with tag "0";
        // otherwise tag "1" searches with the text. Returning true consumes the key.
        message_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (KeyEvent.KEYCODE_ENTER == i && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (TextUtils.isEmpty(message_search.getText())) {
                        loadData("0", "");
                    } else {
                        loadData("1", message_search.getText() != null ? message_search.getText().toString() : "");
                    }
                    KeyBoardUtils.dismissSoftKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
        message_search.setOnEditorActionListener(editorActionListener);
        // The header is inflated without a parent and added before setAdapter, the order older
        // ListView versions require for header views.
        mBannerView2 = View.inflate(getActivity(), R.layout.message_contact_header, null);
        newfriend_hint = (TextView) mBannerView2.findViewById(R.id.newfriend_hint);
        listView = (ListView) view.findViewById(R.id.contact_list);
        listView.addHeaderView(mBannerView2);
        rl_refresh = (RefreshLayout) view.findViewById(R.id.rl_refresh);
        mBannerView2.findViewById(R.id.new_friends_layout).setOnClickListener(this);
        mBannerView2.findViewById(R.id.contact_ct_helping_hand_layout).setOnClickListener(this);
        mBannerView2.findViewById(R.id.new_groupchat_layout).setOnClickListener(this);
        mBannerView2.findViewById(R.id.near_people_layout).setOnClickListener(this);
        mBannerView2.findViewById(R.id.contact_official_layout).setOnClickListener(this);
        adapter = new com.quarevio.lbjhinvestment.fragment.message.adapter.ContactAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Going through listView.getAdapter() uses the header-wrapping adapter, so
                // position already counts the header. A tap on the header yields no friend item,
                // and the instanceof check ignores it.
                final Object obj =
                        listView.getAdapter().getItem(position);
                if (obj instanceof FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity) {
                    final FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity item = (FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity) obj;
                    //判断好友关系是否存在
                    Map<String, String> map = new HashMap<>();
                    map.put("", "");
                    // strObjFlag=1 together with the friend's id asks whether the relationship
                    // exists. A chat opens only when the reply's iCode is 1, passing the friend's
                    // id and name as the "id" and "title" extras.
                    new OkHttpRequest.Builder().url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_UserObjectIsExistByCtObjId?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strObjId=" + item.Ct_UserCtId + "&strObjFlag=1").params(map).post(new ResultCallback<RelationshipModel>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            SVProgressHUD.showInfoWithStatus(mContext, "调用服务失败");
                        }

                        @Override
                        public void onResponse(RelationshipModel relationshipModel) {
                            // Any iCode other than 1 shows the "relationship does not exist"
                            // notice instead of opening a chat.
                            if (relationshipModel.getICode() == 1) {
                                Intent intent = new Intent(getActivity(), RongChattingActivity.class);
                                intent.putExtra("id", item.Ct_UserCtId);
                                intent.putExtra("title", item.Ct_UserName);
                                getActivity().startActivity(intent);
                            } else {
                                SVProgressHUD.showInfoWithStatus(mContext, "好友关系不存在");
                            }
                        }
                    });
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position 0 is the header view
                if (position < 1) {
                    return false;
                }
                showDeleteTip(position - 1);
                return true;
            }
        });
    }


    /**
     * Builds a confirmation popup naming the friend at this index. Cancel only dismisses it;
     * confirm dismisses it and then calls deleteBill with the same index.
     */
    private void showDeleteTip(final int position) {
        final PopupwindowWapper popupwindowWapper = new PopupwindowWapper(getContext());
        View dailog = View.inflate(getContext(), R.layout.pop_active_detail, null);
        popupwindowWapper.setContentView(dailog);
        popupwindowWapper.hideClose();
        // canClickBg(true) lets a tap on the background close the popup as well as the cancel
        // button.
        popupwindowWapper.canClickBg(true);
        TextView tv_tips_info = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_tips_info);
        tv_tips_info.setText("确定解除与" + friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem.get(position).Ct_UserName + "的好友关系?");
        tv_tips_info.setGravity(Gravity.CENTER);
        popupwindowWapper.getContentView().findViewById(R.id.tv_tip_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindowWapper.dismiss();
            }
        });
        popupwindowWapper.getContentView().findViewById(R.id.tv_tip_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupwindowWapper.dismiss();
                deleteBill(friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem.get(position), position);
            }
        });
        // Shown at the top-left of ll_content with zero offsets.
        popupwindowWapper.showAtLocation(ll_content, Gravity.LEFT | Gravity.TOP, 0, 0);
    }

    //解除与该好友的好友关系
    private void deleteBill(FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity userBillEntity, final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // The request sends the current user id and the friend's id. The friendship is removed
        // only on the server side here; the list entry goes only after a success reply.
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_DelAgreeToFriendInfo?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strFriendId=" + userBillEntity.Ct_UserCtId).params(map).post(new ResultCallback<DeleteWorkModel>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.showInfoWithStatus(getContext(), "删除失败,请重试");
            }

            @Override
            public void onResponse(final DeleteWorkModel deleteWorkModel) {
                listView.setEnabled(true);
                // On iCode 0, the entry is removed from the list in memory and the adapter
                // refreshed, so no reload is needed. Any other code shows the retry notice and
                // leaves the list unchanged.
                if (deleteWorkModel.getICode() == 0) {
                    // The index was fixed when the long-press happened. It refers to whatever
                    // friendList holds when this reply arrives.
                    friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem.remove(position);
                    adapter.update(friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem);
                } else {
                    SVProgressHUD.showInfoWithStatus(getContext(), "删除失败,请重试");
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Load-more is turned off, so the layout only offers pull-down refresh, which reloads the
        // full list with tag "0".
        rl_refresh.setCanLoad(false);
        rl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData("0", "");
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_init:
                // Clearing the text fires the watcher, which sees empty text and reloads the full
                // list.
                message_search.setText("");
                break;
            case R.id.new_friends_layout: {
                // Clears the stored new-friend count and badge before opening the new-friends
                // screen, so returning here does not show it again.
                hideNewFriendHint();
                getActivity().startActivity(new Intent(getActivity(), ChatFriendActivity.class));
            }
            break;
            case R.id.new_groupchat_layout: {
                getActivity().startActivity(new Intent(getActivity(), GroupListActivity.class));
            }
            break;
            case R.id.contact_ct_helping_hand_layout: {
                // Opens a chat with a fixed id and title rather than a friend taken from the list.
                Intent intent = new Intent(getActivity(), RongChattingActivity.class);
                intent.putExtra("id", "PS21cc7814-3627-4382-8646-43c39ef73c1d");
                intent.putExtra("title", "小帮助手");
                getActivity().startActivity(intent);
            }
            break;
            case R.id.near_people_layout:
                getActivity().startActivity(new Intent(getActivity(), MessageAddFriendActivity.class));
                break;
            case R.id.contact_official_layout: {
                getActivity().startActivity(new Intent(getActivity(), MessageOfficialActivity.class));

            }
            break;
        }
    }
    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only IME_NULL and IME_ACTION_DONE start a search. Returning true for every action
            // means other editor actions are consumed without effect.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                if (TextUtils.isEmpty(message_search.getText())) {
                    loadData("0", "");
                } else {
                    loadData("1", message_search.getText() != null ? message_search.getText().toString() : "");
                }
                KeyBoardUtils.dismissSoftKeyboard(getActivity());
            }
            return true;
        }
    };

    /**
     * Runs after every edit, so each keystroke sends a request. mLoadSeq keeps only the last
     * response, so the list always matches the final text.
     */
    public TextWatcher watcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(message_search.getText())) {
                loadData("0", "");
            } else {
                loadData("1", message_search.getText() != null ? message_search.getText().toString() : "");
            }

        }
    };

}
