/*
 * Lists a group's members, lets the user tick some, and removes the ticked ones through a second
 * request. getData fills mListData from the server. The adapter's select and cancel callbacks flip
 * each entry's isSelect flag and keep mDeleteData in step with it. delete() sends the ticked user
 * ids joined with "$". When the reply has an iCode of zero, those entries leave both lists and the
 * list redraws.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.bean.NormalModel;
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

public class GroupAllMembersDeleteActivity extends BaseActivity {

    private ListView lv_members;
    private List<GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity> mListData;
    private List<GroupMember.CtmsgrouptalkpropEntity.UserInfoEntity> mDeleteData;
    private String mGroupId;
    private GroupDeleteMemberAdapter mGroupDeleteMemberAdapter;

    /**
     * Both lists are created here and never reassigned, so every later step works on the same two
     * list objects.
     */
    public GroupAllMembersDeleteActivity() {
        mListData = new ArrayList<>();
        mDeleteData = new ArrayList<>();
    } 

    @Override
    public void initParms() {
        Intent intent = getIntent();
        // The group id arrives in the mGroupId extra and is used in both request URLs.
        mGroupId = intent.getStringExtra("mGroupId");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_all_group_members_delete;
    }

    @Override
    public void initView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        setTitle("删除群成员");
        setIsshowLeftImgBtn(true);

        setRightText("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only when at least one member is ticked.
                if (mDeleteData.size() > 0) {
                    // 网络请求删除
                    delete();
                } else {
                    ToolToast.showShort("还没有选择成员");
                }
            }
        });

        lv_members = (ListView) view.findViewById(R.id.lv_members);
        mGroupDeleteMemberAdapter = new GroupDeleteMemberAdapter(getContext(), mListData, new GroupDeleteMemberAdapter.OnClickEvent() {
            @Override
            public void OnSelectClick(int position) {
                // Marks the entry, redraws, and then records it for deletion. OnCancleClick undoes
                // the same steps.
                mListData.get(position).isSelect = true;
                mGroupDeleteMemberAdapter.notifyDataSetChanged();
                mDeleteData.add(mListData.get(position));
            }

            @Override
            public void OnCancleClick(int position) {
                // remove(Object) looks the entry up with equals. The object added in OnSelectClick
                // is the same one taken from mListData here.
                mDeleteData.remove(mListData.get(position));
                mListData.get(position).isSelect = false;
                mGroupDeleteMemberAdapter.notifyDataSetChanged();
            }
        });

        lv_members.setAdapter(mGroupDeleteMemberAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        getData();
    }

    private void getData () {
        Map<String, String> map = new HashMap<>();
        map.put("", "");

        // Parameters travel in the query string. The user id comes from the stored UID preference,
        // or is empty if there is none.
        new OkHttpRequest.Builder()
                .url("http://203.0.113.20:8013/LbjhService.svc/Cttx_Ms_UserGetTalkGroupMemberInfoByGroupId?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strGroupId=" + mGroupId)
                .params(map).post(new ResultCallback<GroupMember>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolToast.showShort("调用服务失败");
            }

            @Override
            public void onResponse(GroupMember response) {
                // The list is cleared before the code check, so a non-zero iCode or an empty
                // member array leaves an empty list on screen.
                mListData.clear();
                if (response.getICode() == 0) {
                    if (response.getCtmsgrouptalkprop().getCtgroupinfoary() != null && response.getCtmsgrouptalkprop().getCtgroupinfoary().size() > 0) {
                        mListData.addAll(response.getCtmsgrouptalkprop().getCtgroupinfoary());
                    }
                }
                mGroupDeleteMemberAdapter.notifyDataSetChanged();
            }
        });
    }

    private void delete() {
        SVProgressHUD.showInfoWithStatus(getContext(), "正在删除...");
        Map<String, String> map = new HashMap<>();
        map.put("", "");

        // Sends the ticked members' ids, built by dealSubmitData, together with the group id.
        new OkHttpRequest.Builder()
                .url("http://203.0.113.20:8013/LbjhService.svc/Cttx_Ms_UserQuitFriendsJoinGroup?strQuitFriendAry=" + dealSubmitData() + "&strGroupId=" + mGroupId)
                .params(map).post(new ResultCallback<NormalModel<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolToast.showShort("调用服务失败");
            }

            @Override
            public void onResponse(NormalModel<String> response) {
                SVProgressHUD.dismiss(getContext());
                if (response.getICode() == 0) {
                    // Clears the flag on every entry, removes the ticked entries and then empties
                    // the selection, so no tick carries over to the remaining rows.
                    resetSelection();
                    mListData.removeAll(mDeleteData);
                    mDeleteData.clear();
                    mGroupDeleteMemberAdapter.notifyDataSetChanged();
                    Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "调用服务失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Joins the ids with "$" and adds no trailing separator. For example, ids a, b and c give
     * "a$b$c", a single id gives just "a", and an empty selection gives "".
     */
    private String dealSubmitData() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mDeleteData.size(); i++) {
            if (i < mDeleteData.size() - 1) {
                sb.append(mDeleteData.get(i).getStrCtUserId()).append("$");
            } else {
                sb.append(mDeleteData.get(i).getStrCtUserId());
            }
        }

        return sb.toString();
    }

    /**
     * Clears the isSelect flag on every loaded member and redraws the list.
     */
    private void resetSelection() {
        for (int i = 0; i < mListData.size(); i++) {
            mListData.get(i).isSelect = false;
        }
        mGroupDeleteMemberAdapter.notifyDataSetChanged();
    }
}
