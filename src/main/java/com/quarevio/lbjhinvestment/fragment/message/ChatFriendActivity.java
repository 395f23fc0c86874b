/*
 * Shows the stored user's incoming friend requests and lets the user accept, reject or clear them.
 * doBusiness posts the user's UID to the friend-request service. On iCode 0 it keeps the response
 * in mChatBean, builds the list adapter from its item list, and adds a right-side clear button if
 * any requests came back. cleraMessage uses both mChatBean and adapter, so it only works after
 * that first successful load. Each row's accept and reject buttons post that request's Ct_Index
 * and, on success, change that row's views in place. Leaving by the back arrow or the back key
 * reloads ContactListFragment before finishing.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.bean.ChatBean;
import com.quarevio.lbjhinvestment.bean.mine.AddChatBean;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.ParseNormalJson;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.weight.RoundImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class ChatFriendActivity extends BaseActivity {
    /**
     * Assigned only in initAdapter; cleraMessage calls notifyDataSetChanged on it after emptying
     * the request list.
     */
    private CommonAdapter adapter;
    private ImageView iv;
    private ListView lv_chat;
    /**
     * The last successful friend-request response. initAdapter passes its item list to the
     * adapter, and cleraMessage clears that same list.
     */
    private ChatBean mChatBean;

    @Override
    public int bindLayout() {
        return R.layout.fragment_chat_list;
    }

    @Override
    public void initView(View view) {
        setTitle("新朋友");
        SystemStatesBarUtils.setTopViewHeightColor(this,view.findViewById(R.id.view_topview),0);
        iv = (ImageView) view.findViewById(R.id.iv_reusable_left);
        lv_chat = (ListView) view.findViewById(R.id.lv_chat);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the contact list with tag "0" and an empty condition before closing, the
                // same call onBackPressed makes, so both ways out refresh the contacts.
                ContactListFragment.getContactListFragmentInstance().loadData("0", "");
                finish();
            }
        });
        lv_chat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        Map<String, String> map = new HashMap<>();
        // The UID comes from shared preferences with "" as the default, so a missing UID is sent
        // as an empty string. It goes both in the form map and in the query string.
        map.put("strCtUserId", (String) SPrefUtils.get(getContext(), "UID", ""));
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_GetFriendRequest?strCtUserId=" + SPrefUtils.get(getContext(), "UID", ""))
                .params(map)
                .post(new ResultCallback<ChatBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToolToast.showShort("获取好友请求失败,请检查网络");
                    }

                    @Override
                    public void onResponse(ChatBean chatBean) {
                        ToolLog.d("新朋友chatBean", chatBean.toString());
                        // A null result or a nonzero iCode leaves the list without an adapter and
                        // mChatBean unset, and shows no message.
                        if (chatBean.getCtGetFriendRequestResult() != null) {
                            if (chatBean.getCtGetFriendRequestResult().getiCode() == 0) {
                                mChatBean = chatBean;
                                lv_chat.setAdapter(initAdapter(mChatBean));

                                // The clear button is installed only when at least one request was
                                // returned. With zero requests the list stays empty and there is
                                // no right button, so cleraMessage cannot run.
                                if(mChatBean.getCtGetFriendRequestResult().getCtUserfriendRequestItem().size() != 0){
                                    setRightText("清空", new View.OnClickListener() {   //设置右侧按钮
                                        @Override
                                        public void onClick(View view) {
                                            cleraMessage();
                                        }
                                    });

                                }
                            }
                        }
                    }
                });
    }

    /**
     * Does the same as the left arrow: it reloads the contact list and then finishes, without
     * calling the superclass method.
     */
    @Override
    public void onBackPressed() {
        ContactListFragment.getContactListFragmentInstance().loadData("0", "");
        finish();
    }

    /**
     * Asks the service to delete the user's friend requests and reads the raw JSON reply as a
     * String. ParseNormalJson takes iCode from the "CtDelAgreeToFriendRequestResult" object, and 0
     * counts as success. It relies on mChatBean and adapter from doBusiness, which holds because
     * the clear button is only added after both are set.
     */
    private void cleraMessage() {
        Map<String,String> map = new HashMap<>();
        map.put("","");
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_DelAgreeToFriendRequest?strCtUserId=" + SPrefUtils.get(getContext(), "UID", ""))
                .params(map)
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToolToast.showLong("清空好友请求失败,请检查网络");
                    }

                    @Override
                    public void onResponse(String o) {
                        if(ParseNormalJson.parseResultJsoniCode(o,"CtDelAgreeToFriendRequestResult") == 0){
                            ToolToast.showShort("清除成功");
                            // Empties the local list in place instead of fetching again, then
                            // notifies the adapter so the ListView redraws with no rows.
                            mChatBean.getCtGetFriendRequestResult().getCtUserfriendRequestItem().clear();
                            adapter.notifyDataSetChanged();
                        }else{
                            ToolToast.showShort("清除失败");
                        }
                    }
                });
    }

    /**
     * Builds the row adapter over chatBean's request list, stores it in the adapter field for
     * cleraMessage, and returns it for setAdapter. chatBean is final so the row click handlers can
     * read it later.
     */
    private CommonAdapter initAdapter(final ChatBean chatBean) {
        adapter = new CommonAdapter<ChatBean.ChatBeanData.ChatBeanDataItem>(getContext(), chatBean.getCtGetFriendRequestResult().getCtUserfriendRequestItem()) {
            @Override
            public void convert(final ViewHolder holder, ChatBean.ChatBeanData.ChatBeanDataItem chatBeanDataItem, final int mPosition) {
                // Every branch sets all five views, so a row's look depends only on this item's
                // state. For example, a state of "2", or any value other than "0", "1" and "-3",
                // shows only tv_state2.
                if ("0".equals(chatBeanDataItem.getCt_UserAgreeStat())) {//0未处理，1已同意，-3单独显示，其余为已拒绝
                    holder.getView(R.id.tv_state1).setVisibility(View.GONE);
                    holder.getView(R.id.tv_state2).setVisibility(View.GONE);
                    holder.getView(R.id.tv_state3).setVisibility(View.GONE);
                    holder.getView(R.id.bt_yes).setVisibility(View.VISIBLE);
                    holder.getView(R.id.bt_no).setVisibility(View.VISIBLE);
                } else if ("1".equals(chatBeanDataItem.getCt_UserAgreeStat())) {
                    holder.getView(R.id.tv_state1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_state2).setVisibility(View.GONE);
                    holder.getView(R.id.tv_state3).setVisibility(View.GONE);
                    holder.getView(R.id.bt_yes).setVisibility(View.GONE);
                    holder.getView(R.id.bt_no).setVisibility(View.GONE);
                } else if ("-3".equals(chatBeanDataItem.getCt_UserAgreeStat())) {
                    holder.getView(R.id.tv_state1).setVisibility(View.GONE);
                    holder.getView(R.id.tv_state2).setVisibility(View.GONE);
                    holder.getView(R.id.tv_state3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.bt_yes).setVisibility(View.GONE);
                    holder.getView(R.id.bt_no).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_state1).setVisibility(View.GONE);
                    holder.getView(R.id.tv_state2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_state3).setVisibility(View.GONE);
                    holder.getView(R.id.bt_yes).setVisibility(View.GONE);
                    holder.getView(R.id.bt_no).setVisibility(View.GONE);
                }

                holder.setText(R.id.tv_name, chatBeanDataItem.getCt_UserName());
                holder.setText(R.id.tv_time, chatBeanDataItem.getCt_UserTime());
                // TextUtils.isEmpty treats both null and "" as empty, so a request with no message
                // hides tv_msg instead of showing a blank line.
                if(TextUtils.isEmpty(chatBeanDataItem.getCt_UserAddmsg())){
                    holder.getView(R.id.tv_msg).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.tv_msg).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_msg, chatBeanDataItem.getCt_UserAddmsg());
                }
                // A new ToolImageloader is made for each bind and loads the request's photo URL
                // into the round avatar view.
                new ToolImageloader(ChatFriendActivity.this.getContext()).loadingHttp(chatBeanDataItem.getCt_UserPhoto(),  (RoundImageView) holder.getView(R.id.riv_icon));

                // Accepting shows a waiting HUD and sends the request's Ct_Index with iFlag 1,
                // both as form parameters and in the query string.
                holder.getView(R.id.bt_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SVProgressHUD.showWithStatus(ChatFriendActivity.this.getContext(),"请等待...");
                        Map<String, String> map = new HashMap<String, String>();
                        // The item is looked up again by mPosition in chatBean's list when the
                        // button is clicked, not taken from the item that was bound.
                        map.put("strCtDbObjId", ((ChatBean.ChatBeanData.ChatBeanDataItem) chatBean.getCtGetFriendRequestResult().getCtUserfriendRequestItem().get(mPosition)).getCt_Index());
                        map.put("iFlag", "1");
                        new OkHttpRequest.Builder()
                                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_AgreeToFriendRequest?strCtDbObjId=" + ((ChatBean.ChatBeanData.ChatBeanDataItem) chatBean.getCtGetFriendRequestResult().getCtUserfriendRequestItem().get(mPosition)).getCt_Index() + "" +
                                        "&iFlag=1")
                                .params(map)
                                .post(new ResultCallback<AddChatBean>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        // The HUD is dismissed in both callbacks, so it does not
                                        // stay on screen after a network failure.
                                        SVProgressHUD.dismiss(ChatFriendActivity.this.getContext());
                                        ToolToast.showShort("同意好友请求失败,请检查网络");
                                    }

                                    @Override
                                    public void onResponse(AddChatBean addChatBean) {
                                        SVProgressHUD.dismiss(ChatFriendActivity.this.getContext());
                                        // Success switches only this row's views to the accepted
                                        // look. The list is not reloaded, and tv_state3 is not
                                        // changed.
                                        if (addChatBean.getCtAgreeToFriendRequestResult().getiCode() == 0) {
                                            SVProgressHUD.showSuccessWithStatus(ChatFriendActivity.this.getContext(), "已同意");
                                            holder.getView(R.id.tv_state1).setVisibility(View.VISIBLE);
                                            holder.getView(R.id.tv_state2).setVisibility(View.GONE);
                                            holder.getView(R.id.bt_yes).setVisibility(View.GONE);
                                            holder.getView(R.id.bt_no).setVisibility(View.GONE);
                                        } else {
                                            ToolToast.showShort("同意失败");
                                        }
                                    }
                                });
                    }
                });
                // Rejecting uses the same endpoint as accepting, but with iFlag -1.
                holder.getView(R.id.bt_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SVProgressHUD.showWithStatus(ChatFriendActivity.this.getContext(),"请等待...");
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("strCtDbObjId", ((ChatBean.ChatBeanData.ChatBeanDataItem) chatBean.getCtGetFriendRequestResult().getCtUserfriendRequestItem().get(mPosition)).getCt_Index());
                        map.put("iFlag", "-1");
                        new OkHttpRequest.Builder()
                                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_AgreeToFriendRequest?strCtDbObjId=" + ((ChatBean.ChatBeanData.ChatBeanDataItem) chatBean.getCtGetFriendRequestResult().getCtUserfriendRequestItem().get(mPosition)).getCt_Index() + "" +
                                        "&iFlag=-1")
                                .params(map)
                                .post(new ResultCallback<AddChatBean>() {
                                    @Override
                                    public void onError(Request request, Exception e) {
                                        SVProgressHUD.dismiss(ChatFriendActivity.this.getContext());
                                        ToolToast.showShort("拒绝好友请求失败,请检查网络");
                                    }

                                    @Override
                                    public void onResponse(AddChatBean addChatBean) {
                                        SVProgressHUD.dismiss(ChatFriendActivity.this.getContext());
                                        // Success shows tv_state2, the same view convert uses for
                                        // any state other than "0", "1" and "-3".
                                        if (addChatBean.getCtAgreeToFriendRequestResult().getiCode() == 0) {
                                            SVProgressHUD.showSuccessWithStatus(ChatFriendActivity.this.getContext(), "已拒绝");
                                            holder.getView(R.id.tv_state1).setVisibility(View.GONE);
                                            holder.getView(R.id.tv_state2).setVisibility(View.VISIBLE);
                                            holder.getView(R.id.bt_yes).setVisibility(View.GONE);
                                            holder.getView(R.id.bt_no).setVisibility(View.GONE);
                                        } else {
                                            ToolToast.showShort("拒绝失败");
                                        }
                                    }
                                });

                    }
                });

            }

            @Override
            public int getItemLayoutId() {
                // Layout used for each request row; convert looks up its views by id.
                return R.layout.fragment_chat_list_item;
            }
        };
        return adapter;
    }
}
