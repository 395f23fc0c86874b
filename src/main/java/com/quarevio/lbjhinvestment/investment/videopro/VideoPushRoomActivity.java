/*
 * Runs the broadcaster side of a live roadshow. The meeting id, room id, push URL and user id come
 * from the launching Intent, and the PushVideoClient is started with the push URL and follows the
 * activity's lifecycle. doBusiness posts a detail request and a join request, then builds a
 * three-tab pager of description, PPT and chat fragments. The detail response arms an end-time
 * timer and fills the first two tabs. When the timer expires, or the user confirms an exit from
 * the back key or title button, the activity posts an exit request, sets result code 10 and
 * finishes.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BackHandledInterface;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.fragment.ksyunvideo.pushvideo.PushVideoClient;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.investment.videopro.model.VideoRoom;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolUnit;
import com.quarevio.lbjhinvestment.weight.NoScrollViewPager;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.quarevio.lbjhinvestment.weight.viewpagerindicator.TabPageIndicator;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPushRoomActivity extends BaseActivity implements BackHandledInterface {
    private TabPageIndicator indicator;
    private NoScrollViewPager mViewPager;
    private List<String> list;
    private List<Fragment> mTabContents;
    private FragmentPagerAdapter mAdapter;
    private VideoRoomDescFragment mVideoRoomDescFragment;
    private VideoRoomPDFFragment mVideoRoomPDFFragment;
    private PushVideoClient mPushVideoClient;
    /**
     * These start as empty strings but are replaced by the Intent extras in initParms. Any of them
     * becomes null if its extra is missing.
     */
    private String roomId = "";
    private String pushUrl = "";
    private String mStrCtUserId = "";
    private ImageView mFullSrceenImage;
    /**
     * Starts true, so the first tap on the full-screen icon takes the shrink branch.
     */
    private boolean isFullScreen = true;
    /**
     * Meeting id sent as strMeetId or strMeetVoipId in all three requests.
     */
    private String strMeetAudioId;

    @Override
    public int bindLayout() {
        return R.layout.activity_video_push_room;
    }

    @Override
    protected void initParms() {
        // pushUrl must be read here, before initView hands it to mPushVideoClient.onCreate.
        strMeetAudioId = getIntent().getStringExtra("strMeetAudioId");
        roomId = getIntent().getStringExtra("roomId");
        pushUrl = getIntent().getStringExtra("pushUrl");
        mStrCtUserId = getIntent().getStringExtra("mStrCtUserId");

    }

    @Override
    public void initView(View view) {
        setTitle("路演直播");
        setIsshowLeftImgBtn(true);
        // The title-bar back button goes through the same confirmation as the hardware back key
        // instead of finishing directly.
        setLeftImgBtnEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitTips();
            }
        });
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), R.color.translucent01);
        setTitleLayouyColor(R.color.translucent01);
        indicator = (TabPageIndicator) findViewById(R.id.indicator);
        mViewPager = (NoScrollViewPager) findViewById(R.id.vp);
        mViewPager.setNoScroll(true);
        // A limit of 3 keeps all three tab fragments alive when switching, so the chat fragment is
        // not destroyed while another tab is shown.
        mViewPager.setOffscreenPageLimit(3);
        mPushVideoClient = (PushVideoClient) view.findViewById(R.id.pushvideoclient);
        mPushVideoClient.onCreate(pushUrl);
        mFullSrceenImage = mPushVideoClient.getFullSrceenImage();
        mFullSrceenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between a 250 dp tall strip and filling the parent. The view's layout
                // params and setPushContent get the same size so they stay in step, and the icon
                // swaps to show the next action.
                if (isFullScreen) {
                    mFullSrceenImage.setImageResource(R.drawable.push_fullscreen);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ToolUnit.dipTopx(250));
                    mPushVideoClient.setLayoutParams(params);
                    mPushVideoClient.setPushContent(LinearLayout.LayoutParams.MATCH_PARENT, ToolUnit.dipTopx(250));
                    isFullScreen = false;
                } else {
                    mFullSrceenImage.setImageResource(R.drawable.video_zoomout);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    mPushVideoClient.setLayoutParams(params);
                    mPushVideoClient.setPushContent(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    isFullScreen = true;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded to the push client after the superclass handles it.
        mPushVideoClient.onResume();
    }

    @Override
    public void doBusiness(Context mContext) {
        // getData's response handler calls dealData, which uses mVideoRoomDescFragment and
        // mVideoRoomPDFFragment. Those fields must be assigned below before the response is
        // handled.
        getData();
        intoRoom();
        list = Arrays.asList("详情", "路演PPT", "讨论区");
        mTabContents = new ArrayList<>();
        mVideoRoomDescFragment = VideoRoomDescFragment.newInstance("");
        mVideoRoomPDFFragment = new VideoRoomPDFFragment();
        mTabContents.add(mVideoRoomDescFragment);
        mTabContents.add(mVideoRoomPDFFragment);
        // roomId is passed into the chat tab. The tab order here must match the title order in
        // list.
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
                // The modulo keeps the title index in range. With three titles and three pages,
                // position 2 gives 2 % 3 = 2, the chat title. A fourth page at position 3 would
                // wrap back to index 0.
                return list.get(position % list.size());
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        indicator.setViewPager(mViewPager);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPushVideoClient.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPushVideoClient.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPushVideoClient.onDestroy();
    }

    @Override
    public void setSelectedFragment(BaseFragment baseFragment) {

    }

    /**
     * 获取数据
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // Posts to the detail endpoint with strMeetAudioId. Only iCode 0 with a non-null detail
        // block reaches dealData. The error path, a nonzero iCode and a null detail block all show
        // the same failure toast.
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_GetMeetAudioLiveDetailByCtMeetId?strMeetId=" + strMeetAudioId)
                .params(map)
                .post(new ResultCallback<VideoRoom>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.dismiss(getContext());
                        Toast.makeText(getContext(), "路演详情获取失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(VideoRoom response) {
                        SVProgressHUD.dismiss(getContext());
                        if (response.getICode() == 0 && response.get_ctauditmeetdetailsinfo() != null) {
                            dealData(response);
                        } else {
                            Toast.makeText(getContext(), "路演详情获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
       // super is not called, so the back key only opens the exit confirmation.
       showExitTips();
    }

    private void showExitTips(){
        // A new popup is built on every call. Cancel only dismisses it, while Confirm dismisses
        // it, posts the exit request, sets result code 10 and finishes.
        final PopupwindowWapper cancle_popupwindowWapper = new PopupwindowWapper(getContext());
        cancle_popupwindowWapper.setContentView(View.inflate(getContext(), R.layout.pop_active_detail, null));
        cancle_popupwindowWapper.hideClose();
        cancle_popupwindowWapper.canClickBg(true);
        TextView tv_tips_info = (TextView) cancle_popupwindowWapper.getContentView().findViewById(R.id.tv_tips_info);
        tv_tips_info.setText("退出将停止当前直播,不可再次进入直播,是否退出?");
        cancle_popupwindowWapper.getContentView().findViewById(R.id.tv_tip_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancle_popupwindowWapper.dismiss();
            }
        });
        cancle_popupwindowWapper.getContentView().findViewById(R.id.tv_tip_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancle_popupwindowWapper.dismiss();
                exitRoom();
                setResult(10);
                finish();
            }
        });
        // Shown anchored at the top-left of the title layout.
        cancle_popupwindowWapper.showAtLocation(getTitleLayout(), Gravity.TOP | Gravity.LEFT, 0, 0);
    }

    /**
     * 数据处理
     */
    private void dealData(VideoRoom response) {
        // With a play URL present, setPushTime receives the server's current and end times, and
        // its callback ends the session the same way as a confirmed exit. Without a play URL, the
        // activity finishes with an error toast.
        if (!TextUtils.isEmpty(response.get_ctauditmeetdetailsinfo().getStrMeetPlayUrlAds())) {
            mPushVideoClient.setPushTime(response.get_ctauditmeetdetailsinfo().getStrMeetCurrTime(),
                    response.get_ctauditmeetdetailsinfo().getStrMeetEndTime(),
                    new PushVideoClient.OnTimeOutLisenter() {
                        @Override
                        public void timeOut() {
                            Toast.makeText(getContext(), "路演已结束", Toast.LENGTH_SHORT).show();
                            exitRoom();
                            setResult(10);
                            finish();
                        }
                    });
        } else {
            // finish() does not end dealData, so the description and PPT steps below still run
            // after this branch.
            finish();
            Toast.makeText(getContext(), "直播异常", Toast.LENGTH_SHORT).show();
        }
        //详情
        if (!TextUtils.isEmpty(response.get_ctauditmeetdetailsinfo().getStrMeetDesc())) {
            mVideoRoomDescFragment.setDescText(response.get_ctauditmeetdetailsinfo().getStrMeetDesc());
        }
        //路演PPT
        if (!TextUtils.isEmpty(response.get_ctauditmeetdetailsinfo().getStrMeetPptUrl())) {
            mVideoRoomPDFFragment.setPdfUrl(response.get_ctauditmeetdetailsinfo().getStrMeetPptUrl());
        } else {
            // A null or empty PPT URL is passed on as an empty string, never as null.
            mVideoRoomPDFFragment.setPdfUrl("");
        }
    }

    /**
     * Registers this user as joined, using the creator id, the meeting id and the UID from shared
     * preferences, with an empty string if UID is unset. The response is ignored, and an error
     * only dismisses the HUD.
     */
    private void intoRoom() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_UserJoinMeetInfoByCtUserId?strCtUserId=" +
                        mStrCtUserId + "&strMeetVoipId=" + strMeetAudioId +
                        "&strJoinUserId=" + SPrefUtils.get(getContext(), "UID", ""))
                .params(map)
                .post(new ResultCallback<VideoRoom>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.dismiss(getContext());
                    }

                    @Override
                    public void onResponse(VideoRoom response) {

                    }
                });
    }

    /**
     * Fire-and-forget: both callbacks are empty, and callers finish the activity right after
     * posting without waiting for the result.
     */
    private void exitRoom() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_UserExitMeetInfoByCtUserId?strMeetVoipId=" +
                        strMeetAudioId + "&strJoinUserId=" + SPrefUtils.get(getContext(), "UID", ""))
                .params(map)
                .post(new ResultCallback<VideoRoom>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(VideoRoom response) {
                    }
                });
    }
}
