/*
 * Shows one roadshow live session, identified by the meeting id in the launching Intent. It
 * fetches the session's details from a remote service and lets the user submit it for review, open
 * its slide PDF, edit or delete it, or start the live push. initParms reads the Intent extras,
 * initView binds the views, and doBusiness starts the first fetch and builds the top-right menu.
 * Each successful fetch runs initData2View, which sets checkState; the submit button and the
 * menu's edit entry both branch on it. Results from the edit and push screens return through
 * onActivityResult and trigger a refetch.
 */
package com.quarevio.lbjhinvestment.investment.videopro;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.bean.NormalModel;
import com.quarevio.lbjhinvestment.investment.PDFViewActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolData;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.utils.ToolUnit;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.quarevio.lbjhinvestment.weight.SelectableRoundedImageView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_desc;
    private TextView tv_submit;
    private TextView tv_name, tv_time;
    private SelectableRoundedImageView srv_logo;
    /**
     * Meeting id from the Intent, sent in every request and passed on to the edit and push
     * screens.
     */
    private String strMeetId;
    /**
     * checkState codes as initData2View maps them: -1 rejected, 1 under review, 2 approved,
     * anything else not yet submitted. IMeetLiveStatus 0 or 1 lets the live start and 2 means it
     * has ended; no fetch rewrites it, only onActivityResult.
     */
    private int checkState, IMeetLiveStatus;
    private ImageView tv_check_state;
    /**
     * Stays empty until a detail fetch succeeds, so starting the push before that passes an empty
     * URL.
     */
    private String pushUrl = "";
    private LinearLayout ll_click_ppt;
    /**
     * PDFURL and TITLE are set only when the detail carries a slide URL; a later fetch without one
     * hides the row but keeps the old values.
     */
    private String PDFURL;
    private String TITLE, roomId;
    private PopupWindow popupWindow;
    /**
     * initParms replaces this default with the Intent extra, which is null when the extra is
     * absent.
     */
    private String mStrCtUserId = "";
    private VideoDetail.CtauditmeetdetailsinfoEntity mCtauditmeetdetailsinfoEntity;
    /**
     * Server review state from the last fetch; checkState is copied from it.
     */
    private int mCheckState;
    /**
     * Set only after a successful review submit, so that onBackPressed then reports result 10 to
     * the caller.
     */
    private boolean isSubCheck = false;
    /**
     * Parsed with the pattern "yyyy/MM/dd HH:mm:ss" in enterAndDeal to decide between a countdown
     * and an immediate start.
     */
    private String startTime;//开始时间

    @Override
    public int bindLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initParms() {
        // Missing int extras default to 0, which reads as "not submitted" and "live may start"
        // until a fetch overwrites checkState.
        strMeetId = getIntent().getStringExtra("strMeetId");
        checkState = getIntent().getIntExtra("checkState", 0);
        IMeetLiveStatus = getIntent().getIntExtra("IMeetLiveStatus", 0);
        startTime = getIntent().getStringExtra("startTime");
        roomId = getIntent().getStringExtra("roomId");
        mStrCtUserId = getIntent().getStringExtra("mStrCtUserId");
    }

    @Override
    public void initView(View view) {
        setTitle("路演详情");
        setIsshowLeftImgBtn(true);
        setLeftImgBtnEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back button always reports result 10, while the hardware back key
                // does so only after a submit.
                setResult(10);
                finish();
            }
        });
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);


        tv_desc = (TextView) view.findViewById(R.id.tv_desc);
        tv_submit = (TextView) view.findViewById(R.id.tv_submit);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        view.findViewById(R.id.tv_video_state).setVisibility(View.GONE);
        ll_click_ppt = (LinearLayout) view.findViewById(R.id.ll_click_ppt);
        ll_click_ppt.setOnClickListener(this);
        srv_logo = (SelectableRoundedImageView) view.findViewById(R.id.srv_logo);
        tv_check_state = (ImageView) view.findViewById(R.id.tv_check_state);

    }

    @Override
    public void doBusiness(Context mContext) {
        // The fetch is asynchronous, so building the popup afterwards cannot race with the
        // response.
        getData();
        // Focusable popup, 150dp wide, with height taken from its content.
        popupWindow = new PopupWindow(View.inflate(getContext(), R.layout.pop_projectdetail_right_top, null), ToolUnit.dipTopx(150), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        setRightImgBtnImageRes(R.drawable.more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners and labels are attached again on every tap, each with a new
                // PopupWindowOnClickLisenter bound to the same popup.
                popupWindow.getContentView().findViewById(R.id.tv_share).setOnClickListener(new PopupWindowOnClickLisenter(popupWindow));

                TextView tv_ri_edit = ((TextView) popupWindow.getContentView().findViewById(R.id.tv_ri_edit));
                tv_ri_edit.setText("编辑");
                popupWindow.getContentView().findViewById(R.id.tv_ri_edit).setOnClickListener(new PopupWindowOnClickLisenter(popupWindow));
                TextView tv_ri_mileage = ((TextView) popupWindow.getContentView().findViewById(R.id.tv_ri_mileage));
                tv_ri_mileage.setText("删除");
                // Reuses the layout's third entry as "delete" and makes it visible.
                popupWindow.getContentView().findViewById(R.id.tv_ri_mileage).setVisibility(View.VISIBLE);
                popupWindow.getContentView().findViewById(R.id.tv_ri_mileage).setOnClickListener(new PopupWindowOnClickLisenter(popupWindow));
                popupWindow.setFocusable(true);
                ColorDrawable dw = new ColorDrawable(0xb0000000);
                popupWindow.setBackgroundDrawable(dw);
                // The x offset is the screen width minus dipTopx(100), which pushes the menu
                // toward the right edge of the title bar.
                popupWindow.showAsDropDown(getTitleLayout(), (ToolSysEnv.SCREEN_WIDTH - ToolUnit.dipTopx(100)), 0);
            }
        });
    }

    /**
     * Shows a progress HUD and posts the detail request. The HUD is dismissed on both outcomes,
     * and success needs iCode 0 and a non-null detail object.
     */
    private void getData() {
        SVProgressHUD.showWithStatus(getContext(), "加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_GetMeetAudioDetailByCtMeetId?strMeetId=" + strMeetId)
                .params(map).
                post(new ResultCallback<VideoDetail>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.dismiss(getContext());
                    }

                    @Override
                    public void onResponse(VideoDetail o) {
                        SVProgressHUD.dismiss(getContext());
                        if (o.getICode() == 0 && o.get_ctauditmeetdetailsinfo() != null) {
                            initData2View(o);
                            pushUrl = o.get_ctauditmeetdetailsinfo().getStrKingLiveUrlAds();
                            mCtauditmeetdetailsinfoEntity = o.get_ctauditmeetdetailsinfo();
                        } else {
                            Toast.makeText(getContext(), "路演详情获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Same request as getData but with no progress HUD, and network errors are silent. It is used
     * to refresh after returning from the edit or push screen.
     */
    private void getReData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Mt_GetMeetAudioDetailByCtMeetId?strMeetId=" + strMeetId)
                .params(map).
                post(new ResultCallback<VideoDetail>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(VideoDetail o) {
                        if (o.getICode() == 0 && o.get_ctauditmeetdetailsinfo() != null) {
                            initData2View(o);
                            pushUrl = o.get_ctauditmeetdetailsinfo().getStrKingLiveUrlAds();
                            mCtauditmeetdetailsinfoEntity = o.get_ctauditmeetdetailsinfo();
                        } else {
                            Toast.makeText(getContext(), "路演详情获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fills the views from the detail and overwrites checkState with the server's review state, so
     * every later click decision follows the latest fetch.
     */
    private void initData2View(VideoDetail o) {
        mCheckState = o.get_ctauditmeetdetailsinfo().getStrMeetAuditStat();
        checkState = mCheckState;
        ToolImageloader.getImageLoader(getContext()).displayImage(o.get_ctauditmeetdetailsinfo().getStrMeetLogon(), srv_logo
                , ToolImageloader.getNorOption(R.drawable.placeholder_photo));

        tv_desc.setText(o.get_ctauditmeetdetailsinfo().getStrMeetDesc());
        tv_name.setText(o.get_ctauditmeetdetailsinfo().getStrMeetName());
        tv_time.setText(o.get_ctauditmeetdetailsinfo().getStrMeetStartTime());
        // The slide row is shown only for a non-empty URL; its click handler checks the URL
        // further.
        if (TextUtils.isEmpty(o.get_ctauditmeetdetailsinfo().getStrMeetPptUrl())) {
            ll_click_ppt.setVisibility(View.GONE);
        } else {
            PDFURL = o.get_ctauditmeetdetailsinfo().getStrMeetPptUrl();
            TITLE = o.get_ctauditmeetdetailsinfo().getStrMeetName();
            ll_click_ppt.setVisibility(View.VISIBLE);
        }

        // The submit listener is attached only once data arrives, so taps before the first
        // successful fetch do nothing.
        tv_submit.setOnClickListener(this);
        // Each review state picks a badge image and a button label; only the "under review" branch
        // changes the text colour.
        if (checkState == -1) {//拒绝
            tv_check_state.setImageResource(R.drawable.video_state_ref);
            tv_submit.setText("提交审核");
        } else if (checkState == 1) {//审核中
            tv_check_state.setImageResource(R.drawable.video_state_checking);
            tv_submit.setText("审核中");
            tv_submit.setTextColor(getResources().getColor(R.color.dy_pos_black));
        } else if (checkState == 2) {
            tv_check_state.setImageResource(R.drawable.video_state_success);
            tv_submit.setText("开始直播");
        } else {//未提交审核和未审核
            tv_submit.setText("提交审核");
            tv_check_state.setImageResource(R.drawable.video_state_none);
        }
        // An ended live overrides the label whatever the review state, but click handling still
        // branches on checkState.
        if (IMeetLiveStatus == 2) {
            tv_submit.setText("已结束");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_click_ppt:
                if (!TextUtils.isEmpty(PDFURL)) {
                    Intent intent = new Intent(this, PDFViewActivity.class);
                    intent.putExtra("mPdfUrl", PDFURL);
                    if (!TextUtils.isEmpty(PDFURL) && PDFURL.startsWith("http://") && PDFURL.endsWith("pdf")) {
                        intent.putExtra("mPdfUrl", PDFURL);
                    } else {
                        ToolToast.showShort("项目BP异常");
                        break;
                    }
                    intent.putExtra("mPdfTitle", TITLE);
                    startActivity(intent);
                }
                break;
            // Under review shows a toast. Approved starts the live while IMeetLiveStatus is 0 or
            // 1, or reports it ended at 2. Any other state submits for review.
            case R.id.tv_submit:
                if (checkState == 1) {
                    Toast.makeText(getContext(), "直播正在审核中", Toast.LENGTH_SHORT).show();
                } else if (checkState == 2) {
                    if (IMeetLiveStatus == 0 || IMeetLiveStatus == 1) {
                        /*开始直播*/
                        enterAndDeal();
                    } else if (IMeetLiveStatus == 2) {
                        ToolToast.showShort("直播已结束");
                    }
                } else {
                    // submitChec changes the label but not checkState, so this text check is what
                    // stops a second submit from the same screen.
                    if (!"审核中".equals(tv_submit.getText().toString()))
                        submitChec();
                }
                break;
        }
    }

    /**
     * If startTime is still in the future, a countdown popup runs until that time and then opens
     * the push room. Otherwise the push room opens at once. Both paths use request code 10, so
     * onActivityResult marks the live as ended.
     */
    private void enterAndDeal() {
        /*敬请期待 时间*/
        if (ToolData.millionSeconds(startTime, "yyyy/MM/dd HH:mm:ss") - System.currentTimeMillis() > 0/*开始时间大于当前时间*/) {
            // Countdown popup that can be dismissed by tapping outside it or by the iv_dismiss
            // view.
            final PopupwindowWapper popupwindowWapper = new PopupwindowWapper(getContext(), R.layout.pop_reload_time);
            popupwindowWapper.hideClose();
            popupwindowWapper.canClickBg(true);
            final TextView tv_time = (TextView) popupwindowWapper.getContentView().findViewById(R.id.tv_time);

            // Background loop that posts a UI update about once a second for as long as the popup
            // is showing. Dismissing the popup ends the loop within about one second.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (popupwindowWapper.isShowing()) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Re-evaluated on the UI thread each tick. Once the remaining time
                                // reaches zero, the popup is dismissed, which also stops the loop,
                                // and the push room starts.
                                if (ToolData.millionSeconds(startTime, "yyyy/MM/dd HH:mm:ss") - System.currentTimeMillis() <= 0) {
                                    popupwindowWapper.dismiss();
                                    //发起直播
                                    Intent intentVide = new Intent(VideoDetailActivity.this, VideoPushRoomActivity.class);
                                    intentVide.putExtra("strMeetAudioId", strMeetId);
                                    intentVide.putExtra("roomId", roomId);
                                    intentVide.putExtra("pushUrl", pushUrl);
                                    intentVide.putExtra("mStrCtUserId", mStrCtUserId);
                                    VideoDetailActivity.this.startActivityForResult(intentVide, 10);
                                } else {
                                    // Remaining milliseconds are passed as a string to
                                    // ToolData.getDateFromSeconds for the countdown label.
                                    tv_time.setText(ToolData.getDateFromSeconds("" + (ToolData.millionSeconds(startTime, "yyyy/MM/dd HH:mm:ss") - System.currentTimeMillis())));
                                }
                            }
                        });
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            popupwindowWapper.getContentView().findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupwindowWapper.dismiss();
                }
            });
            // The popup must be showing before the thread starts, because the loop checks
            // isShowing first and would exit at once.
            popupwindowWapper.showAtLocation(getTitleLayout(), Gravity.LEFT | Gravity.TOP, 0, 0);
            thread.start();
        } else {
            //发起直播
            Intent intentVide = new Intent(VideoDetailActivity.this, VideoPushRoomActivity.class);
            intentVide.putExtra("strMeetAudioId", strMeetId);
            intentVide.putExtra("roomId", roomId);
            intentVide.putExtra("pushUrl", pushUrl);
            intentVide.putExtra("mStrCtUserId", mStrCtUserId);
            VideoDetailActivity.this.startActivityForResult(intentVide, 10);
        }
    }

    /**
     * Reports result 10 only if a review submit succeeded here, so the caller can refresh its
     * list.
     */
    @Override
    public void onBackPressed() {
        if (isSubCheck) {
            setResult(10);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 11 comes back from the edit screen and only refreshes. Result 10 comes from the
        // push room and marks the live as ended before refreshing; requestCode is not checked.
        if (resultCode == 11) {
            getReData();
        } else if (resultCode == 10) {
            IMeetLiveStatus = 2;
            getReData();
        }
    }

    /**
     * Handles the top-right menu entries and dismisses the popup it was built with.
     */
    class PopupWindowOnClickLisenter implements View.OnClickListener {
        private PopupWindow popupWindow;

        public PopupWindowOnClickLisenter(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_share://分享
                    popupWindow.dismiss();
                    break;
                case R.id.tv_ri_edit://编辑
                    // Editing is allowed only for states 0 and -1. Any other unlisted state just
                    // closes the menu.
                    if (checkState == 1) {
                        Toast.makeText(getContext(), "直播正在审核中", Toast.LENGTH_SHORT).show();
                    } else if (checkState == 2) {
                        Toast.makeText(getContext(), "直播已审核", Toast.LENGTH_SHORT).show();
                    } else if (checkState == 0 || checkState == -1) {
                        Intent editIntent = new Intent(VideoDetailActivity.this, EditVideoActivity.class);
                        editIntent.putExtra("videoIndex", strMeetId);
                        startActivityForResult(editIntent, 11);
                    }
                    popupWindow.dismiss();
                    break;
                // Closes the menu and asks for confirmation; only the confirm button calls
                // delete().
                case R.id.tv_ri_mileage://删除
                    popupWindow.dismiss();
                    final PopupwindowWapper cancle_popupwindowWapper = new PopupwindowWapper(getContext());
                    cancle_popupwindowWapper.setContentView(View.inflate(getContext(), R.layout.pop_active_detail, null));
                    cancle_popupwindowWapper.hideClose();
                    cancle_popupwindowWapper.canClickBg(true);
                    TextView tv_tips_info = (TextView) cancle_popupwindowWapper.getContentView().findViewById(R.id.tv_tips_info);
                    tv_tips_info.setGravity(Gravity.CENTER);
                    tv_tips_info.setText("确定删除当前直播?");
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
                            delete();
                        }
                    });
                    cancle_popupwindowWapper.showAtLocation(getTitleLayout(), Gravity.LEFT | Gravity.TOP, 0, 0);
                    break;
            }
        }
    }

    /**
     * Sends the user id stored under "UID" in shared preferences, plus the meeting id. On iCode 0
     * it reports result 10 and closes the screen.
     */
    private void delete() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_UserDeleteProjAuditStat?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strMeetAudioId=" + strMeetId)
                .params(map).
                post(new ResultCallback<NormalModel<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(NormalModel<String> o) {
                        if (o.getICode() == 0) {
                            Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                            setResult(10);
                            finish();
                        } else {
                            Toast.makeText(getContext(), "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * 提交审核
     */
    private void submitChec() {
        // Sends the user id stored under "UID" and the meeting id. On iCode 0 the screen switches
        // to the under-review look but checkState is left unchanged; see the label check in
        // onClick.
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_UserSubmitProjAuditStat?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strMeetAudioId=" + strMeetId)
                .params(map).
                post(new ResultCallback<NormalModel<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(getContext(), "直播审核提交失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(NormalModel<String> o) {
                        if (o.getICode() == 0) {
                            // Flags that onBackPressed should report result 10.
                            isSubCheck = true;
                            tv_check_state.setImageResource(R.drawable.video_state_checking);
                            tv_submit.setText("审核中");
                            tv_submit.setTextColor(getResources().getColor(R.color.dy_pos_black));
                            Toast.makeText(getContext(), "直播审核提交成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "直播审核提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
