/*
 * Shows the signed-in user's video roadshow entries in a paged list with pull-to-refresh and
 * load-more. getData posts a request carrying page size 10, the next page index and the user id
 * from preferences. Its callbacks change mList and IPAGEINDEX, then send message 0 to mHandler,
 * which stops the refresh and load indicators and redraws the adapter. Tapping a row opens
 * VideoDetailActivity with that row's fields. The add button first checks the user's certification
 * status before opening CreateVideoActivity, a certification screen or a dialog; a child activity
 * finishing with result code 10 reloads the list from page 1.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthSuccessActivity;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthenticationActivity;
import com.quarevio.lbjhinvestment.fragment.mine.model.CheckAuthModel;
import com.quarevio.lbjhinvestment.fragment.project.AuthenticationDialog;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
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
 * 我的视频路演列表
 */

public class MyVideoListActivity extends BaseActivity {
    private ListView lv_discover_list;
    private RefreshLayout refresh_layout;
    /**
     * Built with the no-argument constructor, so it runs on the thread that creates the activity,
     * the UI thread. Message 0 is the only one it handles: it clears whichever indicator is
     * active, refresh or load-more, and tells the adapter that mList changed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
                if (refresh_layout.isLoadMore()) refresh_layout.setLoading(false);
                adapter.notifyDataSetChanged();
            }
        }
    };
    private RelativeLayout iv_nothing;
    /**
     * Sent as iPageSize, so each page holds at most 10 rows.
     */
    private final int IPAGESIZE = 10;
    /**
     * One-based index of the next page to request, not of the last one loaded. It is reset to 1 on
     * refresh and on result code 10, and is raised only in the success branch. For example, after
     * pages 1 and 2 have loaded it holds 3.
     */
    private int IPAGEINDEX = 1;
    /**
     * The adapter is built over this same list instance, so it must be changed in place with clear
     * and addAll, never reassigned.
     */
    private List<VideoListModel.CtCrtInvestMeetInfoAryEntity> mList = new ArrayList<>();
    private MyVideoListAdapter adapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_video_comment_list;
    }

    @Override
    public void initView(View view) {
        setTitle("项目路演");
        setIsshowLeftImgBtn(true);


        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview),0);

        // The add button does not open creation directly; getCheckAuth decides where to go from
        // the certification state.
        setRightImgBtnImageRes(R.drawable.icon_add_project_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckAuth();
            }
        });
        iv_nothing = (RelativeLayout) view.findViewById(R.id.iv_nothing);
        lv_discover_list = (ListView) view.findViewById(R.id.lv_discover_list);
        refresh_layout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        adapter = new MyVideoListAdapter(getContext(), mList);
        lv_discover_list.setAdapter(adapter);
        // The position indexes mList directly, so rows and list entries must stay in the same
        // order. The extras carry the row's meeting id, audit and live status, time, room id and
        // owner id.
        lv_discover_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyVideoListActivity.this, VideoDetailActivity.class);
                intent.putExtra("strMeetId", mList.get(position).getStrMeetIndex());
                intent.putExtra("checkState", mList.get(position).getIMeetAuditStatus());
                intent.putExtra("IMeetLiveStatus", mList.get(position).getIMeetLiveStatus());
                intent.putExtra("startTime", mList.get(position).getStrMeetTime());
                intent.putExtra("roomId", mList.get(position).getStrChartRoomId());
                intent.putExtra("mStrCtUserId", mList.get(position).getStrCtUserId());

                // Request code 10 pairs with onActivityResult, which reloads when the child
                // returns result code 10.
                startActivityForResult(intent, 10);
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        // The first load runs with IPAGEINDEX still 1, before the listeners exist, so it fills the
        // list from the first page.
        getData();
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The index is reset before the call, so the response takes the page-1 path and
                // clears old rows instead of appending to them.
                IPAGEINDEX = 1;
                getData();
            }
        });
        refresh_layout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more leaves the index as is and asks for the page the last success stored.
                getData();
            }
        });
    }


    private View mContextView = null;

    /**
     * The query string carries the paging and user parameters. In a success, a null array leaves
     * the rows and index alone, and an empty first page clears the rows. Any other page replaces
     * the rows if it is page 1, or is appended otherwise, and the index advances. Example: page 1
     * returns 10 rows, so the list holds 10 and the index becomes 2. If page 2 then returns 0
     * rows, it takes the last branch, nothing is added and the index becomes 3.
     */
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_GetMyVcProjVedionInfoList?"
                + "iPageSize=" + IPAGESIZE + "&iPageIndex=" + IPAGEINDEX + "&strCtUserId=" + SPrefUtils.get(getContext(), "UID", ""))
                .params(map)
                .post(new ResultCallback<VideoListModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the loaded rows stay. The empty view appears only if nothing
                        // was ever loaded, and message 0 is still sent so the spinner stops.
                        SVProgressHUD.dismiss(getContext());
                        if (mList.isEmpty())
                            iv_nothing.setVisibility(View.VISIBLE);
                        mHandler.sendEmptyMessage(0);

                    }

                    @Override
                    public void onResponse(VideoListModel o) {
                        if (o.getICode() == 0) {


                            // The empty view is shown but existing rows are kept, since the list
                            // is not cleared here.
                            if (o.get_CtCrtInvestMeetInfoAry() == null) {
                                SVProgressHUD.dismiss(getContext());
                                iv_nothing.setVisibility(View.VISIBLE);
                            } else if (IPAGEINDEX == 1 && o.get_CtCrtInvestMeetInfoAry().size() == 0) {
                                mList.clear();
                                SVProgressHUD.dismiss(getContext());
                                iv_nothing.setVisibility(View.VISIBLE);
                            } else {
                                iv_nothing.setVisibility(View.GONE);
                                // Clearing happens only for page 1, so a refresh replaces the rows
                                // while later pages append to them.
                                if (IPAGEINDEX == 1) mList.clear();
                                IPAGEINDEX++;
                                mList.addAll(o.get_CtCrtInvestMeetInfoAry());
                                SVProgressHUD.dismiss(getContext());
                            }
                            // Sent on every iCode 0 path, so the indicators always stop after a
                            // response.
                            mHandler.sendEmptyMessage(0);

                        } else {
                            // A non-zero iCode shows the empty view without clearing mList.
                            SVProgressHUD.dismiss(getContext());
                            iv_nothing.setVisibility(View.VISIBLE);
                            mHandler.sendEmptyMessage(0);
                        }
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any child that returns result code 10 triggers a
        // reload from page 1.
        if (resultCode == 10) {
            IPAGEINDEX = 1;
            getData();
        }
    }

    /**
     * Looks up the user's certification state as a string. "2" opens CreateVideoActivity. "1" and
     * "-1" show a toast and open VipAuthSuccessActivity. "0" shows AuthenticationDialog. Any other
     * value does nothing.
     */
    private void getCheckAuth() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Rg_UserValiedStatusByCtUserId?"
                + "strCtUserId=" + SPrefUtils.get(getContext(), "UID", ""))
                .params(map)
                .post(new ResultCallback<CheckAuthModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");

                    }

                    @Override
                    public void onResponse(CheckAuthModel o) {
                        if (o == null || o.getICode() != 0) {
                            SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
                            return;
                        }
                        String state = o.getCtusercertificaOper().getStrCtUserAuditStat();
                        if ("2".equals(state)) {
                            enterPlayRoom();
                        } else if ("1".equals(state)) {
                            Toast.makeText(getContext(), "您的认证还在审核中", Toast.LENGTH_SHORT).show();
                            Intent intent4 = new Intent(getContext(), VipAuthSuccessActivity.class);
                            startActivity(intent4);
                        } else if ("-1".equals(state)) {
                            Toast.makeText(getContext(), "您的认证还在被拒绝,请重新提交资料", Toast.LENGTH_SHORT).show();
                            Intent intent4 = new Intent(getContext(), VipAuthSuccessActivity.class);
                            startActivity(intent4);
                        } else if ("0".equals(state)) {
                            AuthenticationDialog.newInstance(new BaseDialogFragment.DialogFragmentListener() {
                                @Override
                                public void doSomething(Object obj) {
                                    // The dialog's callback object is cast to Integer; only the
                                    // value 1 opens VipAuthenticationActivity.
                                    if ((Integer) obj==1){
                                        Intent intent=new Intent(getContext(), VipAuthenticationActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }).show(getSupportFragmentManager(), "AuthenticationDialog");
                        }

                    }
                });
    }

    private void enterPlayRoom() {
        Intent intent = new Intent(getContext(), CreateVideoActivity.class);
        // Uses the same request code 10 as the detail screen, so a result code 10 from creation
        // also refreshes the list.
        startActivityForResult(intent, 10);
    }

}
