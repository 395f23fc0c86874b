/*
 * Shows a paged list of topics loaded from a web service, with a search box, a dropdown of saved
 * search terms and a button that opens the release screen. Every load goes through getData, which
 * builds the request from three shared fields: IPAGEINDEX for the page, tag for the mode and
 * condition for the search text. Its callback fills mList, which the adapter shares, and then
 * posts message 0 to mHandler, which stops the refresh and load spinners and redraws the list.
 * Searching, resetting, pull-to-refresh and returning from the release screen all set IPAGEINDEX
 * to 1 first, while loading more reuses whatever page the last response left.
 */
package com.quarevio.lbjhinvestment.investment.topic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.GlobalApplication;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolData;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * 热门话题
 *
 */
public class TopicListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_nothing;
    private ListView lv_discover_list;
    private RefreshLayout refresh_layout;
    private EditText tv_search;
    private ListView lv_search;
    private ImageView iv;
    private List<String> list;
    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity, the main
     * thread, and handleMessage runs there; message 0 is the only one acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Both spinners are cleared because the same message ends a pull-to-refresh, a
                // load-more or a search, and the sender doesn't say which one started it.
                if (refresh_layout.isRefreshing()) {
                    refresh_layout.setRefreshing(false);
                }
                if (refresh_layout.isLoadMore())
                    refresh_layout.setLoading(false);
                mTopicListAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Holds the same list object as mList, so changes made in the response callback show up once
     * notifyDataSetChanged runs.
     */
    private TopicListAdapter mTopicListAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_topic_list;
    }

    @Override
    public void initView(View view) {
        setTitle("热门话题");
        setIsshowLeftImgBtn(true);
        // Registers this activity as the listener for the right button, so its taps arrive in
        // onClick.
        setRightImgBtnImageRes(R.drawable.icon_add_project_image, this);
        SystemStatesBarUtils.setTopViewHeightColor(this, view.findViewById(R.id.view_topview), 0);
        iv_nothing = (ImageView) view.findViewById(R.id.iv_nothing);
        lv_discover_list = (ListView) view.findViewById(R.id.lv_discover_list);
        refresh_layout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        tv_search = (EditText) view.findViewById(R.id.tv_search);
        lv_search = (ListView) view.findViewById(R.id.lv_search);
        // The saved-terms dropdown starts hidden and is shown only when the search box is tapped
        // and at least one saved term exists.
        lv_search.setVisibility(View.GONE);
        tv_search.setOnClickListener(this);
        view.findViewById(R.id.iv_init).setOnClickListener(this);
        view.findViewById(R.id.ll_root).setOnClickListener(this);
        // mList is declared further down, but field initializers run before initView, so the
        // adapter gets the non-null list that getData later fills.
        mTopicListAdapter = new TopicListAdapter(getContext(), mList);
        lv_discover_list.setAdapter(mTopicListAdapter);
        lv_discover_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped row with fromType 1, the row's topic
                // index under the key tipicID and the whole row as a Parcelable, which works
                // because InfoarEntity implements Parcelable.
                Intent intent = new Intent(TopicListActivity.this, TopicDetailActivity.class);
                intent.putExtra("fromType", 1);
                intent.putExtra("tipicID", mList.get(position).getStrTopicIndex());
                intent.putExtra("mInfoarEntity", (Parcelable) mList.get(position));
                startActivity(intent);
            }
        });
        tv_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Fires on the keyboard's search action or on a hardware Enter; event can be null
                // for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The box is rewritten with the trimmed text so the shown query matches
                    // condition; setting tag to 1 and resetting to page 1 makes getData fetch the
                    // first page of results for it.
                    tv_search.setText(tv_search.getText().toString().trim());
                    tag = 1;
                    condition = tv_search.getText().toString().trim();
                    ToolData.getDataLately(tv_search.getText().toString().trim());
                    IPAGEINDEX = 1;
                    getData();
                    lv_search.setVisibility(View.GONE);
                    KeyBoardUtils.closeKeybord(tv_search, getContext());
                    flag = true;
                }
                // Returning true marks the action as handled; any other action returns false and
                // keeps its default behaviour.
                return flag;
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Loads the first page right away with tag 0 and an empty condition, the field defaults.
        getData();
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 so the first-page branch in onResponse
                // replaces mList instead of appending.
                IPAGEINDEX = 1;
                getData();
            }
        });
        refresh_layout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more keeps IPAGEINDEX as the last response left it, so after page 1 arrives
                // it is 2 and this call fetches page 2.
                getData();
            }
        });
    }

    private final int IPAGESIZE = 10;
    private int IPAGEINDEX = 1;
    /**
     * Counts getData calls; each request keeps its own number so onResponse can drop replies that
     * are not from the newest request.
     */
    private int mRequestSeq = 0;
    private List<TopicModel.InfoarEntity> mList = new ArrayList<>();
    private int tag = 0; //0.默认 1.搜索
    private String condition = ""; //搜索条件

    /**
     * Sends page, mode and search text as query parameters on a POST; Uri.encode keeps spaces or
     * ampersands in the search text from breaking the query string.
     */
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        OkHttpRequest.Builder build = new OkHttpRequest.Builder()
                .url("http://203.0.113.1:9019/LbjhService.svc/Cttx_Tp_GetEntrepTopicListInfo?iPageSize=10&iPageIndex=" + IPAGEINDEX + "&strTag=" + tag + "&strCondition=" + Uri.encode(condition)).params(map);
        // Example: a refresh sends request 1, then a search sends request 2 before 1 answers; when
        // reply 1 arrives mRequestSeq is 2, so it is ignored and only the search results land in
        // mList.
        final int seq = ++mRequestSeq;
        build.post(new ResultCallback<TopicModel>() {

            @Override
            public void onError(Request request, Exception e) {
                // On failure the hud is dismissed and the empty image appears only when nothing is
                // already shown; message 0 still goes out so the spinners stop.
                SVProgressHUD.dismiss(getContext());
                if (mList.isEmpty())
                    iv_nothing.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(TopicModel o) {
                if (seq != mRequestSeq)
                    return;
                // An empty first page (all three lists empty) shows the empty-state image and
                // empties mList. Later pages never count as empty here, even with no
                // rows.
                if (IPAGEINDEX == 1
                        && o.get_ctentreptopicInfoar().size()
                        + o.getCtHotTopicInfo().size()
                        + o.getCtStickyTopicInfo().size() == 0) {
                    // This branch skips the dismissal at the end of the other branch, so the hud
                    // is dismissed here.
                    SVProgressHUD.dismiss(getContext());
                    iv_nothing.setVisibility(View.VISIBLE);
                    mList.clear();
                } else {
                    iv_nothing.setVisibility(View.GONE);
                    // Cleared only on page 1 so a refresh or a new search replaces the old rows,
                    // while load-more appends to them.
                    if (IPAGEINDEX == 1)
                        mList.clear();
                    // The first page lists sticky topics, then hot ones, then normal ones; later
                    // pages add only the normal list, so sticky and hot rows appear once, at the
                    // top.
                    if (IPAGEINDEX == 1) {
                        mList.addAll(o.getCtStickyTopicInfo());
                        mList.addAll(o.getCtHotTopicInfo());
                        mList.addAll(o.get_ctentreptopicInfoar());
                    } else {
                        mList.addAll(o.get_ctentreptopicInfoar());
                    }
                    // The page advances only after a reply that is not an empty first page; a
                    // later page with no rows still moves it on, so the next load-more asks for
                    // the page after that.
                    IPAGEINDEX++;
                    SVProgressHUD.dismiss(getContext());
                }
                // Posted on both branches so the spinners stop and the adapter redraws whether
                // rows were added or mList was emptied.
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_root:
                // Tapping the root layout closes the dropdown and the keyboard.
                lv_search.setVisibility(View.GONE);
                KeyBoardUtils.closeKeybord(tv_search, getContext());
                break;
            case R.id.iv_reusable_right:
                Intent intent = new Intent(TopicListActivity.this, TopicReleaseActivity.class);
                // RESULT_CODE is passed as the request code; onActivityResult reloads without
                // checking either code, so any return from the release screen refreshes the list.
                startActivityForResult(intent, RESULT_CODE);
                break;
            case R.id.tv_search:
                KeyBoardUtils.openKeybord(tv_search, getContext());
                // Rebuilt on every tap from the five stored entries DataLately1 to DataLately5 in
                // that order; an entry equal to the empty default is skipped.
                list = new ArrayList<String>();
                list.clear();
                if (SPrefUtils.get(GlobalApplication.gainContext(), "DataLately1", "") == null
                        || !((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately1", "")).isEmpty()) {
                    list.add((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately1", ""));
                }
                if (SPrefUtils.get(GlobalApplication.gainContext(), "DataLately2", "") == null
                        || !((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately2", "")).isEmpty()) {
                    list.add((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately2", ""));
                }
                if (SPrefUtils.get(GlobalApplication.gainContext(), "DataLately3", "") == null
                        || !((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately3", "")).isEmpty()) {
                    list.add((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately3", ""));
                }
                if (SPrefUtils.get(GlobalApplication.gainContext(), "DataLately4", "") == null
                        || !((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately4", "")).isEmpty()) {
                    list.add((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately4", ""));
                }
                if (SPrefUtils.get(GlobalApplication.gainContext(), "DataLately5", "") == null
                        || !((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately5", "")).isEmpty()) {
                    list.add((String) SPrefUtils.get(GlobalApplication.gainContext(), "DataLately5", ""));
                }
                // With no stored entries the dropdown stays hidden and no adapter is set.
                if (list.size() == 0)
                    break;
                lv_search.setVisibility(View.VISIBLE);
                CommonAdapter<String> adapter = new CommonAdapter<String>(getContext(), list) {
                    @Override
                    public void convert(ViewHolder holder, String s, int mPosition) {
                        holder.setText(R.id.tv_pop, s);
                    }

                    @Override
                    public int getItemLayoutId() {
                        return R.layout.pop_textview;
                    }
                };
                lv_search.setAdapter(adapter);
                // Picking a stored term runs the same search as pressing search on the keyboard,
                // with the term as condition.
                lv_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        tv_search.setText(list.get(position));
                        tag = 1;
                        condition = list.get(position);
                        ToolData.getDataLately(list.get(position));
                        IPAGEINDEX = 1;
                        getData();
                        lv_search.setVisibility(View.GONE);
                        KeyBoardUtils.closeKeybord(tv_search, getContext());
                    }
                });
                break;
            case R.id.iv_init:
                // Resets to the default listing: tag 0, empty condition, empty box, page 1.
                tag = 0;
                condition = "";
                tv_search.setText("");
                IPAGEINDEX = 1;
                getData();
                lv_search.setVisibility(View.GONE);
                KeyBoardUtils.closeKeybord(tv_search, getContext());
                break;
        }
    }

    public static final int RESULT_CODE = 1;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shows the refresh spinner before reloading, so message 0 from the callback has a spinner
        // to clear.
        refresh_layout.setRefreshing(true);
        IPAGEINDEX = 1;
        getData();
    }
}
