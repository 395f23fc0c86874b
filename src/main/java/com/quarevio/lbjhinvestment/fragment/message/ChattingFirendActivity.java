/*
 * Shows the current user's friend list with pull-to-refresh and opens a chat with a friend after
 * checking that the friendship still exists. doBusiness loads the list once and sets the refresh
 * listener to repeat the same "0", "" query. loadData posts the UID, tag and condition, and on
 * iCode 0 hands ctUserfriendItem to ContactAdapter. Tapping a friend row asks the service whether
 * the relationship exists, and only iCode 1 opens RongChattingActivity.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.bean.FriendList;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.message.model.RelationshipModel;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.quarevio.lbjhinvestment.fragment.message.adapter.ContactAdapter;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class ChattingFirendActivity extends BaseActivity {

    private ListView listView;
    /**
     * Created in initView, which the base activity is expected to run before doBusiness, so
     * loadData's update always has an adapter.
     */
    private ContactAdapter adapter;

    //下拉刷新
    private RefreshLayout rl_refresh;
    /**
     * Starts as an empty FriendList so the field is never null. Each successful response replaces
     * it.
     */
    private FriendList friendList = new FriendList();

    @Override
    public int bindLayout() {
        return R.layout.acrivity_chatting_firend;
    }

    @Override
    public void initView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(this,view.findViewById(R.id.view_topview),0);
        setTitle("好友列表");
        setIsshowLeftImgBtn(true);

        listView = (ListView) view.findViewById(R.id.contact_list);
        rl_refresh = (RefreshLayout) view.findViewById(R.id.rl_refresh);

        adapter = new ContactAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter may hold items that are not friend entities. Tapping any of those
                // does nothing.
                Object object = listView.getAdapter().getItem(i);
                if (object instanceof FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity) {
                    final FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity friendList
                            = (FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity) object;
                    //用户好有是否存在
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("", "");
                    new OkHttpRequest.Builder()
                            .url("http://203.0.113.10:8013/LbjhService.svc/Cttx_Ms_UserObjectIsExistByCtObjId" + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") +
                                    "&strObjId=" + friendList.Ct_UserCtId + "&strObjFlag=" + 1)
                            .params(map)
                            .post(new ResultCallback<RelationshipModel>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    SVProgressHUD.showInfoWithStatus(ChattingFirendActivity.this, "调用服务失败");
                                }

                                @Override
                                public void onResponse(RelationshipModel relationshipModel) {
                                    // Here iCode 1 means the relationship exists, while the list
                                    // call below treats 0 as success. Any other value shows the
                                    // "relationship does not exist" message instead of opening the
                                    // chat.
                                    if (relationshipModel.getICode() == 1) {
                                        Intent intent = new Intent(ChattingFirendActivity.this, RongChattingActivity.class);
                                        // The chat screen receives the friend's id under "id" and
                                        // their display name under "title".
                                        intent.putExtra("id", friendList.Ct_UserCtId);
                                        intent.putExtra("title", friendList.Ct_UserName);
                                        startActivity(intent);
                                    } else {
                                        SVProgressHUD.showInfoWithStatus(ChattingFirendActivity.this, "好友关系不存在");
                                    }
                                }
                            });


                }
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        loadData("0", "");
        rl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData("0", "");
            }
        });
    }

    /**
     * strTag and strCondValue go into the query string exactly as given. Every call in this class
     * passes "0" and "".
     */
    public void loadData(String strTag, String strCondValue) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        new OkHttpRequest.Builder()
                .url(HttpConstant.getFriendListV1() + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")
                        + "&strTag=" + strTag + "&strCondValue=" + strCondValue)
                .params(map)
                .post(new ResultCallback<FriendList>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.dismiss(getContext());
                        // The refresh spinner is also stopped on failure, so a failed pull does
                        // not leave it spinning.
                        if (rl_refresh.isRefreshing()) {
                            rl_refresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(FriendList homeDymic) {
                        friendList = homeDymic;

                        if (rl_refresh.isRefreshing()) {
                            rl_refresh.setRefreshing(false);
                        }
                        // A null result or a nonzero iCode leaves the adapter's current rows
                        // unchanged, and the HUD is not dismissed on this path.
                        if (friendList.Ct_GetUserFriendListInfoV1Result != null) {
                            if (friendList.Ct_GetUserFriendListInfoV1Result.iCode == 0) {
                                SVProgressHUD.dismiss(ChattingFirendActivity.this);
                                adapter.update(friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem);
                                for (int i = 0; i < friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem.size(); i++) {
                                    final FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity entity =
                                            friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem.get(i);
                                }
                            }
                        }
                    }
                });
    }
}
