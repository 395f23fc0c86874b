/*
 * Shows the current user's list of likes from a remote service, page by page, with pull-to-refresh
 * and load-more. getData posts the page size, the next page index and the stored user id. Its
 * callback fills mList in place, advances IPAGEINDEX and sends message 0 to mHandler, which stops
 * the refresh and load indicators and redraws the adapter. Taps inside rows come back through
 * itemClick, which opens a web profile page or a detail screen. doBusiness uses refresh_layout, so
 * initView must have run first.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.fragment.message.adapter.ZambiaListAdapter;
import com.quarevio.lbjhinvestment.fragment.message.iml.OnItemClickInterface;
import com.quarevio.lbjhinvestment.fragment.message.model.ZambiaListModel;
import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.investment.invdymic.InvDymicDetailActivity;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赞列表
 */
public class ZambiaListActivity extends BaseActivity implements OnItemClickInterface {

    private ListView lv_zambia_list;
    private RefreshLayout refresh_layout;
    private ZambiaListAdapter zambiaListAdapter;
    /**
     * Both the success and error paths end by sending message 0, so the indicators stop whether or
     * not the request worked. The no-argument Handler runs this on the thread that created the
     * activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (refresh_layout.isRefreshing()) {
                    refresh_layout.setRefreshing(false);
                }
                if (refresh_layout.isLoadMore()) {
                    refresh_layout.setLoading(false);
                }
                zambiaListAdapter.notifyDataSetChanged();
            }
        }
    };
    private final int IPAGESIZE = 10;
    /**
     * This is the next page to request, starting at 1. Each result with code 0 advances it, except
     * an empty first page. For example, after two loaded pages it is 3, and a later page that
     * comes back empty still moves it on by one.
     */
    private int IPAGEINDEX = 1;

    /**
     * The same list object goes to the adapter. getData changes it in place, and the handler then
     * calls notifyDataSetChanged.
     */
    private List<ZambiaListModel.CtThumbFriendInfoAryEntity> mList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_message_zambia;
    }

    @Override
    public void initView(View view) {
        setIsshowLeftImgBtn(true);
        setTitle("赞");
        SystemStatesBarUtils.setTopViewHeightColor(ZambiaListActivity.this, view.findViewById(R.id.view_topview), 0);
        refresh_layout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        lv_zambia_list = (ListView) view.findViewById(R.id.lv_zambia_list);

        // Passing this as the OnItemClickInterface routes row taps to itemClick.
        zambiaListAdapter = new ZambiaListAdapter(getContext(), mList, this);
        lv_zambia_list.setAdapter(zambiaListAdapter);
        lv_zambia_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        getData();
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response clear the list rather than append to it.
                IPAGEINDEX = 1;
                getData();
            }
        });
        refresh_layout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more sends the index that the last successful response already advanced.
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Every request shows the HUD. Each path dismisses it, except an empty first page, where
        // an info status replaces it.
        SVProgressHUD.showWithStatus(getContext(), "加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("", "");

        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_GetUserThumbFrdInfoList?iPageSize=" + IPAGESIZE
                + "&iPageIndex=" + IPAGEINDEX + "&strCtUserId=" + SPrefUtils.get(this, "UID", "")).params(map).post(new ResultCallback<ZambiaListModel>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.dismiss(getContext());
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(ZambiaListModel o) {
                // Only code 0 is handled. Any other code leaves the list and the page index as
                // they are, and only stops the HUD and the indicators.
                if (o.getICode() == 0) {
                    // An empty first page clears any old rows and leaves the index at 1, so the
                    // next refresh asks for page 1 again.
                    if (IPAGEINDEX == 1 && o.get_CtThumbFriendInfoAry().size() == 0) {
                        mList.clear();
                        SVProgressHUD.showInfoWithStatus(getContext(), "没有数据了");
                    } else {
                        // Page 1 replaces the rows and later pages append. For example, with page
                        // size 10, the first load gives 10 rows and index 2, and a load-more that
                        // returns 10 gives 20 rows and index 3.
                        if (IPAGEINDEX == 1) {
                            mList.clear();
                        }
                        IPAGEINDEX++;
                        mList.addAll(o.get_CtThumbFriendInfoAry());
                        SVProgressHUD.dismiss(getContext());
                    }
                    mHandler.sendEmptyMessage(0);
                } else {
                    SVProgressHUD.dismiss(getContext());
                    mHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    @Override
    public void itemClick(int type, String id) {
        // The adapter chooses the type. 65552 and 65553 share the first branch, and any other
        // value does nothing.
        switch (type) {
            case 65552://打开个人主页
            case 65553:
                // The stored user id and the clicked id form the mParam string, which is sent with
                // isGet set to false.
                String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + id;
                Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                intent.putExtra("mTitle", "");
                intent.putExtra("mURL", "http://c-lab.example/index.php?s=/Home/Personal/index.html");
                intent.putExtra("isGet", false);
                intent.putExtra("isRight", false);
                intent.putExtra("mParam", paramUid);
                startActivity(intent);
                break;
            case 65554://打开动态详情
                // The clicked id is passed as the strDynamicId extra.
                Intent intent2 = new Intent(this, InvDymicDetailActivity.class);
                intent2.putExtra("strDynamicId", id);
                startActivity(intent2);
                break;
        }
    }
}
