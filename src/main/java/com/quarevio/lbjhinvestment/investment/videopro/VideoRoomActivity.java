/*
 * Runs a roadshow screen that plays a live or recorded video stream above three tabs: details, the
 * slides as a PDF, and a chat room. Intent extras read in initParms feed two HTTP calls started
 * from doBusiness. One fetches the meeting details, and dealData hands their play address,
 * description and slide URL to the player and the two fragments. The other registers the user as
 * joined. The player is paused, stopped and rebuilt with the activity lifecycle, reusing the saved
 * playUrl, and onDestroy sends the matching exit request.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BackHandledInterface;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.fragment.ksyunvideo.mediaplayer.VideoPlayer;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.investment.videopro.model.VideoRoom;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolUnit;
import com.quarevio.lbjhinvestment.weight.NoScrollViewPager;
import com.quarevio.lbjhinvestment.weight.viewpagerindicator.TabPageIndicator;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路演直播
 */
public class VideoRoomActivity extends BaseActivity implements BackHandledInterface {
    // 视频相关的全局变量
    private VideoPlayer player;
    private ImageView iv_full_screen;
    /**
     * Tracks which of the two player sizes is showing; each click on the full-screen button flips
     * it.
     */
    private boolean isFullScreen = false;
    // 视频相关的全局变量

    // viewpager相关
    private NoScrollViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    /**
     * Tab titles, matched by index to the pages in mTabContents and read by getPageTitle.
     */
    private List<String> list;
    private TabPageIndicator indicator;
    // viewpager相关

    //fragment相关
    private List<Fragment> mTabContents;
    /**
     * Kept as fields so dealData can push the fetched description and slide URL into them after
     * the details request returns.
     */
    private VideoRoomDescFragment mVideoRoomDescFragment;
    private VideoRoomPDFFragment mVideoRoomPDFFragment;
    // fragment相关

    private String roomId;              //进入聊天室所需要的参数

    private String mStrCtUserId;        //传入的参数  用户id

    /**
     * Meeting id, sent as strMeetId in the details request and as strMeetVoipId in the join and
     * exit requests.
     */
    private String strMeetAudioId;                 //传入的参数 Meet_Id

    /**
     * Selects which address dealData plays: the replay one when true, the live one otherwise.
     */
    private boolean isReplayFlag = false;          //是否是录播的标志

    /**
     * Stays null until dealData runs; onRestart restarts the stream only when this is non-empty.
     */
    private String playUrl;                        //当前播放地址

    @Override
    public int bindLayout() {
        return R.layout.activity_video_room;
    }

    @Override
    protected void initParms() {
        strMeetAudioId = getIntent().getStringExtra("strMeetAudioId");
        mStrCtUserId = getIntent().getStringExtra("mStrCtUserId");
        roomId = getIntent().getStringExtra("roomId");
        // Defaults to false, so a caller that omits the flag gets the live stream.
        isReplayFlag = getIntent().getBooleanExtra("isReplayFlag", false);

    }

