/*
 * Lists the user's chat groups under a grid of eight category tiles, with pull-to-refresh and
 * load-more paging. initView calls doOnceBusiness, which binds the views, adds the grid as the
 * list header and ties the adapter to mList; doBusiness then resets the page, calls getData and
 * registers the refresh and load listeners. getData posts page, size, user id, tag and condition
 * to the service, replaces or extends mList and advances IPAGEINDEX. Every callback path then
 * sends message 0 to mHandler, which stops the spinners, refreshes the adapter and resizes the
 * list. Tapping a group stores its logo and name in preferences and opens the chat; a tile or the
 * search bar opens GroupSearchActivity.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.message.model.GroupList;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.ListViewAutoHight;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群聊列表
 */
public class GroupListActivity extends BaseActivity implements View.OnClickListener {
    //debug使用
    private final String TAG = GroupListActivity.class.getSimpleName();
    private RefreshLayout refresh_layout;
    private ImageView iv_nothing;
    private GridView gv_list;
    private ListView lv_group_list;
    private ListView lv_search;
    private ImageView iv;
    private List<String> list;

    /**
     * The adapter holds the same mList instance, so changing mList and calling
     * notifyDataSetChanged is enough to redraw it.
     */
    private GroupListAdapter mGroupListAdapter;

    /**
     * Built while the activity is created, so it handles messages on the main thread; this is
     * where the network callbacks' UI updates end up.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 0 is the only one sent: it ends whichever refresh or load-more state is
                // active, redraws the rows and recomputes the list height from its children.
                case 0:
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                    if (refresh_layout.isLoadMore()) {
                        refresh_layout.setLoading(false);
                    }

                    mGroupListAdapter.notifyDataSetChanged();
                    ListViewAutoHight.setListViewHeightBasedOnChildren(lv_group_list);

                    break;

            }
        }
    };
    //群列表标签
    private int tag = 0;
    //搜索条件
    private String condition = "";
    //分页展示条数
    private final int IPAGESIZE = 100;
    //分页页码
    private int IPAGEINDEX = 1;
    /**
     * Backs the group list: cleared when page 1 returns, appended to for later pages.
     */
    private List<GroupList.CtMsGroupInfoAryEntity> mList = new ArrayList<GroupList.CtMsGroupInfoAryEntity>();

    //群类别数据
    private List<GroupListHeadViewModel> headData = Arrays.asList(new GroupListHeadViewModel(R.drawable.group_type_hy, "同行群"),
            new GroupListHeadViewModel(R.drawable.group_type_cy, "创业群"),
            new GroupListHeadViewModel(R.drawable.group_type_px, "派系群"),
            new GroupListHeadViewModel(R.drawable.group_type_hd, "活动群"),
            new GroupListHeadViewModel(R.drawable.group_type_cs, "同城群"),
            new GroupListHeadViewModel(R.drawable.group_type_xy, "校友群"),
            new GroupListHeadViewModel(R.drawable.group_type_xq, "兴趣群"),
            new GroupListHeadViewModel(R.drawable.group_type_qt, "其他"));

    @Override
    public int bindLayout() {
        return R.layout.fragment_group_list;
    }

