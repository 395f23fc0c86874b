/*
 * Lists the users shown under the title recent visitors and lets the current user follow any of
 * them. doBusiness posts the stored user id to the visit endpoint. When iCode is 0 it builds an
 * anonymous CommonAdapter over the returned friend list. Each row shows a name and a photo, plus
 * either a followed label or an add button, depending on isAttentFlag. The add button posts to the
 * add-follow endpoint and, on success, replaces itself with the label on the same row. The item
 * click listener does nothing.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.bean.mine.AddLook;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.mine.other.bean.FriendInfo;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 描    述：最近来访
 */
public class VisitFragment extends BaseFragment {

    /**
     * Stays without an adapter until a reply with iCode 0 arrives. A failed or non-zero reply
     * leaves the list empty.
     */
    private ListView lv_individual_listView;

    @Override
    public int bindLayout() {
        return R.layout.fragment_individual_listview;
    }

    @Override
    public void initView(View view) {
        setTitle("最近来访");
        setIsshowLeftImgBtn(true);
        lv_individual_listView = (ListView) view.findViewById(R.id.lv_individual_listView);
    }

    @Override
    public void doBusiness(final Context mContext) {
        // The user id comes from shared preferences under "UID" with an empty default, and is sent
        // both as a form parameter and in the URL query.
        Map<String, String> map = new HashMap<>();
        map.put("strCtUserId", (String) SPrefUtils.get(getContext(), "UID", ""));
        new OkHttpRequest.Builder()
                .url(HttpConstant.getVisitIterface() + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")).params(map)
                .post(new ResultCallback<FriendInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.dismiss(getContext());
                        SVProgressHUD.showErrorWithStatus(getContext(), "网络错误");
                    }

                    @Override
                    public void onResponse(FriendInfo friendInfo) {
                        SVProgressHUD.dismiss(getContext());
                        // With any other iCode the callback only dismisses the indicator and
                        // leaves the list unchanged.
                        if (friendInfo.getCt_GetUserFriendInfoListResult().getiCode() == 0) {
                            // Each successful reply builds a new adapter over the list it carries
                            // and sets it on the ListView.
                            lv_individual_listView.setAdapter(new CommonAdapter<FriendInfo.FriendInfoData.FriendInfoDataItem>(mContext, friendInfo.getCt_GetUserFriendInfoListResult().getCtUserFriendList()) {

                                @Override
                                public void convert(ViewHolder holder, final FriendInfo.FriendInfoData.FriendInfoDataItem o, int mPosition) {
                                    holder.setText(R.id.tv_individual_name, o.getFriendsUserName());
                                    // A new ToolImageloader is created on every row bind to load
                                    // the photo URL into the row's icon.
                                    new ToolImageloader(mContext).loadingHttp(o.getFriendsUserPhoto(), (ImageView) holder.getView(R.id.riv_individual_icon));
                                    // Rows are reused, so both branches set the visibility of both
                                    // views. Otherwise a row could keep the followed state of the
                                    // item it showed before.
                                    if (o.isAttentFlag()) {  //isAttentFlag是否已经关注
                                        holder.getView(R.id.iv_add_img).setVisibility(View.GONE);
                                        holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                                    } else {
                                        holder.getView(R.id.iv_add_img).setVisibility(View.VISIBLE);
                                        holder.getView(R.id.tv_state).setVisibility(View.GONE);
                                        // The listener is attached only in the not-followed
                                        // branch. It captures this row's item o for the ids it
                                        // sends, and holder for the views it updates.
                                        holder.getView(R.id.iv_add_img).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //添加关注
                                                Map<String, String> map = new HashMap<>();
                                                // The followed user's id and the current user's id
                                                // are sent both as form parameters and in the URL
                                                // query.
                                                map.put("strCtAttentUserId", o.getFriendsUserId());
                                                map.put("strCtUserId", (String) SPrefUtils.get(getContext(), "UID", ""));
                                                new OkHttpRequest.Builder().url(HttpConstant.getAddLook() + "?strCtAttentUserId=" + o.getFriendsUserId() + "&strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")).params(map).post(new ResultCallback<AddLook>() {
                                                    @Override
                                                    public void onError(Request request, Exception e) {
                                                        SVProgressHUD.showErrorWithStatus(getContext(), "网络错误");
                                                    }

                                                    @Override
                                                    public void onResponse(AddLook addLook) {
                                                        // ICode 0 swaps the add button for the followed
                                                        // label on this holder's views and shows a success
                                                        // notice. isAttentFlag on o is not changed.
                                                        if (addLook.getCt_UserAddAttentInfoV1Result().getICode() == 0) {
                                                            holder.getView(R.id.tv_state).setVisibility(View.VISIBLE);
                                                            holder.getView(R.id.iv_add_img).setVisibility(View.GONE);
                                                            SVProgressHUD.showSuccessWithStatus(getContext(), "成功");
                                                        } else {
                                                            // Any non-zero ICode shows an error-style notice
                                                            // with the text "消息已发送".
                                                            SVProgressHUD.showErrorWithStatus(getContext(), "消息已发送");
                                                        }

                                                    }
                                                });
                                            }
                                        });
                                    }
                                }

                                @Override
                                public int getItemLayoutId() {
                                    return R.layout.fragment_individual_listview_item;
                                }
                            });
                            lv_individual_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                }
                            });
                        }

                    }
                });

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
