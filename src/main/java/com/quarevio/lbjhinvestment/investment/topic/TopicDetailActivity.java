/*
 * Shows one discussion topic, with a header for the topic itself and a list of its comments below
 * it, and lets the user share the topic, invite friends, post a reply or delete their own
 * comments. A "fromType" of TYPE_TOPIC_LIST brings the whole topic as a parcelable entity, so the
 * header fills at once and only comments are fetched. Any other value brings just an id, and
 * getDetailData fetches the header and the first comments. mList feeds the adapter, IPAGEINDEX
 * holds the next page to ask for and NUMBER mirrors the comment count in tv_comms. initView must
 * run before doBusiness, because doBusiness uses the views it finds.
 */
package com.quarevio.lbjhinvestment.investment.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.bean.NormalModel;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolSharePopWindow;
import com.quarevio.lbjhinvestment.utils.ToolUnit;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicDetailActivity extends BaseActivity implements  View.OnClickListener {
    /**
     * Only TYPE_TOPIC_LIST is compared against, so TYPE_OTHER_LIST, the default 0 and any other
     * value all take the id-only route.
     */
    public static final int TYPE_TOPIC_LIST = 1;
    public static final int TYPE_OTHER_LIST = 2;

    private static TopicDetailActivity mTopicDetailFragment;
    private TopicModel.InfoarEntity mInfoarEntity;
    private int fromType;
    private ListView lv_list;
    private List<TopicDetail.TakeTopic> mList = new ArrayList<>();
    private RefreshLayout rl_refresh;
    /**
     * In the list route this is copied from the entity. In the id route it comes from the intent,
     * and getDetailData later overwrites it with the server's topic index.
     */
    private String tipicID;
    private TakeTopicAdapter mTakeTopicAdapter;
    private TextView tv_content;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_comms;
    private TextView tv_lab;
    private ImageView iv_tag;
    /**
     * These share fields are read only when the share button is tapped, so values that
     * getDetailData fills in later are the ones shared.
     */
    private String mName="";
    private String mDesc="";
    private String mShareImg="";
    /**
     * Stays 0 if the count text never parses. drRefresh adds one and a successful delete subtracts
     * one, so it can drift from the server count until the header is filled again.
     */
    private int NUMBER;
    private ImageView rv_head_img;
    /**
     * Stays null until getDetailData succeeds, and the reply button does nothing while it is null.
     */
    private TopicDetail.CtentreptopicbasearyEntity _ctentreptopicbaseary;

    public static TopicDetailActivity getInstance() {

        return mTopicDetailFragment;
    }


    @Override
    public void initParms() {
         fromType = getIntent().getIntExtra("fromType", 0);
                 if(fromType == TYPE_TOPIC_LIST){
                     // The first getListData call in doBusiness should load page 1 here.
                     IPAGEINDEX = 1;
                     mInfoarEntity= getIntent().getParcelableExtra("mInfoarEntity");
                   tipicID =  mInfoarEntity.getStrTopicIndex();
                     // An empty or null label gives an empty share-title suffix; otherwise the
                     // label gets a "#" prefix.
                     mName =TextUtils.isEmpty(mInfoarEntity.getStrTopicLabInfo())?"":"#"+mInfoarEntity.getStrTopicLabInfo();
                     mDesc =    mInfoarEntity.getStrTopicComment();
                     mShareImg = "http://203.0.113.1:9011/PublicImage/QQ201604028888888888.png";
                     try{
                         // If the count text is not a number, NUMBER keeps its previous value and
                         // only the stack trace is printed.
                         NUMBER =Integer.parseInt(mInfoarEntity.getStrCommentNum());
                     }catch (Exception e){
                         e.printStackTrace();
                     }

                 }else{
                     // In this route the first comments come with the detail response, so a later
                     // load asks for page 2 unless a pull-to-refresh resets it to 1.
                     IPAGEINDEX  = 2;
                      tipicID = getIntent().getStringExtra("tipicID");

                 }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_topic_detail;
    }

    @Override
    public void initView(View view) {
        setTitle("话题详情");
        setIsshowLeftImgBtn(true);
        iniView(view);


    }

    /**
     * Runs after a reply screen returns with result 10. It reloads page 1 and adds one to the
     * local count for the new reply, so a count of 5 is shown as 6.
     */
    public void drRefresh(){

        rl_refresh.setRefreshing(true);
        IPAGEINDEX  = 1;
        getListData();
        try{
            NUMBER++;
            tv_comms.setText(NUMBER+"");
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The header is added here, before doBusiness calls setAdapter; older ListView versions reject
     * addHeaderView after an adapter is set.
     */
    private void iniView(View view) {
        SystemStatesBarUtils.setTopViewHeightColor(this, view.findViewById(R.id.view_topview), 0);
        rl_refresh = (RefreshLayout)view. findViewById(R.id.rl_refresh);
        lv_list = (ListView)view. findViewById(R.id.lv_list);
        view.findViewById(R.id.tv_tjhy).setOnClickListener(this);
        view.findViewById(R.id.tv_cytl).setOnClickListener(this);

        View topHead = View.inflate(getContext(), R.layout.fragment_topic_details_head, null);
        lv_list.addHeaderView(topHead);
        tv_content= (TextView) topHead.findViewById(R.id.tv_content);
        tv_name= (TextView) topHead.findViewById(R.id.tv_name);
        tv_time= (TextView) topHead.findViewById(R.id.tv_time);
        tv_comms= (TextView)topHead. findViewById(R.id.tv_comms);
        tv_lab= (TextView) topHead.findViewById(R.id.tv_lab);
        iv_tag = (ImageView) topHead.findViewById(R.id.iv_tag);
        rv_head_img= (ImageView) topHead.findViewById(R.id.rv_head_img);
        initShare();
    }

    private void initShare() {
        setRightImgBtnImageRes(R.drawable.sharewhite,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The share link ends with tipicID as it is at tap time, so in the id route it
                // uses the index returned by the server.
                ToolSharePopWindow.getInstance().init(260,TopicDetailActivity.this,getContext(), "话题分享"+mName, mDesc, "http://share.example/index.php?s=Home/Fx/topic/strTopicId/"+tipicID, mShareImg, getTitleLayout());
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {


        // In the list route the header comes from the intent entity and only comments are
        // requested. In the id route a single detail call supplies both.
        if(fromType ==TYPE_TOPIC_LIST){
            initDetailData2View(mInfoarEntity);
            getListData();
        }else{
            getDetailData();
        }
        // Pull-to-refresh restarts paging at page 1, so the response handler clears mList before
        // adding the rows.
        rl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                IPAGEINDEX  = 1;
                getListData();
            }
        });
        rl_refresh.setCanLoad(false);
        rl_refresh.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Asks for whatever page IPAGEINDEX now holds, which the last successful response
                // advanced.
                getListData();
            }
        });
        // The adapter is given mList itself, so the code only changes mList in place and then
        // calls notifyDataSetChanged.
        mTakeTopicAdapter = new TakeTopicAdapter(getContext(), mList);
        lv_list.setAdapter(mTakeTopicAdapter);
        lv_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
                // list positions include the header view
                final int index = position - lv_list.getHeaderViewsCount();
                // Tapping the header gives index -1, and positions past the data give indexes that
                // are too large; both return false so the menu does not open.
                if(index < 0 || index >= mList.size()){
                    return false;
                }
                // The delete menu opens only when the comment's author id matches the "UID" stored
                // in preferences. Returning false otherwise leaves the long press unhandled.
                if(mList.get(index).getStrCmtUserLogId().equals(SPrefUtils.get(getContext(), "UID", ""))){

                    final PopupWindow popupWindow = new PopupWindow(getContext());
                    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A transparent background lets outside touches close the popup, which
                    // PopupWindow handles only when a background is set.
                    popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    popupWindow.setContentView(View.inflate(getContext(), R.layout.pop_item_menu, null));

                    popupWindow.getContentView().findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses the index captured at long-press time, and delete removes that
                            // same position from mList after the server confirms.
                            delete(index,mList.get(index).getStrCommentIndex());
                            popupWindow.dismiss();
                        }
                    });
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    // x is (row width - 74) / 2, so a 1080-pixel row gives 503. y is the row's top
                    // on screen minus ToolUnit.pxTodip(60.0F), placing the menu above the pressed
                    // row.
                    popupWindow.showAtLocation(view, 0, (view.getWidth()-74)/2, location[1]-ToolUnit.pxTodip(60.0F));
                    return true;
                }else{
                    return false;
                }
            }
        });
    }

    /**
     * Fills the header from a list-route entity. A flag of "1" shows the hot icon, "0" shows the
     * top icon, and any other flag hides the tag.
     */
    private void initDetailData2View(TopicModel.InfoarEntity entity) {
        ToolImageloader.getImageLoader(TopicDetailActivity.this).displayImage(entity.getStrUserPhoto(), rv_head_img,ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        tv_content.setText(entity.getStrTopicComment());
        tv_name.setText(entity.getStrUserName());
        tv_time.setText(entity.getStrUserTime());
        tv_comms.setText(entity.getStrCommentNum());
        // Only an exact empty string hides the label; any other value is shown with a "#" prefix.
        if("".equals(entity.getStrTopicLabInfo())){
            tv_lab.setVisibility(View.GONE);
        }else{
            tv_lab.setText("#"+entity.getStrTopicLabInfo());
        }
        if("1".equals(entity.getStrTopicFlag())){
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.drawable.topic_hot);
        }else if("0".equals(entity.getStrTopicFlag())){
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.drawable.topic_top);
        }else{
            iv_tag.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View v) {
        // The topic id comes from the entity in the list route and from tipicID otherwise.
        String strTopicIndex;
        if(fromType ==TYPE_TOPIC_LIST){
            strTopicIndex =  mInfoarEntity.getStrTopicIndex();
        }else{
            strTopicIndex =  tipicID;
        }
        switch (v.getId()){
            case R.id.tv_tjhy:
                Intent intent = new Intent(getContext(), MessageFirendListActivity.class);
                intent.putExtra("topicid", strTopicIndex);
                startActivity(intent);
                break;
            case R.id.tv_cytl:
                String strTopicComment;
                String strUserPhoto;
                if(fromType ==TYPE_TOPIC_LIST){
                    strTopicComment = mInfoarEntity.getStrTopicComment();
                }else{
                    // In the id route the topic text is not known until the detail call returns,
                    // so before that the button does nothing.
                    if(_ctentreptopicbaseary == null){
                        break;
                    }
                    strTopicComment =  _ctentreptopicbaseary.getStrTopicComment();
                }
                strUserPhoto = "http://203.0.113.1:9011/PublicImage/QQ201604028888888888.png";
                Intent intent1 = new Intent(this,TakePartInTopicActivity.class);
                intent1.putExtra("id",strTopicIndex);
                intent1.putExtra("img",strUserPhoto);
                intent1.putExtra("content",strTopicComment);
                // Request code 10 pairs with onActivityResult, which refreshes only when the
                // result code is also 10.
                startActivityForResult(intent1,10);
                break;
        }
    }


    /**
     * Each comment page holds 10 rows; IPAGEINDEX counts from 1.
     */
    private final int IPAGESIZE = 10;
    private int IPAGEINDEX = 1;

    /**
     * Parameters travel in the query string, and the POST body carries only the single empty
     * key/value pair from the map.
     */
    private void getListData() {
        String strTopicIndex;
        if(fromType ==TYPE_TOPIC_LIST){
            strTopicIndex =  mInfoarEntity.getStrTopicIndex();
        }else{
            strTopicIndex =  tipicID;
        }

        Map<String, String> map = new HashMap<>();
        map.put("", "");

        new OkHttpRequest.Builder().url("http://203.0.113.2:9019/LbjhService.svc/Cttx_Tp_GetEntrepTopicDetailsInfoEx?iPageSize="+IPAGESIZE+"&iPageIndex="+IPAGEINDEX+"&strTopicId="+strTopicIndex).params(map).post(new ResultCallback<TakeTopics>() {

            @Override
            public void onError(Request request, Exception e) {
                // Even on failure message 0 is sent, so refresh and loading indicators stop.
                SVProgressHUD.dismiss(getContext());
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(TakeTopics o) {
                // An empty first page clears the list and leaves IPAGEINDEX at 1. Any non-empty
                // page is appended and advances the index; an empty later page also advances it.
                if(IPAGEINDEX == 1 &&  o.get_ctentreptopiccmtary().size()==0){
                    mList.clear();
                    SVProgressHUD.dismiss(getContext());

                }else{

                    // For example, a refresh that returns 10 rows clears mList, adds the 10 rows
                    // and sets IPAGEINDEX to 2 for the next load.
                    if (IPAGEINDEX == 1) {
                        mList.clear();
                    }
                    IPAGEINDEX++;
                    SVProgressHUD.dismiss(getContext());
                    mList.addAll(o.get_ctentreptopiccmtary());
                }
                mHandler.sendEmptyMessage(0);


            }

        });
    }

    /**
     * The server needs the current user id, the comment index and the topic id; position is only
     * used locally to drop the row once deletion is confirmed.
     */
    private void delete(final int position, String strCtTopicCmtIndex) {

        Map<String, String> map = new HashMap<>();
        map.put("", "");

        new OkHttpRequest.Builder().url("http://203.0.113.2:9019/LbjhService.svc/Cttx_Tp_EntrepUserDeleteTopicCommentByTopicIndex?strCtUserId="+ SPrefUtils.get(getContext(), "UID", "")+"&strCtTopicCmtIndex="+strCtTopicCmtIndex+"&strTopicId="+tipicID).params(map).post(new ResultCallback<NormalModel<String>>() {


            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.dismiss(getContext());
                Toast.makeText(getContext(), "调用服务失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(NormalModel<String> o) {

                // An ICode of 0 means success. Any other code leaves the list and count unchanged
                // and shows a failure toast.
                if (o.getICode() == 0) {
                    Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    mList.remove(position);
                    try{
                        // The header count is lowered locally instead of being reloaded.
                        NUMBER =NUMBER - 1;
                        tv_comms.setText(NUMBER+"");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    mTakeTopicAdapter.notifyDataSetChanged();
                }else{
                    Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                }
                // Redraws again and clears any refresh or loading indicator still showing.
                mHandler.sendEmptyMessage(0);
            }

        });
    }

    /**
     * Created on the main thread, so network callbacks can post message 0 here to update views; 0
     * is the only message code handled.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (rl_refresh.isRefreshing()) {
                    rl_refresh.setRefreshing(false);
                }
                if (rl_refresh.isLoadMore()) {
                    rl_refresh.setLoading(false);
                }
                mTakeTopicAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Used only in the id route. It fills the header, the share fields, NUMBER and the first
     * comments from one response.
     */
    private void getDetailData() {

        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.2:9019/LbjhService.svc/Cttx_Tp_GetEntrepTopicDetailsInfo?strTopicId="+tipicID).params(map).post(new ResultCallback<TopicDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.dismiss(getContext());
                Toast.makeText(getContext(), "调用服务失败", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(TopicDetail o) {
                if (o.getICode() == 0) {
                    // Comments are appended only when the array is present and non-empty, so a
                    // topic without comments leaves mList as it was.
                    if(o.get_ctentreptopicbaseary().getCtusercommentInfoary()!= null&&o.get_ctentreptopicbaseary().getCtusercommentInfoary().size()>0){
                        mList.addAll(o.get_ctentreptopicbaseary().getCtusercommentInfoary());
                    }
                    _ctentreptopicbaseary =  o.get_ctentreptopicbaseary();
                    // Unlike the list route, an empty label falls back to a fixed title string and
                    // a present label gets no "#" prefix.
                    mName =TextUtils.isEmpty(_ctentreptopicbaseary.getStrTopicLabInfo())?"分享话题":_ctentreptopicbaseary.getStrTopicLabInfo();
                    mDesc =     _ctentreptopicbaseary.getStrTopicComment();
                    mShareImg =_ctentreptopicbaseary.getStrUserPhoto();
                    // tipicID is replaced with the server's topic index, which the share link and
                    // delete requests use afterwards.
                    tipicID = _ctentreptopicbaseary.getStrTopicIndex();
                    try{
                        NUMBER = Integer.parseInt(_ctentreptopicbaseary.getStrCommentNum());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    initDetailData2View(_ctentreptopicbaseary);
                } else {
                    Toast.makeText(getContext(), "话题详情获取失败", Toast.LENGTH_SHORT).show();
                }
                mHandler.sendEmptyMessage(0);
            }

        });
    }


    /**
     * Fills the header for the id route. A flag of "2" hides the tag, "1" shows the hot icon, and
     * any other flag, including null, shows the top icon, which differs from the list-route
     * mapping.
     */
    private void initDetailData2View(TopicDetail.CtentreptopicbasearyEntity entity) {


        ToolImageloader.getImageLoader(TopicDetailActivity.this).displayImage(entity.getStrUserPhoto(), rv_head_img,ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        tv_content.setText(entity.getStrTopicComment());
        tv_name.setText(entity.getStrUserName());
        tv_time.setText(entity.getStrUserTime());
        tv_comms.setText(entity.getStrCommentNum());
        if("".equals(entity.getStrTopicLabInfo())){
            tv_lab.setVisibility(View.GONE);
        }else{
            tv_lab.setText("#"+entity.getStrTopicLabInfo());
        }

        if("2".equals(entity.getStrTopicFlag())){
            iv_tag.setVisibility(View.GONE);
        }else if("1".equals(entity.getStrTopicFlag())){
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.drawable.topic_hot);
        }else{
            iv_tag.setVisibility(View.VISIBLE);
            iv_tag.setImageResource(R.drawable.topic_top);

        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10, so a reply screen closed another way does not reload the list.
        if(requestCode == 10 && resultCode == 10){
            drRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field that getInstance returns, so it does not refer to a destroyed
        // activity.
        mTopicDetailFragment = null;


    }


}
