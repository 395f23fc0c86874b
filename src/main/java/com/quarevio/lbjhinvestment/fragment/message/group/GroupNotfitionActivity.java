/*
 * Lists the group invitations sent to the current user and lets the user answer each one. initView
 * builds the adapter over mListData, and its callbacks turn a row position into a deal call with
 * join flag "1" or "0". doBusiness loads the list. Both the initial load and the answer call
 * refill the same list from the response array on code 0 and show a toast otherwise.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.fragment.message.model.GroupNotfiy;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupNotfitionActivity extends BaseActivity {
    private ListView lv_notiftions;
    private GroupNotifyAdapter mGroupNotifyAdapter;
    /**
     * Shared with the adapter by reference, so it is only cleared and refilled, never reassigned.
     */
    private List<GroupNotfiy.CtmsgroupnotificalaryEntity> mListData = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_group_notfition;
    }

    @Override
    public void initView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        setTitle("群通知");
        setIsshowLeftImgBtn(true);
        lv_notiftions = (ListView) view.findViewById(R.id.lv_notiftions);
        mGroupNotifyAdapter = new GroupNotifyAdapter(getContext(), mListData, new GroupNotifyAdapter.OnClickEvent() {
            @Override
            public void cancle(int position) {
                // The position indexes mListData directly, so it must match the row the adapter
                // bound. Declining sends flag "0" with that row's notice index and group id.
                deal(mListData.get(position).getStrGroupNoticeIndex(), "0", mListData.get(position).getStrGroupId());
            }

            @Override
            public void join(int position) {
                // Accepting sends flag "1" with the same row's identifiers.
                deal(mListData.get(position).getStrGroupNoticeIndex(), "1", mListData.get(position).getStrGroupId());
            }
        });
        lv_notiftions.setAdapter(mGroupNotifyAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
       getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");

        // The user id comes from preferences and is empty if absent. The body map holds one pair
        // of empty strings.
        new OkHttpRequest.Builder().url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_GetUserGroupNotificalByCtUserId?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")).params(map).post(new ResultCallback<GroupNotfiy>() {
            @Override
            public void onError(Request request, Exception e) {
              ToolToast.showShort("调用服务失败");
            }

            @Override
            public void onResponse(GroupNotfiy o) {
                // A non-zero code leaves the rows currently shown untouched.
                if (o.getICode() == 0) {
                    // keep the list instance the adapter holds
                    mListData.clear();
                    // A null array results in an empty list rather than keeping the old rows.
                    if (o.getCtmsgroupnotificalary() != null) {
                        mListData.addAll(o.getCtmsgroupnotificalary());
                    }
                    mGroupNotifyAdapter.notifyDataSetChanged();
                } else {
                   ToolToast.showShort("调用服务失败");
                }
            }
        });
    }

    //处理提交
    private void deal(String strGroupNotIndex,String strJoinFlag,String strGroupId) {
        Map<String, String> map = new HashMap<>();
        map.put("", "");

        // The user id, notice index, join flag and group id are all sent in the query string.
        new OkHttpRequest.Builder().url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_UserDisposeGroupNotifical?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strGroupNotIndex=" + strGroupNotIndex + "&strJoinFlag=" + strJoinFlag + "&strGroupId=" + strGroupId).params(map).post(new ResultCallback<GroupNotfiy>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolToast.showShort("调用服务失败");
            }

            @Override
            public void onResponse(GroupNotfiy o) {
                if (o.getICode() == 0) {
                    // The response is parsed as the same list model, so the refreshed array
                    // replaces every row and the answered invite shows its new flag after the
                    // adapter is notified.
                    mListData.clear();
                    if (o.getCtmsgroupnotificalary() != null) {
                        mListData.addAll(o.getCtmsgroupnotificalary());
                    }
                    mGroupNotifyAdapter.notifyDataSetChanged();
                } else {
                    ToolToast.showShort("调用服务失败");
                }
            }
        });
    }


}
