/*
 * Shows the signed-in user's friends in a pull-to-refresh list and lets the user tap rows to pick
 * or unpick them. It then posts the picks, with the topic id from the launching intent, as a
 * recommendation. loadData fills friendList and the adapter from the same response, so a row
 * position maps to the same friend in both. The tap handler and the row binding both read mList,
 * the ids of the picked friends. The right title text sends the picks and closes the screen on
 * success, or closes at once when nothing is picked.
 */
package com.quarevio.lbjhinvestment.investment.topic;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.bean.FriendList;
import com.quarevio.lbjhinvestment.bean.NormalModel;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.message.adapter.ContactAdapter;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.GsonUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请好友推荐主题
 */
public class MessageFirendListActivity extends BaseActivity implements View.OnClickListener{

    private RefreshLayout rl_refresh;
    private ListView listView;
    private ContactAdapter adapter;
    /**
     * Replaced by each successful load; the tap handler indexes its item list by row position,
     * which matches the adapter only because both are set from the same response.
     */
    private FriendList friendList = new FriendList();
    private String  topicid;
    /**
     * Ids of picked friends; the toggle in the tap handler keeps each id at most once, and this
     * list itself becomes the recommendation's friend array.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_msg_firendlist;
    }

    @Override
    public void initParms() {
        // Null if the intent lacks the extra; it is sent as is with the recommendation.
        topicid = getIntent().getStringExtra("topicid");
    }

    @Override
    public void initView(View view) {
        setTitle("好友");
        setIsshowLeftImgBtn(true);
        // The right text reaches onClick because this activity is passed as its listener.
        setRightText("推荐", this);

        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);

        rl_refresh = (RefreshLayout) view.findViewById(R.id.rl_refresh);
        listView = (ListView) view.findViewById(R.id.contact_list);
        adapter = new ContactAdapter(getContext()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows reuse views, so each bound row takes the colour of its own friend's pick.
                View view = super.getView(position, convertView, parent);
                view.setBackgroundColor(getResources().getColor(mList.contains(getItem(position).Ct_UserCtId) ? R.color.color_f3f3f3 : R.color.white));
                return view;
            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggle: a picked id is removed and its row goes white, while an unpicked one is
                // added and its row turns grey. Tapping the same row twice leaves mList as it was.
                // The clicked view is recoloured directly, so the change shows without rebinding
                // the row.
                if(mList.contains(friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem.get(position).Ct_UserCtId)){
                    mList.remove(friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem.get(position).Ct_UserCtId);
                    view.setBackgroundColor(getResources().getColor(R.color.white));
                }else{
                    mList.add(friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem.get(position).Ct_UserCtId);
                    view.setBackgroundColor(getResources().getColor(R.color.color_f3f3f3));
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Loads once on start with load-more turned off, so only pull-to-refresh reloads, always
        // with the same tag and an empty condition.
        loadData("0","");
        rl_refresh.setCanLoad(false);
        rl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData("0","");
            }
        });
    }

    public void loadData(final String strTag, String strCondValue){
        Map<String, String> postContent = new HashMap<String, String>();
        postContent.put("", "");
        // The user id and both arguments go in the query string; the UID read from preferences
        // falls back to an empty string.
        new OkHttpRequest.Builder().url(HttpConstant.getFriendListV1()+"?strCtUserId="+ SPrefUtils.get(getContext(), "UID", "")+"&strTag="+strTag+"&strCondValue="+strCondValue).params(postContent).post(new ResultCallback<FriendList>() {

            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.dismiss(getContext());
                // The refresh indicator is stopped on failure too, otherwise it would keep
                // turning.
                if(rl_refresh.isRefreshing()){
                    rl_refresh.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(FriendList homeDymic) {
                if(rl_refresh.isRefreshing()){
                    rl_refresh.setRefreshing(false);
                }
                // Only a result with iCode 0 replaces friendList and the rows; any other reply
                // leaves the previous list and the picks in place.
                if(homeDymic.Ct_GetUserFriendListInfoV1Result!=null){
                    if(homeDymic.Ct_GetUserFriendListInfoV1Result.iCode==0) {
                        friendList = homeDymic;
                        SVProgressHUD.dismiss(getContext());
                        adapter.update(friendList.Ct_GetUserFriendListInfoV1Result.ctUserfriendItem);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch(v.getId()){
            case R.id.iv_reusable_right_text:
                // With no picks, the screen just closes without sending a request.
                if(mList.size() != 0){
                    Ct_TopicRecommand ct_topicRecommand = new Ct_TopicRecommand();
                    // The pick list is assigned, not copied, into the payload.
                    ct_topicRecommand.strShareFriendAry = mList;
                    ct_topicRecommand.strCtUserId = ""+SPrefUtils.get(getContext(), "UID", "");
                    ct_topicRecommand.strTopicId = topicid;
                    Map<String, String> postContent = new HashMap<String, String>();
                    // The whole recommendation goes as one JSON string under a single form key.
                    postContent.put("Cttx_VcTopicRecommand", GsonUtils.bean2Json(ct_topicRecommand));

                    new OkHttpRequest.Builder().url("http://203.0.113.1:8013/LbjhService.svc/Cttx_Bt_SubBigDataToDb").params(postContent).post(new ResultCallback<NormalModel>(){
                        @Override
                        public void onError(Request request, Exception e) {
                            SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
                        }

                        @Override
                        public void onResponse(NormalModel o) {
                            // Only iCode 0 counts as success and closes the screen; otherwise the
                            // picks stay so the user can send again.
                            if(o.getICode()==0){
                                Toast.makeText(getContext(),"推荐成功",Toast.LENGTH_SHORT).show();
                                finish();
                            }else{
                                SVProgressHUD.showInfoWithStatus(getContext(), "网络异常，请重新邀请");
                            }
                        }
                    });
                }else{
                    finish();
                }
                break;
        }

    }

    /**
     * Payload shape for the recommendation, turned into JSON by GsonUtils.bean2Json.
     */
    class Ct_TopicRecommand{
        public String strCtUserId;
        public String strTopicId;
        public List<String> strShareFriendAry;
    }
}
