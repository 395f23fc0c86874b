/*
 * Shows the members of one chat group in a grid, loaded from a web service using the group id
 * passed in and the user id stored in preferences. The boolean extra isMore selects the mode.
 * False is a preview that shows a "more" link and action tiles. True is a full list that hides the
 * link, calls the "All" endpoint and adds no tiles. initParms reads the extras before initView
 * uses isMore. doBusiness then builds the adapter over mListData and starts the fetch, and the
 * response refills that same list in place before notifying the adapter.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.fragment.message.model.GroupMember;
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

public class GroupMemberActivity extends BaseActivity {
    private GridView gv_member;
    private TextView tv_more;
    private List<GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity> mListData = new ArrayList<>();
    private GroupMemberAdapter mGroupMemberAdapter;
    private String mGroupId;
    /**
     * Set only from the launching intent. The more link starts a new instance with it true, and it
     * is never changed afterwards.
     */
    private boolean isMore;//true查看全部群成员，false查看群成员

    @Override
    public void initParms() {
        mGroupId = getIntent().getStringExtra("mGroupId");
        // A missing extra defaults to false, so a plain launch opens the preview mode.
        isMore = getIntent().getBooleanExtra("isMore", false);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_more_group_per;
    }

    @Override
    public void initView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        setTitle("群成员");
        setIsshowLeftImgBtn(true);

        gv_member = (GridView) view.findViewById(R.id.gv_member);
        tv_more = (TextView) view.findViewById(R.id.tv_more);

        // Only the visibility changes here. The listener below is still attached but cannot be
        // tapped while the view is gone.
        if (isMore) {
            tv_more.setVisibility(View.GONE);
        }
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a second copy of this screen rather than reloading this one, so the
                // preview stays on the back stack.
                Intent in = new Intent(GroupMemberActivity.this, GroupMemberActivity.class);
                in.putExtra("mGroupId", mGroupId);
                in.putExtra("isMore", true);
                startActivity(in);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The adapter keeps a reference to mListData itself, so the callback's clear and refill
        // show up after notifyDataSetChanged. OnAddClick passes the group id and this screen's
        // name as popTag to the invite screen, while OnJClick opens the member delete screen.
        mGroupMemberAdapter = new GroupMemberAdapter(getContext(), mListData, new GroupMemberAdapter.OnClickEvent() {
            @Override
            public void OnAddClick() {
                Intent in = new Intent(GroupMemberActivity.this, InvFriendActivity.class);
                in.putExtra("strGroupId", mGroupId);
                in.putExtra("popTag", "GroupMemberActivity");
                startActivity(in);
            }

            @Override
            public void OnJClick() {
                Intent in1 = new Intent(GroupMemberActivity.this, GroupAllMembersDeleteActivity.class);
                in1.putExtra("mGroupId", mGroupId);
                startActivity(in1);

            }
        });
        gv_member.setAdapter(mGroupMemberAdapter);

        // Runs after the adapter is attached, so the response can notify it.
        getData();
    }

    private void getData() {
        String url;
        if (isMore) {
            url = "http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_UserGetTalkGroupMemberInfoByGroupIdAll";
        } else {
            url = "http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_UserGetTalkGroupMemberInfoByGroupId";
        }
        Map<String, String> map = new HashMap<>();
        map.put("", "");

        // The user id from preferences (empty if absent) and the group id go into the query
        // string. The post body is a map holding one pair of empty strings.
        new OkHttpRequest.Builder().url(url + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strGroupId=" + mGroupId)
                .params(map).post(new ResultCallback<GroupMember>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolToast.showShort("调用服务失败");
            }

            @Override
            public void onResponse(GroupMember o) {
                // Cleared before the code is checked, so a non-zero code leaves the grid empty
                // once the adapter is notified at the end.
                mListData.clear();
                if (o.getICode() == 0) {
                    // The manager entry is always added first, ahead of the other members.
                    mListData.add(o.getCtmsgrouptalkprop().getCtgroupmgrinfo());
                    if (o.getCtmsgrouptalkprop().getCtgroupinfoary() != null && o.getCtmsgrouptalkprop().getCtgroupinfoary().size() > 0) {
                        mListData.addAll(o.getCtmsgrouptalkprop().getCtgroupinfoary());
                    }
                    try {
                        // The label adds one to the reported member count, so "5" shows as
                        // 全部群成员(6). A null or non-numeric count falls into the catch, which shows
                        // the label without a number.
                        tv_more.setText(String.format("全部群成员(%d)", Integer.parseInt(o.getCtmsgrouptalkprop().getStrGroupMemberNum()) + 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                        tv_more.setText("全部群成员");
                    }
                    // Action tiles are added only in preview mode and go after all members. If the
                    // manager's id equals the current user id, both the add tile (type 1) and the
                    // remove tile (type 2) are added. Otherwise only the add tile is added. Both
                    // are flagged isNotUser so the adapter draws their drawable instead of a
                    // photo.
                    if (!isMore) {
                        if (o.getCtmsgrouptalkprop().getCtgroupmgrinfo().getStrCtUserId().equals(SPrefUtils.get(getContext(), "UID", ""))) {
                            GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity us = new GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity();
                            us.isNotUser = true;
                            us.img = R.drawable.cir_add;
                            us.type = 1;
                            mListData.add(us);

                            GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity us2 = new GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity();
                            us2.isNotUser = true;
                            us2.img = R.drawable.cir_j;
                            us2.type = 2;
                            mListData.add(us2);
                        } else {
                            GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity us = new GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity();
                            us.isNotUser = true;
                            us.img = R.drawable.cir_add;
                            us.type = 1;
                            mListData.add(us);
                        }
                    }
                }
                // Runs on every response, including a non-zero code, so the cleared list is always
                // reflected.
                mGroupMemberAdapter.notifyDataSetChanged();
            }
        });
    }

}
