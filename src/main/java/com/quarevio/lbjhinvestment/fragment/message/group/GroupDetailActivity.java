/*
 * Shows one chat group's details, fetched from the web service by the "groupId" intent extra, and
 * lets the user toggle do-not-disturb and pinning, clear local history, open the member list or
 * leave the group. groupId is read in initParms and used by every later step; doBusiness attaches
 * the two switch listeners and then calls getData, whose response fills the text views, the icon
 * and the pin switch. Do-not-disturb goes straight to the Rong IM client, while pinning goes
 * through setIsTop to the service and moves the switch only when the service answers code 0.
 * Leaving the group first asks the service, then removes the local conversation, refreshes the
 * conversation list if it exists, and closes the page.
 */
package com.quarevio.lbjhinvestment.fragment.message.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.fragment.message.ConversationListFragment;
import com.quarevio.lbjhinvestment.fragment.message.model.DeleteGroupModel;
import com.quarevio.lbjhinvestment.fragment.message.model.GroupDetailsModel;
import com.quarevio.lbjhinvestment.fragment.message.model.GroupIsTopModel;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.weight.RoundImageView;
import com.quarevio.lbjhinvestment.weight.SwitchButton;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 群聊详情页
 */
public class GroupDetailActivity extends BaseActivity implements View.OnClickListener {

    private RoundImageView rv_icon;
    private TextView tv_chat;
    private TextView tv_name;
    private TextView tv_desc;
    private TextView tv_number;
    /**
     * sb_button_msg drives do-not-disturb and sb_button_top drives pinning; besides the user's own
     * taps, their state is set from the remote-call callbacks below.
     */
    private SwitchButton sb_button_msg;
    private SwitchButton sb_button_top;

    /**
     * If the "groupId" extra is missing this stays null, and encodeParam then sends the text
     * "null", because String.valueOf on a null Object returns "null".
     */
    private String groupId;

    @Override
    public void initParms() {
        // initView and every remote call read groupId, so it has to be set before they run.
        groupId = getIntent().getStringExtra("groupId");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_group_detail;
    }

