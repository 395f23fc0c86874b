/*
 * Shows one meeting's detail screen. The intent extras name the room, the meeting and the title.
 * The detail request's success reply is handed to a main-thread Handler, which loads the slide
 * PDF, fills a two-page ViewPager with a description page and a member page, enables the tab
 * labels and then requests the member list. A second Handler message pushes the fetched members
 * into the member page. Tab taps and page swipes apply the same highlight scheme, and the exit
 * button reports leaving, broadcasts isRunning=false and finishes.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.investment.childfragment.InvVideoPersonsFragment;
import com.quarevio.lbjhinvestment.investment.childfragment.InvVideoTextViewFragment;
import com.quarevio.lbjhinvestment.investment.model.VideoMember;
import com.quarevio.lbjhinvestment.investment.model.VideoMettingModel;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.weight.PDFView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoiceMeetingActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_bottom_talk;
    private TextView tv_bottom_exit;
    private TextView tv_video_detail;
    private TextView tv_video_persions;
    private ViewPager vp_video;
    private List<Fragment> mmList = new ArrayList<>();
    /**
     * Stays false until Handler message 0 has set the adapter, so tab taps are ignored while the
     * ViewPager has no pages.
     */
    private boolean canClick = false;
    private String roomSno;
    private String crMeetId;
    private String headImg;
    private String roomPw;
    private String talkGroupID;
    private String videoID;
    private int videoState;
    /**
     * The Handler and the member fragment both read this field, and each successful member refresh
     * replaces it. It must be declared before invVideoPersonsFragment, because field initializers
     * run in textual order.
     */
    private VideoMember mVideoMember = new VideoMember();

    private View view_left_line, view_right_line;
    private ImageView iv_nothing_bp;
    private String createrType;
    private String videoName;
    private ImageView iv_full_screen;
    private VideoMettingModel mVideoMettingModel;
    /**
     * Null until getDetailData gets a reply with iCode 0. The Handler and the full-screen click
     * both dereference it.
     */
    private VideoDetailModel mVideoDetailModel;
    private PDFView pdf_view;

    @Override
    public int bindLayout() {
        return R.layout.activity_voicemetting;
    }

    @Override
    protected void initParms() {
        roomSno = getIntent().getStringExtra("roomSno");
        crMeetId = getIntent().getStringExtra("crMeetId");
        headImg = getIntent().getStringExtra("headImg");
        roomPw = getIntent().getStringExtra("roomPw");
        videoID = getIntent().getStringExtra("videoID");
        // A missing extra falls back to "0", so videoState is 0. A value such as "2" parses to 2,
        // and non-numeric text throws NumberFormatException.
        videoState = Integer.parseInt(getIntent().getStringExtra("videoState") != null ? getIntent().getStringExtra("videoState") : "0");
        talkGroupID = getIntent().getStringExtra("talkGroupID");
        createrType = getIntent().getStringExtra("createrType");
        videoName = getIntent().getStringExtra("videoName");

        // Starts the only chain that builds the pages: detail reply, then Handler message 0, then
        // the member refresh, then Handler message 1.
        getDetailData();
    }

    @Override
    public void initView(View view) {
        setIsshowLeftImgBtn(true);
        setTitle("路演");
        SystemStatesBarUtils.setTopViewHeightColor(this, findViewById(R.id.view_topview), 0);

        String pdfUrl = "http://docs.example/Uploads/2016-04-13/570dc19324fea.pdf";
        String postfix = pdfUrl.substring(pdfUrl.lastIndexOf("."), pdfUrl.length()).toLowerCase();

        tv_bottom_talk = (TextView) view.findViewById(R.id.tv_bottom_talk);
        tv_bottom_exit = (TextView) view.findViewById(R.id.tv_bottom_exit);
        tv_video_detail = (TextView) view.findViewById(R.id.tv_video_detail);
        tv_video_persions = (TextView) view.findViewById(R.id.tv_video_persions);
        view_right_line = view.findViewById(R.id.view_right_line);
        view_left_line = view.findViewById(R.id.view_left_line);
        vp_video = (ViewPager) view.findViewById(R.id.vp_video);
        iv_full_screen = (ImageView) view.findViewById(R.id.iv_full_screen);
        iv_full_screen.setOnClickListener(this);
        tv_video_detail.setOnClickListener(this);
        tv_video_persions.setOnClickListener(this);
        tv_bottom_talk.setOnClickListener(this);
        tv_bottom_exit.setOnClickListener(this);
        iv_nothing_bp = (ImageView) view.findViewById(R.id.iv_nothing_bp);
        pdf_view = (PDFView) view.findViewById(R.id.pdf_view);

        // The full-screen icon appears only when the PDF finishes loading. loadPdf is called only
        // after mVideoDetailModel is set, so the full-screen click can rely on that field.
        pdf_view.setOnLoadPdfLisenter(new PDFView.OnLoadPdfLisenter() {
            @Override
            public void onLoadProgress(int progress) {
            }

            @Override
            public void onLoadFinish() {
                iv_full_screen.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadError() {

            }
        });

    }

    private void enterRoom(String roomNumber, String roomPassword) {
        if (roomNumber == null || MApplication.gainDatacontains("VOICE_MEET_NO")) {
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // A null password is passed on as an empty string.
        enterRoom(roomSno, roomPw == null ? "" : roomPw);

        vp_video.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the description page and 1 is the member page, matching the order
                // Handler message 0 adds them to mmList. This keeps swipes styled the same as tab
                // taps.
                if (position == 0) {
                    tv_video_detail.setTextColor(getResources().getColor(R.color.kingcolor));
                    tv_video_persions.setTextColor(getResources().getColor(R.color.black));
                    view_left_line.setVisibility(View.VISIBLE);
                    view_right_line.setVisibility(View.GONE);
                } else {
                    tv_video_persions.setTextColor(getResources().getColor(R.color.kingcolor));
                    tv_video_detail.setTextColor(getResources().getColor(R.color.black));
                    view_left_line.setVisibility(View.GONE);
                    view_right_line.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_full_screen:
                // Opens the full-screen viewer with the meeting name as title and the same slide
                // address that was loaded inline.
                Intent intent1 = new Intent(getContext(), PDFViewActivity.class);
                intent1.putExtra("mPdfTitle", videoName);
                intent1.putExtra("mPdfUrl", mVideoDetailModel.getCtMeetDescUserInfoAry().getStrMeetAudioPPtAds());
                startActivity(intent1);

                break;
            case R.id.tv_video_detail:
                // Same highlight as a swipe to page 0, applied directly because setCurrentItem's
                // callback is not relied on here.
                if (canClick) {
                    vp_video.setCurrentItem(0);
                    tv_video_detail.setTextColor(getResources().getColor(R.color.kingcolor));
                    tv_video_persions.setTextColor(getResources().getColor(R.color.black));
                    view_left_line.setVisibility(View.VISIBLE);
                    view_right_line.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_video_persions:
                // Mirror of the detail tab: selects page 1 and moves the highlight and underline
                // to the member label.
                if (canClick) {
                    vp_video.setCurrentItem(1);
                    tv_video_persions.setTextColor(getResources().getColor(R.color.kingcolor));
                    tv_video_detail.setTextColor(getResources().getColor(R.color.black));
                    view_left_line.setVisibility(View.GONE);
                    view_right_line.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.tv_bottom_exit:
                // The leave report runs asynchronously and its reply is ignored, so finishing
                // right after does not wait for the server.
                reportExitRoom();
                // Other components listening for this action learn that the meeting is no longer
                // running.
                Intent intent_isRunning = new Intent("com.quarevio.lbjhinvestment.mettingstate.action");
                Bundle bundle_isRunning = new Bundle();
                bundle_isRunning.putBoolean("isRunning", false);
                intent_isRunning.putExtras(bundle_isRunning);
                sendBroadcast(intent_isRunning);
                // Clears the VOICE_MEET_NO entry that enterRoom checks, before the activity
                // finishes.
                MApplication.removeData("VOICE_MEET_NO");
                this.finish();
                break;

            default:
                break;
        }
    }

    /**
     * Serves pages straight from mmList, so the count is 0 until Handler message 0 adds the two
     * fragments.
     */
    public class VideoPagerAdapter extends FragmentPagerAdapter {

        public VideoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mmList.get(position);
        }

        @Override
        public int getCount() {
            return mmList.size();
        }

    }

    /**
     * Built once at construction from the list held by the freshly created VideoMember. Later
     * member lists reach it through notifyData rather than a new instance.
     */
    private InvVideoPersonsFragment invVideoPersonsFragment = InvVideoPersonsFragment.newInstance((ArrayList) mVideoMember.get_CtMeetJoinUserInfoAry());
    /**
     * Uses the activity's support FragmentManager and is attached to the ViewPager only in Handler
     * message 0.
     */
    private VideoPagerAdapter videoPagerAdapter = new VideoPagerAdapter(getSupportFragmentManager());

    /**
     * Created on the thread that constructs the activity, so network callbacks hand results here
     * for view work. Message 0 means detail data is ready and message 1 means the member list is
     * ready.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Loads the slide address from the detail model and passes this Handler to the
                    // PDF view.
                    pdf_view.loadPdf(mVideoDetailModel.getCtMeetDescUserInfoAry().getStrMeetAudioPPtAds(), mHandler);
                    // The description page gets the meeting id, the description text, the
                    // attention count turned into a string (for example 12 becomes "12") and the
                    // current attention flag.
                    mmList.add(InvVideoTextViewFragment.newInstance(videoID, mVideoDetailModel.getCtMeetDescUserInfoAry().getStrMeetAudioDesc(), mVideoDetailModel.getCtMeetDescUserInfoAry().getIUserAttentSumNum() + "", mVideoDetailModel.getCtMeetDescUserInfoAry().isBIsAttentFlag()));
                    mmList.add(invVideoPersonsFragment);
                    vp_video.setAdapter(videoPagerAdapter);
                    // Tabs become usable only once the adapter holds both pages.
                    canClick = true;
                    // Members are fetched only after the pages exist, so message 1 always finds
                    // invVideoPersonsFragment already in the pager.
                    refreshMember();
                    break;
                case 1:
                    // Hands the refreshed list to the existing fragment, then tells the adapter
                    // the data changed.
                    invVideoPersonsFragment.notifyData((ArrayList) mVideoMember.get_CtMeetJoinUserInfoAry());
                    videoPagerAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Posts the current user's UID (read from SPrefUtils, default "") and roomSno. Only iCode 0
     * stores the model and triggers page setup. A network error or any other code just shows a
     * toast, leaving the pager empty and the tabs disabled.
     */
    private void getDetailData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().
                url("http://203.0.113.10:9019/LbjhService.svc/Ct_GetMeetAudioDescByCtMeetUserId?strCtUserId=" + SPrefUtils.get(this, "UID", "") + "&strMeetVoipId=" + roomSno).
                params(map).post(new ResultCallback<VideoDetailModel>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(getContext(), "路演详情获取失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(VideoDetailModel o) {
                if (o.getICode() == 0) {
                    mVideoDetailModel = o;
                    mHandler.sendEmptyMessage(0);
                } else {
                    Toast.makeText(getContext(), "路演详情获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Defers to the default behaviour, so back closes the screen without the leave report, the
     * broadcast or the removeData step that the exit button performs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Posts a join notice built from the user's UID, roomSno and crMeetId. Both callbacks are
     * empty, so success and failure are silent.
     */
    private void reportEnterRoom() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().
                url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_UserJoinMeetInfoByCtUserId?strCtUserId=" + SPrefUtils.get(this, "UID", "") + "&strMeetVoipId=" + roomSno + "&strJoinUserId=" + crMeetId).
                params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String o) {

            }
        });
    }

    /**
     * Posts a leave notice keyed by the user's UID as the joining user and by roomSno. Its
     * callbacks are empty, like the join notice.
     */
    private void reportExitRoom() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().
                url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_UserExitMeetInfoByCtUserId?strJoinUserId=" + SPrefUtils.get(this, "UID", "") + "&strMeetVoipId=" + roomSno).
                params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String o) {

            }
        });
    }

    /**
     * Puts roomSno in the query and videoID in the post body. On iCode 0 it replaces mVideoMember
     * and sends message 1; on any other code or a network error it shows a toast and keeps the old
     * list.
     */
    private void refreshMember() {
        Map<String, String> map = new HashMap<>();
        map.put("strMeetVoipId", videoID);
        new OkHttpRequest.Builder().
                url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_JoinMeetUserMemberListInfo?strMeetVoipId=" + roomSno).
                params(map).post(new ResultCallback<VideoMember>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(getContext(), "刷新成员列表失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(VideoMember o) {
                if (o.getICode() == 0) {
                    mVideoMember = o;
                    mHandler.sendEmptyMessage(1);
                } else {
                    Toast.makeText(getContext(), "刷新成员列表失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