    @Override
    public void initView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        setTitle("群聊");
        setIsshowLeftImgBtn(true);
        // The right image button uses this activity as its click listener; onClick handles it as
        // iv_reusable_right.
        setRightImgBtnImageRes(R.drawable.icon_add_project_image, GroupListActivity.this);
        // Views are bound here, so refresh_layout is ready before doBusiness registers its
        // listeners.
        doOnceBusiness(GroupListActivity.this, view);
    }

    /**
     * 初始化控件，监听事件等
     */
    public void doOnceBusiness(final Context mContext, View view) {
        iv_nothing = (ImageView) view.findViewById(R.id.iv_nothing);
        // iv_nothing starts hidden, and every branch in getData keeps it hidden.
        iv_nothing.setVisibility(View.GONE);
        lv_group_list = (ListView) view.findViewById(R.id.lv_discover_list);
        refresh_layout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        lv_search = (ListView) view.findViewById(R.id.lv_search);
        lv_search.setVisibility(View.GONE);

        view.findViewById(R.id.iv_init).setOnClickListener(this);
        view.findViewById(R.id.ll_search).setOnClickListener(this);
        view.findViewById(R.id.ll_root).setOnClickListener(this);

        lv_group_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击群组存储群头像群标题信息
                SPrefUtils.put(mContext,"group"+mList.get(position-1).getStrMsGroupId(),mList.get(position-1).getStrMsGroupLogUrl());
                // Positions are shifted by one because the category grid sits at position 0 as the
                // header; tapping the first group gives position 1 and mList index 0. The logo URL
                // goes under "group" + id and the name under "group" + id + "name", which
                // GroupDetailActivity reads for its title.
                SPrefUtils.put(mContext,"group"+mList.get(position-1).getStrMsGroupId()+"name",mList.get(position-1).getStrMsGroupName());
                Intent intent = new Intent(GroupListActivity.this, GroupChattingActivity.class);
                intent.putExtra("id", mList.get(position-1).getStrMsGroupId());
                intent.putExtra("title", mList.get(position-1).getStrMsGroupName());
                startActivity(intent);

            }
        });

        // Inflated with no parent, because it is attached later through addHeaderView.
        View headView = View.inflate(getContext(), R.layout.headview_group_list, null);
        gv_list = (GridView) headView.findViewById(R.id.gv_list);

        //类别筛选查询
        gv_list.setAdapter(new CommonAdapter<GroupListHeadViewModel>(mContext, headData) {
            @Override
            public void convert(ViewHolder holder, final GroupListHeadViewModel groupListHeadViewModel, int mPosition) {
                ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
                iv_icon.setImageResource(groupListHeadViewModel.iconId);
                holder.setText(R.id.tv_icon_name, groupListHeadViewModel.iconName);
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_group_type;
            }
        });

        gv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GroupListActivity.this, GroupSearchActivity.class);
                intent.putExtra("mStrTag", 1);
                // The group type is the tile position plus one, so the first tile sends "1" and
                // the eighth sends "8"; mStrTag 1 marks a category search.
                intent.putExtra("mStrGroupType", (position + 1) + "");
                intent.putExtra("mTitle", headData.get(position).iconName);
                startActivity(intent);
            }
        });

        // The header is added before setAdapter, since older ListView versions reject
        // addHeaderView after an adapter is set.
        lv_group_list.addHeaderView(headView);
        mGroupListAdapter = new GroupListAdapter(getContext(), mList);
        lv_group_list.setAdapter(mGroupListAdapter);

        // Sizes the list once with no groups loaded yet; mHandler resizes it after each response.
        ListViewAutoHight.setListViewHeightBasedOnChildren(lv_group_list);
    }

    @Override
    public void doBusiness(Context mContext) {
        //初始化页码
        IPAGEINDEX = 1;
        //获取数据
        getData();
        //下拉刷新处理
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from page 1, so that response replaces mList.
                IPAGEINDEX = 1;
                getData();
            }
        });
        //上拉加载新数据处理
        refresh_layout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more reuses IPAGEINDEX, which the last successful response already moved to
                // the next page.
                getData();
            }
        });
    }

    /**
     * 获取群组列表信息
     */
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        // IPAGESIZE is 100 rows per page; strGroupType is sent empty, and the user id and search
        // condition are URL-encoded.
        new OkHttpRequest.Builder().url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_GetRongCloudGroupInfoByCtUserId?iPageSize=" + IPAGESIZE + "&iPageIndex=" + IPAGEINDEX + "&strCtUserId=" + encodeParam(SPrefUtils.get(getContext(), "UID", "")) + "&strTag=" + tag + "&strGroupType=&strCondition=" + encodeParam(condition))
                .params(map)
                .post(new ResultCallback<GroupList>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a failed request the HUD is dismissed and the spinners stopped, but
                        // mList keeps its rows.
                        SVProgressHUD.dismiss(getContext());
                        iv_nothing.setVisibility(View.GONE);
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(GroupList groupList) {
                        // A non-zero code shows a toast and keeps the current rows.
                        if (groupList.getICode() != 0) {
                            Toast.makeText(getContext(), "群组信息获取失败", Toast.LENGTH_SHORT).show();
                            mHandler.sendEmptyMessage(0);
                        } else {
                            // An empty first page clears the list and leaves IPAGEINDEX at 1.
                            if (IPAGEINDEX == 1 && groupList.get_CtMsGroupInfoAry().size() == 0) {
                                mList.clear();
                                SVProgressHUD.dismiss(getContext());
                                iv_nothing.setVisibility(View.GONE);
                            } else {
                                iv_nothing.setVisibility(View.GONE);
                                // Page 1 replaces the list; later pages append to it.
                                if (IPAGEINDEX == 1) {
                                    mList.clear();
                                }
                                // The page count advances even when a later page is empty: after a
                                // full first page IPAGEINDEX is 2, and an empty second page moves
                                // it to 3.
                                IPAGEINDEX++;
                                mList.addAll(groupList.get_CtMsGroupInfoAry());
                                SVProgressHUD.dismiss(getContext());
                            }
                            // The UI work for this response runs in mHandler's message 0.
                            mHandler.sendEmptyMessage(0);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_root:
                // Tapping the root area hides the search results list.
                lv_search.setVisibility(View.GONE);
                break;
            case R.id.iv_reusable_right:
                //跳转创建群聊界面
                startActivity(new Intent(GroupListActivity.this, CreateGroupActivity.class));
                break;
            case R.id.iv_init:
                //重置标签和搜索条件，初始化页码后刷新
                tag = 0;
                condition = "";
                // With tag and condition cleared, getData reloads the first page with no filter.
                IPAGEINDEX = 1;
                getData();
                lv_search.setVisibility(View.GONE);
                break;
            case R.id.ll_search:
                Intent intent = new Intent(GroupListActivity.this, GroupSearchActivity.class);
                // mStrTag 2 with an empty type and title opens a free-text search, unlike the
                // category tiles, which send 1.
                intent.putExtra("mStrTag", 2);
                intent.putExtra("mStrGroupType", "");
                intent.putExtra("mTitle", "");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Turns any value into text with String.valueOf and URL-encodes it as UTF-8; Java always
     * supports UTF-8, so the checked exception is rethrown unchecked.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One category tile: the grid adapter reads the drawable id and label, and a tap on the tile
     * passes the label on as the search page's title.
     */
    class GroupListHeadViewModel {
        public int iconId;
        public String iconName;

        public GroupListHeadViewModel(int iconId, String iconName) {
            this.iconId = iconId;
            this.iconName = iconName;
        }
    }
}