    @Override
    public void initView(final View view) {
        setTitle("路演直播");
        setIsshowLeftImgBtn(true);
        // 设置标题UI展示
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), R.color.translucent01);
        setTitleLayouyColor(R.color.translucent01);
        // 设置标题UI展示
        indicator = (TabPageIndicator) findViewById(R.id.indicator);
        mViewPager = (NoScrollViewPager) findViewById(R.id.vp);
        mViewPager.setNoScroll(true);
        // A limit of 3 covers every other page of the three tabs, so no fragment's view is torn
        // down while the user moves between tabs.
        mViewPager.setOffscreenPageLimit(3);
        // 初始化视频播放控件
        player = (VideoPlayer) view.findViewById(R.id.player);
        // The player owns the full-screen button; this activity only swaps its icon and resizes
        // the player.
        iv_full_screen = player.getFullScreenImageView();
        iv_full_screen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Leaving full screen restores the title bar and the fixed 250dp height, converted
                // to pixels by ToolUnit.dipTopx. The height goes to both the view's layout and the
                // video's own dimension so the two stay in step.
                if (isFullScreen) {
                    isFullScreen = false;
                    iv_full_screen.setImageResource(R.drawable.push_fullscreen);
                    getTitleLayout().setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolUnit.dipTopx(250));
                    player.setLayoutParams(layoutParams);
                    player.setVideoDimension(ViewGroup.LayoutParams.MATCH_PARENT, ToolUnit.dipTopx(250));
                } else {
                    // Entering full screen hides the title bar and stretches the player to fill
                    // its parent in both directions; the screen orientation is not changed here.
                    isFullScreen = true;
                    iv_full_screen.setImageResource(R.drawable.video_zoomout);
                    getTitleLayout().setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    player.setLayoutParams(layoutParams);
                    player.setVideoDimension(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        });
        //开始构建视频(播放)控件
        player.build();


    }

    /**
     * Starts both requests before the tabs are built. The fragment fields are assigned later in
     * this same method, and dealData relies on them being set by the time a response is handled.
     */
    @Override
    public void doBusiness(Context mContext) {
        //加载数据
        getData();
        //进入直播间
        intoRoom();
        // 初始化viewpager相关
        list = Arrays
                .asList("详情", "路演PPT", "讨论区");
        // The order here fixes the tab positions: 0 details, 1 slides, 2 chat, lining up index by
        // index with the titles in list.
        mTabContents = new ArrayList<Fragment>();
        mVideoRoomDescFragment = VideoRoomDescFragment.newInstance("");
        mVideoRoomPDFFragment = new VideoRoomPDFFragment();
        mTabContents.add(mVideoRoomDescFragment);
        mTabContents.add(mVideoRoomPDFFragment);
        // The chat fragment receives roomId when it is created; the other two start empty and are
        // filled by dealData.
        mTabContents.add(ChattingRoomFragment.newInstance(roomId));
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The modulo wraps positions past the title count; with three titles and three
                // pages it never wraps, for example position 2 gives 2 % 3 = 2, the chat title.
                return list.get(position % list.size());
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // Comes after setAdapter so the indicator can read the three page titles from the adapter.
        indicator.setViewPager(mViewPager);

        // 初始化viewpager相关
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();                          //暂停直播流
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.stop();                           //停止直播流
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        player.build();                          //stop()已释放播放器,须重新构建
        // playUrl is still null if the details request never succeeded, and then only the empty
        // player is rebuilt.
        if (!TextUtils.isEmpty(playUrl)) {
            player.startPlayer(playUrl);         //重新开始直播流
        }
    }

    //获取数据的信息
    private void getData() {
        Map<String, String> params2 = new HashMap<String, String>();
        params2.put("", "");
        // Posts the details request. Both failure paths, a transport error or a response with a
        // nonzero ICode or no detail object, dismiss the progress HUD and show the same toast.
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_GetMeetAudioLiveDetailByCtMeetId?strMeetId=" + strMeetAudioId)
                .params(params2).post(new ResultCallback<VideoRoom>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.dismiss(getContext());
                Toast.makeText(getContext(), "路演详情获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(VideoRoom response) {
                SVProgressHUD.dismiss(getContext());
                if (response.getICode() == 0 && response.get_ctauditmeetdetailsinfo() != null)
                    /*显示视频信息*/
                    dealData(response);
                else
                    Toast.makeText(getContext(), "路演详情获取失败", Toast.LENGTH_SHORT).show();


            }
        });
    }

    //处理数据
    private void dealData(VideoRoom response) {

        // With isReplayFlag true the getStrMeetRPlayUrlAds address is used, otherwise
        // getStrMeetPlayUrlAds. Either one is kept in playUrl so onRestart can resume it.
        playUrl = isReplayFlag ? response.get_ctauditmeetdetailsinfo().getStrMeetRPlayUrlAds() : response.get_ctauditmeetdetailsinfo().getStrMeetPlayUrlAds();
        if (!TextUtils.isEmpty(playUrl)) {//播放地址不为空时开始播放
            player.startPlayer(playUrl);
        }

        // An empty description leaves the details tab showing the empty text it was created with.
        if (!TextUtils.isEmpty(response.get_ctauditmeetdetailsinfo().getStrMeetDesc())) {
            mVideoRoomDescFragment.setDescText(response.get_ctauditmeetdetailsinfo().getStrMeetDesc());
        }
        // The slide tab gets a call either way, so a missing slide URL still switches it to its
        // placeholder image.
        if (!TextUtils.isEmpty(response.get_ctauditmeetdetailsinfo().getStrMeetPptUrl())) {
            mVideoRoomPDFFragment.setPdfUrl(response.get_ctauditmeetdetailsinfo().getStrMeetPptUrl());
        } else {
            mVideoRoomPDFFragment.setPdfUrl("");
        }
    }


    /**
     * Required by BackHandledInterface; this activity ignores which fragment reports itself as
     * selected.
     */
    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
    }

    //进入直播间
    private void intoRoom() {
        Map<String, String> params2 = new HashMap<String, String>();
        params2.put("", "");
        // Registers the user whose UID is saved in preferences as joined to the meeting. The
        // response is ignored, and a failure only dismisses the progress HUD.
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_UserJoinMeetInfoByCtUserId?strCtUserId=" + mStrCtUserId + "&strMeetVoipId=" + strMeetAudioId + "&strJoinUserId=" + SPrefUtils.get(getContext(), "UID", ""))
                .params(params2).post(new ResultCallback<VideoRoom>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.dismiss(getContext());
            }

            @Override
            public void onResponse(VideoRoom response) {

            }
        });
    }

    //退出直播间
    private void exitRoom() {
        Map<String, String> params2 = new HashMap<String, String>();
        params2.put("", "");
        // Mirrors the join call with the same meeting id and UID; both outcomes are ignored.
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_UserExitMeetInfoByCtUserId?strMeetVoipId=" + strMeetAudioId + "&strJoinUserId=" + SPrefUtils.get(getContext(), "UID", ""))
                .params(params2).post(new ResultCallback<VideoRoom>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(VideoRoom response) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy; nothing on this screen waits for the reply.
        exitRoom();
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
