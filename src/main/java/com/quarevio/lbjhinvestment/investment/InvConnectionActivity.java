/*
 * Shows the signed-in user's connections in a list, with an empty-state text when there are none.
 * initView builds an inline CommonAdapter over the friends list and attaches it to the ListView.
 * doBusiness then posts a request carrying the stored UID; on response it refills the same list
 * and switches which of the list and the empty text is visible. onResponse uses the adapter and
 * both views, so initView has to run before a response arrives. A row tap opens
 * InvMainWebViewActivity on the personal page with the user's id and the tapped friend's id.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.mine.other.bean.ConnectionInfo;
import com.quarevio.lbjhinvestment.fragment.mine.other.bean.ConnectionInfo.CtGetUserNetWorkExtensionInfoResultEntity.CtUserMachFriendItemEntity;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投资人脉: the user's connections (Cttx_GetUserNetWorkExtensionInfo); a row opens that person's page.
 */
public class InvConnectionActivity extends BaseActivity {
    private TextView tv_empty;
    private ListView lv_zan;
    /**
     * Shared by the adapter and the response callback. The list is cleared and refilled in place,
     * so the adapter always reads the same list object.
     */
    private List<CtUserMachFriendItemEntity> friends = new ArrayList<>();
    private CommonAdapter<CtUserMachFriendItemEntity> adapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_zan_detail;
    }

    @Override
    public void initView(View view) {
        setTitle("投资人脉");
        setIsshowLeftImgBtn(true);
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        lv_zan = (ListView) view.findViewById(R.id.lv_zan);
        adapter = new CommonAdapter<CtUserMachFriendItemEntity>(this, friends) {
            @Override
            public void convert(ViewHolder holder, final CtUserMachFriendItemEntity item, int position) {
                ImageView iv = holder.getView(R.id.iv_headimg);
                ToolImageloader.ToolDisplayImage(mContext, item.getStrFriendPhoto(), iv, R.drawable.placeholder_photo);
                holder.setText(R.id.tv_name, item.getStrFriendName());
                // The registration time is shown as received, with no formatting.
                holder.setText(R.id.tv_time, item.getStrFriendRegTime());
                // The listener is set on every bind, so a recycled row opens the friend it
                // currently shows.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(InvConnectionActivity.this, InvMainWebViewActivity.class);
                        intent.putExtra("mTitle", "");
                        intent.putExtra("mURL", "http://app.example/index.php?s=/Home/Personal/index.html");
                        intent.putExtra("isGet", false);
                        intent.putExtra("isRight", false);
                        // Page parameters built from the stored UID and the friend's id. For
                        // example, UID "12" and friend "34" give uid=12&fid=34; with no stored UID
                        // the default "" leaves uid empty.
                        intent.putExtra("mParam", "uid=" + SPrefUtils.get(InvConnectionActivity.this, "UID", "") + "&fid=" + item.getStrFriendId());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_zan_detail;
            }
        };
        lv_zan.setAdapter(adapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // The user id travels in the query string of the POST request.
        new OkHttpRequest.Builder()
                .url(HttpConstant.CTTX_GETUSERNETWORKEXTENSIONINFO + "?strCtUserId=" + SPrefUtils.get(this, "UID", ""))
                .params(map)
                .post(new ResultCallback<ConnectionInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error the list and the empty text keep their previous
                        // state.
                        ToolToast.showShort("网络错误");
                    }

                    @Override
                    public void onResponse(ConnectionInfo info) {
                        ConnectionInfo.CtGetUserNetWorkExtensionInfoResultEntity result = info.getCt_GetUserNetWorkExtensionInfoResult();
                        friends.clear();
                        // Only iCode 0 counts as success. A null result, any other code or a null
                        // item list all leave friends empty, which then shows the empty text.
                        if (result != null && result.getICode() == 0 && result.get_ctUserMachFriendItem() != null) {
                            friends.addAll(result.get_ctUserMachFriendItem());
                        }
                        // Must follow the in-place change so the ListView redraws from the updated
                        // list.
                        adapter.notifyDataSetChanged();
                        // The two checks keep exactly one of the list and the empty text visible.
                        lv_zan.setVisibility(friends.isEmpty() ? View.GONE : View.VISIBLE);
                        tv_empty.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