    @Override
    public void initView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);


        // The title comes from the preference key "group" + groupId + "name", which
        // GroupListActivity writes when a group is tapped; for groupId "42" the key is
        // "group42name", and with no stored value the title is empty.
        setTitle(SPrefUtils.get(getContext(),"group"+groupId+"name","")+"");
        setIsshowLeftImgBtn(true);

        rv_icon = (RoundImageView) view.findViewById(R.id.rv_icon);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_number = (TextView) view.findViewById(R.id.tv_number);

        // The chat, exit, more and clear-history views all route to onClick, which tells them
        // apart by view id.
        view.findViewById(R.id.tv_chat).setOnClickListener(this);
        view.findViewById(R.id.tv_exit).setOnClickListener(this);
        view.findViewById(R.id.rl_more).setOnClickListener(this);
        sb_button_msg = (SwitchButton) view.findViewById(R.id.sb_button_msg);
        sb_button_top = (SwitchButton) view.findViewById(R.id.sb_button_top);
        view.findViewById(R.id.rl_clear_history).setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        // Each user toggle becomes a remote call through the inner listener classes below.
        sb_button_msg.setOnStateChangedListener(new SbMsgOnStateChangedListener());
        sb_button_top.setOnStateChangedListener(new SbTopOnStateChangedListener());
        //获取群组详情信息
        getData();
    }

    /**
     * 获取群组详情信息
     */
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        // groupId is URL-encoded into the query string; the callback runs on the views bound in
        // initView.
        new OkHttpRequest.Builder().url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_GetUserGroupPropInfoByCtGroupId?strGroupId=" + encodeParam(groupId))
                .params(map)
                .post(new ResultCallback<GroupDetailsModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToolToast.showShort("调用服务失败");
                    }

                    @Override
                    public void onResponse(GroupDetailsModel groupDetailsModel) {
                        // Only code 0 updates the page; any other code leaves the views as laid
                        // out and shows no message.
                        if (groupDetailsModel.getICode() == 0) {
                            tv_name.setText(groupDetailsModel.getCtmsgrouppropary().getStrGroupName());
                            tv_desc.setText(groupDetailsModel.getCtmsgrouppropary().getStrGroupDesc());
                            // Appending "" turns the member count into a String whatever type the
                            // model returns.
                            tv_number.setText(groupDetailsModel.getCtmsgrouppropary().getStrGroupMemNum() + "");
                            // R.drawable.group_icon is passed as the fallback image for the group
                            // logo.
                            ToolImageloader.ToolDisplayImage(getContext(), groupDetailsModel.getCtmsgrouppropary().getStrGroupLgon(), rv_icon, R.drawable.group_icon);
                            // The pin switch is synced to the server's current flag so it opens in
                            // the right position.
                            if (groupDetailsModel.getCtmsgrouppropary().isIsGroupTop()) {
                                sb_button_top.setOpened(true);
                            } else {
                                sb_button_top.setOpened(false);
                            }

                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_more:
                // The member page gets the id under "mGroupId" and isMore set to false.
                Intent intent = new Intent(this, GroupMemberActivity.class);
                intent.putExtra("mGroupId", groupId);
                intent.putExtra("isMore", false);
                startActivity(intent);
                break;
            case R.id.rl_clear_history://清空聊天记录
                // Clears only this group conversation's stored messages through the IM client; the
                // page itself doesn't change.
                RongIMClient.getInstance().clearMessages(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        ToolToast.showShort("聊天信息已清除");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToolToast.showShort("调用服务失败");
                    }
                });
                break;
            case R.id.tv_chat://返回
                finish();
                break;
            // Leaving is two steps: the service call first, then local conversation removal only
            // if the service returns code 0.
            case R.id.tv_exit://退出群聊
                Map<String, String> map = new HashMap<String, String>();
                map.put("", "");
                // The user id comes from the "UID" preference and is empty when none is stored.
                new OkHttpRequest.Builder().url("http://203.0.113.10:8013/LbjhService.svc/Ct_UserQuitMsGroupInfoTalk?strCtUserId=" + encodeParam(SPrefUtils.get(getContext(), "UID", "")) + "&strGroupId=" + encodeParam(groupId))
                        .params(map)
                        .post(new ResultCallback<DeleteGroupModel>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                ToolToast.showShort("调用服务失败");
                            }

                            @Override
                            public void onResponse(DeleteGroupModel deleteGroupModel) {
                                // On a non-zero code nothing happens and the page stays open.
                                if (deleteGroupModel.getICode() == 0) {
                                    RongIMClient.getInstance().removeConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            ToolToast.showShort("已退出群组");
                                            // getInstense can return null when the conversation
                                            // list fragment doesn't exist, so the refresh is
                                            // guarded.
                                            if (ConversationListFragment.getInstense() != null) {
                                                ConversationListFragment.getInstense().upConversation();
                                            }
                                            // The page closes only after local removal succeeds;
                                            // if removal fails, the service quit has already
                                            // happened but the page stays open.
                                            finish();
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                            ToolToast.showShort("调用服务失败");
                                        }
                                    });
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * index "1" pins the group and "0" unpins it; on code 0 the switch is set to match, and any
     * other index is sent but doesn't move the switch.
     */
    private void setIsTop(final String index) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_UserSetTopGroupByCtGroupId?strGroupId=" + encodeParam(groupId) + "&strTopFlag=" + encodeParam(index))
                .params(map)
                .post(new ResultCallback<GroupIsTopModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToolToast.showShort("调用服务失败");
                    }

                    @Override
                    public void onResponse(GroupIsTopModel groupIsTopModel) {
                        if (groupIsTopModel.getICode() == 0) {
                            if (index.equals("1")) {
                                sb_button_top.setOpened(true);
                            } else if (index.equals("0")) {
                                sb_button_top.setOpened(false);
                            }
                        }
                    }
                });
    }

    /**
     * Turns any value into text with String.valueOf and URL-encodes it as UTF-8, so "a b&c"
     * becomes "a+b%26c"; Java always supports UTF-8, so the checked exception is rethrown
     * unchecked.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    //群消息是否免打扰
    class SbMsgOnStateChangedListener implements SwitchButton.OnStateChangedListener {

        /**
         * Switching on sets DO_NOT_DISTURB for this group conversation and marks the switch open
         * once the IM client confirms.
         */
        @Override
        public void toggleToOn(View v) {
            RongIMClient.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                    groupId,
                    Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                    new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            sb_button_msg.setOpened(true);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            ToolToast.showShort("调用服务失败");
                        }
                    });
        }

        /**
         * Switching off restores NOTIFY and marks the switch closed on success.
         */
        @Override
        public void toggleToOff(View v) {
            RongIMClient.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP,
                    groupId,
                    Conversation.ConversationNotificationStatus.NOTIFY,
                    new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                            sb_button_msg.setOpened(false);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            ToolToast.showShort("调用服务失败");
                        }
                    });
        }
    }

    //群是否置顶
    class SbTopOnStateChangedListener implements SwitchButton.OnStateChangedListener {

        /**
         * Maps the switch to the service flag: on sends "1", off sends "0".
         */
        @Override
        public void toggleToOn(View v) {
            setIsTop("1");
        }

        @Override
        public void toggleToOff(View v) {
            setIsTop("0");
        }
    }

}
