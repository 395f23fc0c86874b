/*
 * Shows a paged list of chat groups from a web service, either for a label passed in the intent
 * (tag 1: the title bar is shown and the first page loads at once) or for text the user searches
 * (tag 2: the search bar is shown and nothing loads until a query is submitted). getData builds
 * each request from the shared page index, tag, group type and condition. Its callback replaces or
 * extends mList, which the adapter renders, then posts to mHandler to stop the spinners and
 * redraw. Row buttons call back through OnClickEventImp to join a group, with or without a
 * password prompt, or to open its chat screen.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputType;
import android.text.TextUtils;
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
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.bean.NormalModel;
import com.quarevio.lbjhinvestment.fragment.message.model.GroupList;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolData;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索详情->群组列表 标签列表->群组列表
 */
public class GroupSearchActivity extends BaseActivity implements View.OnClickListener {

    //标签请求的tag
    public static final int STRTAG_LABLE = 1;
    //搜索请求的tag
    public static final int STRTAG_SEARCH = 2;
    /**
     * Mode read from the intent and sent to the server as strTag. It is 0 when the extra is
     * missing, and it becomes STRTAG_SEARCH as soon as a search is submitted or the clear icon is
     * tapped.
     */
    private int mStrTag;

    private ListView lv_group_list;
    private EditText tv_search;
    private LinearLayout ll_tab_ser;
    private RefreshLayout refresh_layout;
    private GroupSearchListAdapter mSearchListAdapter;
    private ImageView iv_nothing;

    private String mStrGroupType;
    private String mTitle;
    /**
     * Both getData callbacks post message 0 here. It stops whichever of the refresh or load-more
     * spinners is running and redraws the list from mList.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (refresh_layout.isRefreshing())
                    refresh_layout.setRefreshing(false);
                if (refresh_layout.isLoadMore())
                    refresh_layout.setLoading(false);
                mSearchListAdapter.notifyDataSetChanged();
            }
        }
    };
    private final int IPAGESIZE = 10;
    /**
     * Next page to request, starting at 1 and reset to 1 for each new search or pull-to-refresh.
     * It advances only on a response with code 0, except when page 1 comes back empty, so a failed
     * load-more asks for the same page again.
     */
    private int IPAGEINDEX = 1;
    /**
     * The same list object is handed to the adapter and is only cleared or appended here, so
     * notifyDataSetChanged is enough to show the changes.
     */
    private List<GroupList.CtMsGroupInfoAryEntity> mList = new ArrayList<>();
    /**
     * Search text sent as strCondition. An empty value means no query yet, and in search mode the
     * refresh and load-more listeners then do nothing.
     */
    private String condition = "";

    @Override
    public void initParms() {
        // Extras from the launching intent; mStrGroupType and mTitle stay null if they are absent.
        mStrTag = getIntent().getIntExtra("mStrTag", 0);
        mStrGroupType = getIntent().getStringExtra("mStrGroupType");
        mTitle = getIntent().getStringExtra("mTitle");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_search;
    }

