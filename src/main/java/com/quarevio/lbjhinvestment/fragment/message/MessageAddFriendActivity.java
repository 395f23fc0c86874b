/*
 * Lists nearby users page by page for adding friends, and opens a user's profile web page on tap.
 * getData posts a request for page IPAGEINDEX of IPAGESIZE rows, appends the results to mList and
 * advances the page. Pull-to-refresh resets to page 1, and the load-more callback fetches the next
 * page. Every response or error ends by sending message 0 to mHandler, which stops both spinners
 * and redraws the list.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.message.model.MsgFriendModel;
import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加好友界面
 */
public class MessageAddFriendActivity extends BaseActivity {
    private EditText tv_search;
    private LinearLayout ll_search;
    private ImageView iv_init;
    private RefreshLayout refresh_lly;
    private ListView lv_people_nearby;
    private MsgFriendAdapter msgFriendAdapter;
    /**
     * Number of rows requested per page, sent as iPageSize.
     */
    private final int IPAGESIZE = 10;
    /**
     * One-based index of the next page to fetch. Only pull-to-refresh resets it to 1, and each
     * accepted response advances it.
     */
    private int IPAGEINDEX = 1;

    @Override
    public int bindLayout() {
        return R.layout.fragment_message_add_friend;
    }

    @Override
    public void initView(View view) {
        setTitle("添加");
        setIsshowLeftImgBtn(true);
        findView(view);
        SystemStatesBarUtils.setTopViewHeightColor(this,view.findViewById(R.id.view_topview),0);
    }

    private void findView(View view) {
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        tv_search  = (EditText) view.findViewById(R.id.tv_search);
        iv_init = (ImageView) view.findViewById(R.id.iv_init);
        refresh_lly = (RefreshLayout) view.findViewById(R.id.refresh_lly);
        lv_people_nearby = (ListView) view.findViewById(R.id.lv_people_nearby);
    }

    @Override
    public void doBusiness(final Context mContext) {
        // mList is created by its field initializer before any method runs, so the adapter binds
        // the same list that getData fills, even though the request starts first.
        getData();
        msgFriendAdapter = new MsgFriendAdapter(mContext, mList);
        lv_people_nearby.setAdapter(msgFriendAdapter);
        lv_people_nearby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's user id is sent as fid together with the signed-in UID, passed
                // to the web screen as mParam with isGet set to false.
                String params = "uid="+ SPrefUtils.get(getContext(),"UID","")+"&fid="+ mList.get(position).getStrUserId();
                Intent intent = new Intent(MessageAddFriendActivity.this,InvMainWebViewActivity.class);
                intent.putExtra("mTitle","");
                intent.putExtra("mURL","http://app.example/index.php?s=/Home/Personal/index.html");
                intent.putExtra("isGet",false);
                intent.putExtra("isRight",false);
                intent.putExtra("mParam",params);
                startActivity(intent);
            }
        });
        refresh_lly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the next accepted response replaces mList
                // instead of appending to it.
                IPAGEINDEX = 1;
                getData();
            }
        });
        refresh_lly.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getData();
            }
        });
    }

    private List<MsgFriendModel.CtUserLbsFriendItemEntity> mList = new ArrayList<>();

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_ms_UserGetLbsUserRelFriend?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&iPageSize=" + IPAGESIZE + "&iPageIndex=" + IPAGEINDEX)
                .params(map)
                .post(new ResultCallback<MsgFriendModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.dismiss(getContext());
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(MsgFriendModel o) {
                        SVProgressHUD.dismiss(getContext());
                        // Only code 0 is treated as success; any other code changes nothing, but
                        // the message below still stops the spinners.
                        if (o.getICode() == 0) {
                            // an empty first page keeps the current list
                            if (IPAGEINDEX != 1 || o.get_ctUserLbsFriendItem().size() != 0) {
                                // Page 1 replaces the list and later pages append to it. For
                                // example, a refresh that returns 10 rows leaves mList with those
                                // 10 and IPAGEINDEX at 2, and the next load adds page 2 and moves
                                // the index to 3. A later page that comes back empty still
                                // advances the index.
                                if (IPAGEINDEX == 1) {
                                    mList.clear();
                                }
                                IPAGEINDEX++;
                                mList.addAll(o.get_ctUserLbsFriendItem());
                                SVProgressHUD.dismiss(getContext());
                            }
                        }
                        // Sent after every response, accepted or not, so the spinners stop on each
                        // outcome.
                        mHandler.sendEmptyMessage(0);

                    }
                });
    }

    /**
     * Created with no looper argument, so it runs on the thread that built the activity, where its
     * views can be touched. Message 0 stops whichever spinner is active and redraws the list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (refresh_lly.isRefreshing()) {
                    refresh_lly.setRefreshing(false);
                }
                if (refresh_lly.isLoadMore()) {
                    refresh_lly.setLoading(false);
                }
                msgFriendAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 附近的人
     */
    private class MsgFriendAdapter extends CommonAdapter<MsgFriendModel.CtUserLbsFriendItemEntity> {

        public MsgFriendAdapter(Context context, List<MsgFriendModel.CtUserLbsFriendItemEntity> datas) {
            super(context, datas);
        }

        @Override
        public void convert(ViewHolder holder, MsgFriendModel.CtUserLbsFriendItemEntity entity, int mPosition) {
            holder.setText(R.id.iv_name, entity.getStrUserName());
            holder.setText(R.id.iv_des, entity.getStrUserSig());
            // The distance string is divided by 1000 and rounded half-up to three decimals before
            // "km" is added. For example, "1500" gives 1.5km and "2346" gives 2.346km.
            holder.setText(R.id.tv_distance, new BigDecimal(Float.valueOf(entity.getStrDistance())/1000.0).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue()+"km");
            // strUserPhone is passed as the image source, with the photo placeholder shown in its
            // place until it loads.
            ToolImageloader.ToolDisplayImage(mContext, entity.getStrUserPhone(), (ImageView) holder.getView(R.id.riv_icon), R.drawable.placeholder_photo);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.fragment_msg_friend_item;
        }
    }

}
