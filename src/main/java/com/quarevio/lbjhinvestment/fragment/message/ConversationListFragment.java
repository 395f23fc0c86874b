/*
 * Shows the signed-in user's IM conversations below a header of three entry rows, and handles taps
 * and long presses on them. getData fetches the conversation list from RongIMClient and keeps only
 * private, group and system conversations whose latest message is text, image, voice or topic. It
 * refills in place the one list the adapter reads, and it runs on first display, on the broadcast
 * registered in initView, and through upConversation on the static instance. A tap on a private or
 * group row first asks the server whether the relationship still exists, then clears the unread
 * status and opens the chat. A long press opens a dialog that deletes the row or pins it to the
 * top.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.fragment.message.adapter.MessageConversationAdapter;
import com.quarevio.lbjhinvestment.fragment.message.group.GroupChattingActivity;
import com.quarevio.lbjhinvestment.fragment.message.group.GroupNotfitionActivity;
import com.quarevio.lbjhinvestment.fragment.message.model.RelationshipModel;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话列表的Fragment
 */
public class ConversationListFragment extends BaseFragment implements View.OnClickListener {
    private ListView lv_conversation_list;
    /**
     * The single list the adapter is built on. getData and the long-press actions change it in
     * place, so assigning a new list here would leave the adapter showing the old one. onDestroy
     * sets it to null, and the null checks in getData and indexOfConversation guard against that.
     */
    private List<Conversation> list = new ArrayList<>();
    /**
     * Registered in initView and unregistered in onDestroy; any broadcast it receives reloads the
     * list.
     */
    private BroadcastReceiver receiver;
    private MessageConversationAdapter messageConversationAdapter;
    private View viewTop;
    /**
     * Badge texts in the three header rows; onClick blanks and hides each one when its row is
     * opened.
     */
    private TextView atten_hint;
    private TextView comments_hint;
    private TextView zan_hint;
    /**
     * Set by each constructor call and cleared in onDestroy, so getInstense returns the most
     * recently built fragment, or null before any is built or after it is destroyed.
     */
    private static ConversationListFragment mConversationListFragment;

    public ConversationListFragment() {

        mConversationListFragment = this;
    }