    @Override
    public void initView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview),0);
        doOnceBusiness(this, view);
        // Label mode hides the search bar and shows a titled bar with a back button. Any other
        // tag, including the default 0, shows the search bar instead.
        if (mStrTag == STRTAG_LABLE) {
            ll_tab_ser.setVisibility(View.GONE);
            getTitleLayout().setVisibility(View.VISIBLE);
            setTitle(mTitle);
            setIsshowLeftImgBtn(true);
        } else {
            getTitleLayout().setVisibility(View.GONE);
            ll_tab_ser.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Looks up the views, wires the click and IME listeners, and attaches the adapter to mList.
     * refresh_layout and the adapter are used later by doBusiness and the handler, so this must
     * run first.
     */
    public void doOnceBusiness(Context mContext, View view) {
        iv_nothing = (ImageView) view.findViewById(R.id.iv_nothing);
        lv_group_list = (ListView) view.findViewById(R.id.lv_discover_list);
        refresh_layout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        ll_tab_ser = (LinearLayout) view.findViewById(R.id.ll_tab_ser);
        tv_search = (EditText) view.findViewById(R.id.et_search);
        tv_search.setOnClickListener(this);
        view.findViewById(R.id.iv_init).setOnClickListener(this);
        view.findViewById(R.id.ll_root).setOnClickListener(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(this);
        lv_group_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {

                // Accepts both the IME search action and an Enter key event. The event argument
                // can be null, hence the check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() ==
                        KeyEvent.KEYCODE_ENTER)) {
                    // Trims the field in place, switches to search mode, stores the query and
                    // restarts at page 1 before loading. Returning true consumes the action.
                    tv_search.setText(tv_search.getText().toString().trim());
                    mStrTag = STRTAG_SEARCH;
                    condition = tv_search.getText().toString().trim();
                    ToolData.getDataLately(tv_search.getText().toString().trim());
                    IPAGEINDEX = 1;
                    getData();
                    KeyBoardUtils.closeKeybord(tv_search, getContext());
                    return true;
                }
                return false;
            }
        });
        mSearchListAdapter = new GroupSearchListAdapter(getContext(), mList, new OnClickEventImp());
        lv_group_list.setAdapter(mSearchListAdapter);

    }

    @Override
    public void doBusiness(Context mContext) {
        // Only label mode loads on start; search mode waits for a submitted query.
        if (mStrTag == STRTAG_LABLE) {
            getData();
        }
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                @Override
                                                public void onRefresh() {
                                                    // Refresh reloads page 1 unless in search mode with
                                                    // an empty query. In that case it just stops the
                                                    // spinner so it does not keep spinning.
                                                    if (mStrTag != STRTAG_SEARCH || !"".equals(condition)) {
                                                        IPAGEINDEX = 1;
                                                        getData();
                                                    } else {
                                                        if (refresh_layout.isRefreshing())
                                                            refresh_layout.setRefreshing(false);
                                                    }
                                                }
                                            }
        );
        refresh_layout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
                                             @Override
                                             public void onLoad() {
                                                 // Load-more requests IPAGEINDEX, which already
                                                 // points past the last page appended.
                                                 if (mStrTag != STRTAG_SEARCH || !"".equals(condition)) {
                                                     getData();
                                                 } else {
                                                     if (refresh_layout.isLoadMore())
                                                         refresh_layout.setLoading(false);
                                                 }
                                             }
                                         }
        );
    }

    private void getData() {
        // The progress overlay is shown only in label mode; both callbacks dismiss it.
        if (mStrTag == STRTAG_LABLE)
            SVProgressHUD.showInfoWithStatus(getContext(), "正在加载...");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // Every input travels as a query parameter, but only the condition is percent-encoded by
        // Uri.encode, so a query "a b" is sent as a%20b. Example: a label-mode load-more after one
        // full page sends iPageSize=10, iPageIndex=2 and strTag=1.
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_GetRongCloudGroupInfoByCtUserId"
                        + "?iPageSize=" + IPAGESIZE + "&iPageIndex=" + IPAGEINDEX
                        + "&strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strTag=" + mStrTag
                        + "&strGroupType=" + mStrGroupType + "&strCondition=" + Uri.encode(condition))
                .params(map)
                .post(new ResultCallback<GroupList>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.dismiss(getContext());
                        // On a failed request the empty placeholder appears only if no rows are
                        // shown yet; existing rows stay.
                        if (mList.isEmpty())
                            iv_nothing.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(GroupList o) {
                        SVProgressHUD.dismiss(getContext());
                        // A nonzero iCode shows a toast and leaves both mList and the page index
                        // unchanged.
                        if (o.getICode() != 0)
                            Toast.makeText(getContext(), "群组信息获取失败", Toast.LENGTH_SHORT).show();
                        else {
                            // An empty first page shows the placeholder and keeps the index at 1.
                            // Otherwise page 1 replaces the list, later pages append, and the
                            // index advances. Example: page 1 with 10 rows sets the index to 2,
                            // and an empty page 3 still moves it to 4.
                            if (IPAGEINDEX == 1 && o.get_CtMsGroupInfoAry().size() == 0)
                                iv_nothing.setVisibility(View.VISIBLE);
                            else {
                                iv_nothing.setVisibility(View.GONE);
                                if (IPAGEINDEX == 1)
                                    mList.clear();
                                IPAGEINDEX++;
                                mList.addAll(o.get_CtMsGroupInfoAry());
                            }
                        }
                        // Posted on every response path, including a nonzero code, so the spinners
                        // always stop.
                        mHandler.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Asks the server to add the current user to strGroupId. strGroupPwd is empty for public
     * groups and percent-encoded otherwise. On code 0 the row at position is flagged as joined, so
     * the adapter redraws its button as chat.
     */
    private void getJoinGroup(final int position, String strGroupId, String strGroupPwd) {
        SVProgressHUD.showInfoWithStatus(getContext(), "正在加入...");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:8013/LbjhService.svc/Ct_UserJoinMsGroupInfoTalk"
                        + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")
                        + "&strGroupId=" + strGroupId + "&strGroupPwd=" + Uri.encode(strGroupPwd))
                .params(map)
                .post(new ResultCallback<NormalModel<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.dismiss(getContext());
                        Toast.makeText(getContext(), "加入群组失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(NormalModel<String> o) {
                        SVProgressHUD.dismiss(getContext());
                        if (o.getICode() == 0) {
                            // Relies on mList still holding the clicked row at position when the
                            // reply arrives.
                            mList.get(position).setBIsJoinFlag("1");
                            mSearchListAdapter.notifyDataSetChanged();
                            Toast.makeText(getContext(), "加入群组成功", Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getContext(), "加入群组失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Dispatches taps from the views registered in doOnceBusiness.
        switch (v.getId()) {
            case R.id.iv_reusable_right:
                startActivity(new Intent(this, CreateGroupActivity.class));
                break;
            case R.id.ll_root:
                KeyBoardUtils.closeKeybord(tv_search, getContext());
                break;
            case R.id.tv_cancle:
                KeyBoardUtils.closeKeybord(tv_search, getContext());
                finish();
                break;
            case R.id.et_search:
                KeyBoardUtils.openKeybord(tv_search, getContext());
                break;
            // The clear icon switches to search mode, empties the query and field, and reloads
            // page 1 at once, so the server receives an empty strCondition.
            case R.id.iv_init:
                mStrTag = STRTAG_SEARCH;
                condition = "";
                tv_search.setText("");
                IPAGEINDEX = 1;
                getData();
                KeyBoardUtils.closeKeybord(tv_search, getContext());

                break;
        }
    }

    /**
     * Receives the adapter's row button callbacks and turns them into join requests, a password
     * prompt, or navigation to the chat screen.
     */
    class OnClickEventImp implements GroupSearchListAdapter.OnClickEvent {

        @Override
        public void joinGroup(int position, GroupList.CtMsGroupInfoAryEntity entiy) {
            getJoinGroup(position, entiy.getStrMsGroupId(), "");
        }

        @Override
        public void joinGroupWithPW(final int position, final GroupList.CtMsGroupInfoAryEntity entiy) {
            // Reuses the pop_add_achtive_info layout as a single-line, centred password prompt
            // with join and cancel buttons.
            final PopupwindowWapper popupwindowWapper = new PopupwindowWapper(getContext());
            popupwindowWapper.setContentView(View.inflate(getContext(), R.layout.pop_add_achtive_info, null));
            popupwindowWapper.canClickBg(false);
            popupwindowWapper.hideClose();
            ((TextView) popupwindowWapper.getContentView().findViewById(R.id.pop_title)).setText("加群验证");
            final TextView yes = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_pop_sure);
            yes.setText("加入");
            final TextView no = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_pop_cancle);
            no.setText("取消");
            final EditText editText = (EditText) popupwindowWapper.getContentView().findViewById(R.id.et_pop_info);
            editText.setMaxLines(1);
            editText.setHint("请输入密码");
            editText.setSingleLine();
            editText.setTextSize(20);
            editText.setTextColor(getResources().getColor(R.color.black));
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            editText.setGravity(Gravity.CENTER);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input keeps the popup open and shows a toast. Any other input is
                    // trimmed and sent, so text of only spaces passes this check and sends an
                    // empty password.
                    if (!TextUtils.isEmpty(editText.getText())) {
                        popupwindowWapper.dismiss();
                        getJoinGroup(position, entiy.getStrMsGroupId(), editText.getText().toString().trim());
                    } else
                        Toast.makeText(getContext(), "请输入加群密码", Toast.LENGTH_SHORT).show();
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupwindowWapper.dismiss();
                }
            });
            // Anchored to the title layout's window at the top-left corner with no offset.
            popupwindowWapper.showAtLocation(getTitleLayout(), Gravity.LEFT | Gravity.TOP, 0, 0);
        }

        @Override
        public void joinChat(int position, GroupList.CtMsGroupInfoAryEntity entiy) {
            // Caches the group's logo URL and name in preferences under group<id> and
            // group<id>name before opening the chat. For example, id 42 gives the keys group42 and
            // group42name. The chat screen gets id and title extras.
            SPrefUtils.put(getContext(), "group" + entiy.getStrMsGroupId(), entiy.getStrMsGroupLogUrl());
            SPrefUtils.put(getContext(), "group" + entiy.getStrMsGroupId() + "name", entiy.getStrMsGroupName());
            Intent intent = new Intent(GroupSearchActivity.this,
                    GroupChattingActivity.class);
            intent.putExtra("id", entiy.getStrMsGroupId());
            intent.putExtra("title", entiy.getStrMsGroupName());
            startActivity(intent);
        }
    }
}
