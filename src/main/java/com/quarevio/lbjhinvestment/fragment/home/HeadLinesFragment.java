/*
 * Shows a paged list of headline entries under an auto-scrolling banner header, both fetched from
 * a remote service. doOnceBusiness finds the views, inflates the banner header and starts the
 * banner request; initView binds the list adapter and row clicks; doBusiness loads the first page
 * and wires pull-to-refresh and load-more. getData's callback updates the shared mList and
 * IPAGEINDEX, then signals mHandler, which stops the spinners and redraws the list. Tapping a row
 * reports the read and opens the article in a WebViewFragment on the back stack; tapping a banner
 * image opens the article without the report.
 */
package com.quarevio.lbjhinvestment.fragment.home;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.WebViewFragment;
import com.quarevio.lbjhinvestment.fragment.home.model.HeadLinesModel;
import com.quarevio.lbjhinvestment.fragment.home.model.HeadLinesPagerModel;
import com.quarevio.lbjhinvestment.utils.Dates;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.quarevio.lbjhinvestment.weight.wheelviewpager.AutoScrollViewPager;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeadLinesFragment extends BaseFragment {
    private ListView lv_head_lines;
    private RefreshLayout refresh_layout;
    private AutoScrollViewPager vp;
    private HeadlinesAdapter headlinesAdapter;
    /**
     * Only message code 0 is handled: it ends whichever spinner is active and redraws the list
     * after mList has changed. Built with the no-argument constructor, it runs on the looper of
     * the thread that created the fragment.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==0){
                if (refresh_layout.isRefreshing()) refresh_layout.setRefreshing(false);
                if (refresh_layout.isLoadMore()) refresh_layout.setLoading(false);
                headlinesAdapter.notifyDataSetChanged();
            }
        }
    };
    //分页条数
    private final int IPAGESIZE=10;
    //当前分页索引
    private int IPAGEINDEX=1;
    /**
     * Backing list shared with headlinesAdapter; it is cleared only when a page-1 response has
     * entries and is appended to otherwise, so its positions match adapter rows.
     */
    private List<HeadLinesModel.CtHeadLineInfoAryEntity> mList=new ArrayList<>();
    /**
     * Banner entries, filled by getPagerData and handed to HeadPagerAdapter by reference.
     */
    private List<HeadLinesPagerModel.CtHeadLineInfoAryEntity> pagerList=new ArrayList<>();
    public HeadLinesFragment() {

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_head_lines;
    }

    @Override
    public void doOnceBusiness(Context mContext,View view) {
        // initView and doBusiness both dereference lv_head_lines and refresh_layout, which are
        // assigned only here, so this method has to run before them.
        lv_head_lines= (ListView) view.findViewById(R.id.lv_head_lines);
        refresh_layout= (RefreshLayout) view.findViewById(R.id.refresh_layout);
        View topView=getActivity().getLayoutInflater().inflate(R.layout.fragment_head_lines_header,null);
        vp= (AutoScrollViewPager) topView.findViewById(R.id.vp);
        // getPagerData returns before its response arrives; the banner adapter is attached to vp
        // later, from the callback.
        getPagerData();
        vp.setInterval(2000);
        if (pagerList.size()!=0){
            // Starts near the middle of the int range at a multiple of the banner count: with 5
            // entries, 1073741823 minus 1073741823 % 5 (which is 3) gives 1073741820. The size
            // check above avoids a modulo by zero.
            vp.setCurrentItem(Integer.MAX_VALUE/2-Integer.MAX_VALUE/2 % pagerList.size());
        }
        lv_head_lines.addHeaderView(topView);
    }

    @Override
    public void initView(View view) {
       // The adapter holds mList itself, so getData's in-place changes appear once
       // notifyDataSetChanged is called.
       headlinesAdapter=new HeadlinesAdapter(getContext(),mList);
       lv_head_lines.setAdapter(headlinesAdapter);
        lv_head_lines.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //位置0是头部轮播视图
                if (position<1) return;
                // The banner header occupies list position 0, so adapter rows are offset by one.
                // The tapped entry's first image location is passed on, or an empty string when
                // the entry has no image.
                sendReadInfo(mList.get(position-1).getStrCtHeadLineId());
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_parent, WebViewFragment.newInstanceGet(
                                mList.get(position-1).getStrCtHeadTitel(),
                                "http://articles.example/index.php?s=/Home/lbjh/index/id/" + mList.get(position-1).getStrCtHeadLineId(),
                                mList.get(position-1).getStrCtHeadLineId(),
                                mList.get(position-1).getStrCtHeadLineImg().isEmpty() ? "" : mList.get(position-1).getStrCtHeadLineImg().get(0).getStrImgloc(),true)
                        , "WebViewFragment").addToBackStack(null).commit();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Loads page IPAGEINDEX (1 on first load) right away; refresh resets the index to 1 before
        // loading, while load-more uses whatever index the last successful response left.
        getData();
        refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                IPAGEINDEX=1;
                getData();
            }
        });
        refresh_layout.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getData();
            }
        });
    }
    /**
     * Posts the request with page size 10 and the current index in the query string. On success, a
     * first page with no entries shows a no-data notice and leaves mList and the index unchanged;
     * otherwise page 1 replaces mList, later pages append, and the index advances by one, also for
     * an empty later page. Trace: page 1 returns 10 entries, so mList holds 10 and the index
     * becomes 2; load-more then returns 7, giving 17 entries and index 3.
     */
    private void getData(){
        Map<String,String> map=new HashMap<>();
        map.put("","");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Hm_GetHeadlineInfoList" + "?iPageSize=" + IPAGESIZE + "&iPageIndex=" + IPAGEINDEX)
                .params(map).post(new ResultCallback<HeadLinesModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // Hides the progress overlay and stops the pull-to-refresh and load-more spinners
                // when the request fails.
                SVProgressHUD.dismiss(getContext());
                if (refresh_layout.isRefreshing())refresh_layout.setRefreshing(false);
                if (refresh_layout.isLoadMore()) refresh_layout.setLoading(false);
            }

            @Override
            public void onResponse(HeadLinesModel o) {
                if (IPAGEINDEX==1&&o.getCtHeadLineInfoAry().size()==0){
                    SVProgressHUD.showInfoWithStatus(getContext(),"没有数据了");
                }else {
                    if (IPAGEINDEX==1)  mList.clear();
                    IPAGEINDEX++;
                    mList.addAll(o.getCtHeadLineInfoAry());
                    SVProgressHUD.dismiss(getContext());
                }
                // Sent whether or not entries were added, so the spinners stop even when the first
                // page is empty.
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * 请求头部轮播数据
     */
    public void getPagerData(){
        // Failures are ignored, so the banner keeps no adapter. On a response with code 0 the
        // entries are appended to pagerList and a new adapter is set; any other code is ignored.
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Hm_GetHeadlineInfoListTop")
                .content("xxx").post(new ResultCallback<HeadLinesPagerModel>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(HeadLinesPagerModel o) {
                //获取到轮播数据了
                if (o.getICode()==0){
                    pagerList.addAll(o.getCtHeadLineInfoAry());
                    vp.setAdapter(new HeadPagerAdapter(pagerList));
                }
            }
        });
    }

    /**
     * Each row uses one item layout containing three alternative blocks, ll_type_1, ll_type_2 and
     * ll_type_3; every branch of convert sets the visibility of all three, because a recycled row
     * view keeps whatever visibility an earlier entry left.
     */
    private class HeadlinesAdapter extends CommonAdapter<HeadLinesModel.CtHeadLineInfoAryEntity>{

        public HeadlinesAdapter(Context context, List<HeadLinesModel.CtHeadLineInfoAryEntity> datas) {
            super(context, datas);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.fragment_head_lines_item;
        }

        @Override
        public void convert(ViewHolder holder, HeadLinesModel.CtHeadLineInfoAryEntity s, int mPosition) {
            //每第三条隐藏type_1，按图片数量显示type_2或type_3
            if (mPosition!=0&&(mPosition+1)%3==0){
                holder.getView(R.id.ll_type_1).setVisibility(View.GONE);
                //判断类型3
                if (s.getStrCtHeadLineImg().size()==0){
                    holder.getView(R.id.ll_type_2).setVisibility(View.GONE);
                    holder.getView(R.id.ll_type_3).setVisibility(View.VISIBLE);
                    // The icon is hidden here and shown again in the one-image case, since a
                    // recycled view may arrive in either state.
                    holder.getView(R.id.iv_type3_icon).setVisibility(View.GONE);
                    holder.setText(R.id.iv_type3_name,s.getStrCtHeadTitel());
                    holder.setText(R.id.tv_type3_read,s.getStrPreviewNum()+"次阅读");
                    holder.setText(R.id.tv_type3_time, Dates.timeLogic(s.getStrCtNewTime()));
                }else if (s.getStrCtHeadLineImg().size()==1){
                    holder.getView(R.id.ll_type_2).setVisibility(View.GONE);
                    holder.getView(R.id.ll_type_3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_type3_icon).setVisibility(View.VISIBLE);
                    holder.setText(R.id.iv_type3_name, s.getStrCtHeadTitel());
                    holder.setText(R.id.tv_type3_read, s.getStrPreviewNum()+"次阅读");
                    holder.setText(R.id.tv_type3_time,Dates.timeLogic(s.getStrCtNewTime()));
                    ToolImageloader.ToolDisplayImage(mContext,s.getStrCtHeadLineImg()
                            .get(0).getStrImgloc(),(ImageView) holder.getView(R.id.iv_type3_icon),R.drawable.add_active);
                }else if (s.getStrCtHeadLineImg().size()==2){
                    holder.getView(R.id.ll_type_2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_type_3).setVisibility(View.GONE);

                    holder.setText(R.id.tv_type2_name, s.getStrCtHeadTitel());
                    holder.setText(R.id.tv_type2_read, s.getStrPreviewNum() + "次阅读");
                    holder.setText(R.id.tv_type2_time, Dates.timeLogic(s.getStrCtNewTime()));

                    ToolImageloader.ToolDisplayImage(mContext,s.getStrCtHeadLineImg()
                            .get(0).getStrImgloc(),(ImageView) holder.getView(R.id.iv_type2_icon1),R.drawable.add_active);
                    ToolImageloader.ToolDisplayImage(mContext,s.getStrCtHeadLineImg()
                            .get(1).getStrImgloc(),(ImageView) holder.getView(R.id.iv_type2_icon2),R.drawable.add_active);
                }else {
                    holder.getView(R.id.ll_type_2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_type_3).setVisibility(View.GONE);

                    holder.setText(R.id.tv_type2_name, s.getStrCtHeadTitel());
                    holder.setText(R.id.tv_type2_read, s.getStrPreviewNum() + "次阅读");
                    holder.setText(R.id.tv_type2_time, Dates.timeLogic(s.getStrCtNewTime()));

                    ToolImageloader.ToolDisplayImage(mContext,s.getStrCtHeadLineImg()
                            .get(0).getStrImgloc(),(ImageView) holder.getView(R.id.iv_type2_icon1),R.drawable.add_active);
                    ToolImageloader.ToolDisplayImage(mContext,s.getStrCtHeadLineImg()
                            .get(1).getStrImgloc(),(ImageView) holder.getView(R.id.iv_type2_icon2),R.drawable.add_active);

                    ToolImageloader.ToolDisplayImage(mContext,s.getStrCtHeadLineImg()
                            .get(2).getStrImgloc(),(ImageView) holder.getView(R.id.iv_type2_icon3),R.drawable.add_active);
                }
            }else {//其余条目：无图显示type_3，有图显示type_1
                if (s.getStrCtHeadLineImg().size()==0){
                    holder.getView(R.id.ll_type_1).setVisibility(View.GONE);
                    holder.getView(R.id.ll_type_2).setVisibility(View.GONE);
                    holder.getView(R.id.ll_type_3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_type3_icon).setVisibility(View.GONE);
                    holder.setText(R.id.iv_type3_name,s.getStrCtHeadTitel());
                    holder.setText(R.id.tv_type3_read,s.getStrPreviewNum()+"次阅读");
                    holder.setText(R.id.tv_type3_time,Dates.timeLogic(s.getStrCtNewTime()));
                }else {
                    // Only the first image is shown in the type_1 block, however many the entry
                    // has.
                    holder.getView(R.id.ll_type_1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_type_2).setVisibility(View.GONE);
                    holder.getView(R.id.ll_type_3).setVisibility(View.GONE);
                    holder.setText(R.id.tv_type1_name,s.getStrCtHeadTitel());
                    holder.setText(R.id.tv_type1_read,s.getStrPreviewNum()+"次阅读");
                    holder.setText(R.id.tv_type1_time,Dates.timeLogic(s.getStrCtNewTime()));
                    if (s.getStrCtHeadLineImg().size()!=0){
                        ToolImageloader.ToolDisplayImage(mContext,s.getStrCtHeadLineImg()
                                .get(0).getStrImgloc(),(ImageView) holder.getView(R.id.iv_type1_icon),R.drawable.add_active);
                    }
                }
            }
        }
    }

    /**
     * Each page is its ImageView: instantiateItem returns the view as the page key, which is why
     * isViewFromObject compares by identity and destroyItem removes the object directly.
     */
    private class HeadPagerAdapter extends PagerAdapter{
        private List<HeadLinesPagerModel.CtHeadLineInfoAryEntity> list;
        public HeadPagerAdapter(List<HeadLinesPagerModel.CtHeadLineInfoAryEntity> list){
            this.list=list;
        }
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView=new ImageView(mContext);
            // An entry with a null or empty image list gets a fixed placeholder and no click
            // listener.
            if (list.get(position).getStrCtHeadLineImg()!=null&&list.get(position).
                    getStrCtHeadLineImg().size()!=0){
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ToolImageloader.ToolDisplayImage(mContext,list.get(position)
                        .getStrCtHeadLineImg().get(0).getStrImgloc(),imageView,R.drawable.add_active);
                // The listener captures position, so a tap opens the entry this page was built
                // for.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.content_parent, WebViewFragment.newInstanceGet(
                                        list.get(position).getStrCtHeadTitel(),
                                        "http://articles.example/index.php?s=/Home/lbjh/index/id/"+list.get(position).getStrCtHeadLineId(),
                                        list.get(position).getStrCtHeadLineId(),list.get(position).getStrCtHeadLineImg().get(0).getStrImgloc(),true )
                                , "WebViewFragment").addToBackStack(null).commit();
                    }
                });
            }else {
                imageView.setImageResource(R.drawable.picture);
            }
            container.addView(imageView);
            return imageView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto scroll runs only while the fragment is resumed; onPause stops it again.
        vp.startAutoScroll();
    }
    @Override
    public void onPause() {
        super.onPause();
        vp.stopAutoScroll();
    }

    /**
     * 发送文章已读消息
     */
    private void sendReadInfo(String strTopMsgId){
        // Reports a view of the given headline id together with the stored UID value as query
        // parameters; both callbacks are empty, so the result never reaches the UI.
        Map<String,String> map=new HashMap<>();
        map.put("","");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Hm_UserViewTopMsgToClickTotalNum"+"?strCtUserId=" +
                SPrefUtils.get(getContext(),"UID","")
                + "&strTopMsgId=" + strTopMsgId).params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String o) {

            }
        });
    }
}