    /**
     * Callers must allow for a null result, which is returned before construction or after
     * onDestroy.
     */
    public static ConversationListFragment getInstense(){
        return mConversationListFragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    public void doOnceBusiness(final Context mContext, View view) {
        // The header is added before setAdapter, because ListView on older Android versions
        // rejects addHeaderView once an adapter is set. The header also takes list position 0,
        // which is why every row handler below subtracts one.
        viewTop = View.inflate(mContext,R.layout.fragment_coversation_head,null);
        lv_conversation_list = (ListView) view.findViewById(R.id.lv_conversation_list);
        lv_conversation_list.addHeaderView(viewTop);
        atten_hint = (TextView) viewTop.findViewById(R.id.atten_hint);
        comments_hint = (TextView) viewTop.findViewById(R.id.comments_hint);
        zan_hint = (TextView) viewTop.findViewById(R.id.zan_hint);
        viewTop.findViewById(R.id.rl_click_atten_me).setOnClickListener(this);
        viewTop.findViewById(R.id.rl_click_comments).setOnClickListener(this);
        viewTop.findViewById(R.id.rl_click_zan).setOnClickListener(this);
        // list and the adapter are rebuilt only if onDestroy nulled them; otherwise the existing
        // ones are reused, so the adapter keeps pointing at the list that getData fills.
        if (list == null){
            list = new ArrayList<>();
        }
        if (messageConversationAdapter == null){
            messageConversationAdapter = new MessageConversationAdapter(mContext,list);
        }
        lv_conversation_list.setAdapter(messageConversationAdapter);
        lv_conversation_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The conversations as tapped: the answers below come later, when the list may have been reloaded.
                final List<Conversation> list = new ArrayList<>(ConversationListFragment.this.list);
                // Position 0 is the header and is ignored. Row n maps to list index n - 1, so
                // tapping the first conversation gives position 1 and index 0.
                if (position != 0) {
                    // Switches on the Rong conversation type value: 1 private, 3 group and 6
                    // system, as the comment in each case marks. getData keeps only these three
                    // types.
                    switch (list.get(position - 1).getConversationType().getValue()) {
                        case 1:
                            //私聊
                            if ("PS21cc7814-3627-4382-8646-43c39ef73c1d".equals(list.get(position - 1).getTargetId())) {
                                //小帮助手
                                Intent intent = new Intent(getActivity(), RongChattingActivity.class);
                                intent.putExtra("id", list.get(position - 1).getTargetId());
                                intent.putExtra("title", "小帮助手");
                                getActivity().startActivity(intent);
                            } else {
                                Map<String, String> map = new HashMap<>();
                                map.put("", "");
                                // Asks the server whether the relationship with this target still
                                // exists, using flag 1 for a user. An iCode of 1 means it exists;
                                // any other code shows a notice and opens nothing.
                                new OkHttpRequest.Builder()
                                        .url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_UserObjectIsExistByCtObjId?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strObjId=" + list.get(position - 1).getTargetId() + "&strObjFlag=1")
                                        .params(map)
                                        .post(new ResultCallback<RelationshipModel>() {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                                SVProgressHUD.showInfoWithStatus(mContext, "调用服务失败");
                                            }

                                            @Override
                                            public void onResponse(RelationshipModel relationshipModel) {
                                                if (relationshipModel.getICode() == 1) {
                                                    // Unread status is cleared before the chat opens,
                                                    // and the chat opens whether the clearing succeeds
                                                    // or fails.
                                                    RongIMClient.getInstance().clearMessagesUnreadStatus(list.get(position - 1).getConversationType(),
                                                            list.get(position - 1).getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                                                @Override
                                                                public void onSuccess(Boolean aBoolean) {
                                                                    openChat(RongChattingActivity.class, list.get(position - 1).getTargetId(), "");
                                                                }

                                                                @Override
                                                                public void onError(RongIMClient.ErrorCode errorCode) {
                                                                    openChat(RongChattingActivity.class, list.get(position - 1).getTargetId(), "");
                                                                }
                                                            });
                                                } else {
                                                    SVProgressHUD.showInfoWithStatus(mContext, "好友关系不存在");
                                                }
                                            }
                                        });
                            }
                            break;
                        case 3:
                            //群聊
                            Map<String, String> mapGroup = new HashMap<>();
                            mapGroup.put("", "");
                            // Runs the same check with flag 2 for a group; a code other than 1
                            // shows a notice that the group was dissolved.
                            new OkHttpRequest.Builder()
                                    .url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_UserObjectIsExistByCtObjId?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")+ "&strObjId=" + list.get(position - 1).getTargetId()+ "&strObjFlag=2")
                                    .params(mapGroup)
                                    .post(new ResultCallback<RelationshipModel>() {
                                        @Override
                                        public void onError(Request request, Exception e) {
                                            SVProgressHUD.showInfoWithStatus(mContext, "调用服务失败");
                                        }

                                        @Override
                                        public void onResponse(RelationshipModel relationshipModel) {
                                            if (relationshipModel.getICode() == 1){
                                                // The group path clears unread status twice in
                                                // sequence and then opens the group chat with the
                                                // "group" name prefix. Each success or error branch
                                                // ends in openChat.
                                                RongIMClient.getInstance().clearMessagesUnreadStatus(list.get(position - 1).getConversationType(),
                                                        list.get(position - 1).getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                                            @Override
                                                            public void onSuccess(Boolean aBoolean) {
                                                                RongIMClient.getInstance().clearMessagesUnreadStatus(list.get(position - 1).getConversationType(),
                                                                        list.get(position - 1).getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                                                            @Override
                                                                            public void onSuccess(Boolean aBoolean) {
                                                                                openChat(GroupChattingActivity.class, list.get(position - 1).getTargetId(), "group");
                                                                            }

                                                                            @Override
                                                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                                                openChat(GroupChattingActivity.class, list.get(position - 1).getTargetId(), "group");
                                                                            }
                                                                        });

                                                            }

                                                            @Override
                                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                                                openChat(GroupChattingActivity.class, list.get(position - 1).getTargetId(), "group");
                                                            }
                                                        });

                                            }else {
                                                SVProgressHUD.showInfoWithStatus(mContext, "群组已解散");
                                            }
                                        }
                                    });
                            break;
                        case 6:
                            //系统
                            RongIMClient.getInstance().clearMessagesUnreadStatus(list.get(position - 1).getConversationType(),
                                    list.get(position - 1).getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean aBoolean) {
                                            Intent intent = new Intent(getActivity(), GroupNotfitionActivity.class);
                                            getActivity().startActivity(intent);
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode){
                                            Intent intent = new Intent(getActivity(), GroupNotfitionActivity.class);
                                            getActivity().startActivity(intent);
                                        }
                                    });
                            break;
                    }
                }
            }
        });

        lv_conversation_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A long press on the header returns false so it is not consumed. A long press on
                // a row returns true, so the tap handler does not also fire.
                if (position != 0) {
                    // The row is captured as an object rather than an index, because the dialog
                    // answer and the IM callback come later, after getData may have refilled or
                    // reordered list.
                    final Conversation target = list.get(position - 1);
                    // The dialog reports the chosen action as a string: "1" deletes the
                    // conversation, "2" pins it to the top, and any other value does nothing.
                    MessageDeleteDialog.newInstance(1, new BaseDialogFragment.DialogFragmentListener() {
                        @Override
                        public void doSomething(Object obj) {
                            if ("1".equals(obj)) {
                                RongIMClient.getInstance().removeConversation(target.getConversationType(),
                                        target.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean aBoolean) {
                                                // The index is looked up again at callback time. A
                                                // result of -1 means the row is already gone or list
                                                // was nulled by onDestroy, and the callback stops.
                                                int index = indexOfConversation(target);
                                                if (index < 0) {
                                                    return;
                                                }
                                                list.remove(index);
                                                // The adapter refresh is posted through the base
                                                // class handler and is skipped if onDestroy has
                                                // already dropped the adapter.
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (messageConversationAdapter != null) {
                                                            messageConversationAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {
                                            }
                                        });
                            } else if ("2".equals(obj)) {
                                RongIMClient.getInstance().setConversationToTop(target.getConversationType(),
                                        target.getTargetId(), true,
                                        new RongIMClient.ResultCallback<Boolean>() {
                                            @Override
                                            public void onSuccess(Boolean aBoolean) {
                                                int index = indexOfConversation(target);
                                                if (index < 0) {
                                                    return;
                                                }
                                                // Moves the pinned row to index 0 locally, matching
                                                // the top flag just set, without reloading. For
                                                // example, rows [A, B, C] with C pinned become [C,
                                                // A, B].
                                                Conversation conversation = list.get(index);
                                                list.remove(index);
                                                list.add(0, conversation);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (messageConversationAdapter != null) {
                                                            messageConversationAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                            }
                                        });
                            }
                        }
                    }).show(getFragmentManager(), "MessageDeleteDialog");
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Public entry for reloading the list from outside the fragment, for example through
     * getInstense.
     */
    public void upConversation(){
        getData();
    }

    /** Opens the chat screen of the conversation, titled with the name cached under prefix + id + "name". */
    private void openChat(Class<?> screen, String targetId, String prefix) {
        Intent intent = new Intent(getActivity(), screen);
        intent.putExtra("id", targetId);
        // The title key is prefix, then id, then "name". For example, group id g7 reads
        // "groupg7name", and private id u7 with an empty prefix reads "u7name".
        intent.putExtra("title", (String) SPrefUtils.get(mContext, prefix + targetId + "name", ""));
        getActivity().startActivity(intent);
    }

    /**
     * Matches by conversation type and target id rather than object identity, because getData puts
     * new Conversation objects into list on each reload. Returns -1 when there is no match or when
     * list is null.
     */
    private int indexOfConversation(Conversation target) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getConversationType() == target.getConversationType()
                    && target.getTargetId().equals(list.get(i).getTargetId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void initView(View view) {
        // Pairs with the unregister in onDestroy, which uses the same activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.quarevio.ralvitia.fragment.message.receive");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any broadcast with this action reloads the whole list; the intent's extras are
                // not read.
                getData();
            }
        };
        getActivity().registerReceiver(receiver,filter);
    }

    @Override
    public void doBusiness(Context mContext) {
        getData();
    }

    /**
     * 获取消息列表
     */
    private void getData(){
        // The result arrives asynchronously, and onError leaves the current list unchanged.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // A null list means onDestroy has already run, so a late result is dropped.
                if (conversations != null && list != null) {
                    // Cleared and refilled in place, so the adapter, which holds this same list,
                    // sees the new rows.
                    list.clear();
                    for (int i = 0; i < conversations.size(); i++) {
                        // Keeps a conversation only if its type is private, system or group and
                        // its latest message object name is text, image, voice or topic. For
                        // example, a group whose last message is of any other kind is left out.
                        if ((conversations.get(i).getConversationType() == Conversation.ConversationType.PRIVATE
                                || conversations.get(i).getConversationType() == Conversation.ConversationType.SYSTEM
                                || conversations.get(i).getConversationType() == Conversation.ConversationType.GROUP)
                                && (conversations.get(i).getObjectName().equals("RC:TxtMsg") || conversations.get(i).getObjectName().equals("RC:ImgMsg")
                                || conversations.get(i).getObjectName().equals("RC:VcMsg") || conversations.get(i).getObjectName().equals("RC:TopicMsg"))){
                            list.add(conversations.get(i));
                        }
                    }
                    // notifyDataSetChanged is posted through the handler from BaseFragment and is
                    // skipped if the adapter has been released.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (messageConversationAdapter != null) {
                                messageConversationAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each header row blanks and hides its own badge before opening its list screen.
        switch (v.getId()){
            case R.id.rl_click_atten_me:
                atten_hint.setText("");
                atten_hint.setVisibility(View.GONE);
                getActivity().startActivity(new Intent(getActivity(), AttenedMeActivity.class));
                break;
            case R.id.rl_click_comments:
                comments_hint.setText("");
                comments_hint.setVisibility(View.GONE);
                getActivity().startActivity(new Intent(getActivity(), CommentActivity.class));
                break;
            case R.id.rl_click_zan:
                zan_hint.setText("");
                zan_hint.setVisibility(View.GONE);
                getActivity().startActivity(new Intent(getActivity(), ZambiaListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the static instance, the adapter and the list, so late IM callbacks find null
        // and skip their work. The receiver is then unregistered from the activity it was
        // registered with in initView.
        mConversationListFragment = null;
        messageConversationAdapter = null;
        list = null;
        getActivity().unregisterReceiver(receiver);
        receiver = null;
    }
}
