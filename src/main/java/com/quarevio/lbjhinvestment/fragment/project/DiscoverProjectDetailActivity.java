/*
 * Shows one project's details. The activity reads a project id and a share-mode flag from its
 * intent and binds its views. It then posts a detail request; the response fills the page through
 * setData and only afterwards wires every action button. ProjectDetailOnclickLisenter handles the
 * buttons by view id: it sends follow, unfollow, like, unlike and meeting requests, or opens
 * image, video, PDF, QR-code and profile screens. PopupWindowOnClickLisenter handles the share and
 * follow-up entries of the top-right menu. The current user's id is read from shared preferences
 * under "UID" for every request.
 */
package com.quarevio.lbjhinvestment.fragment.project;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.bean.NetDiscoverProjectDetail;
import com.quarevio.lbjhinvestment.bean.NormalModel;
import com.quarevio.lbjhinvestment.fragment.PersonalCenterActivity;
import com.quarevio.lbjhinvestment.fragment.home.imagepreview.ImagePagerActivity;
import com.quarevio.lbjhinvestment.investment.PDFViewActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.ListViewAutoHight;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.quarevio.lbjhinvestment.utils.ToolSharePopWindow;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.utils.ToolUnit;
import com.quarevio.lbjhinvestment.weight.BarCodeFragment;
import com.quarevio.lbjhinvestment.weight.DrawableCenterTextView;
import com.quarevio.lbjhinvestment.weight.ObservableScrollView;
import com.quarevio.lbjhinvestment.weight.ScrollViewListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发现项目详情
 */
public class DiscoverProjectDetailActivity extends BaseActivity {
    /**
     * Root content view, used as the anchor when the share popup is shown.
     */
    private LinearLayout content_parent;
    private ImageView iv_headimg;
    private TextView tv_followed;
    /**
     * Section headings; findView draws them with fake bold text.
     */
    private TextView tv_bold_descinfo, tv_bold_team, tv_bold_licheng;
    private TextView tv_thumbs;
    private TextView tv_yue;
    private TextView tv_comment;
    private TextView tv_money;
    private TextView tv_description;
    private TextView tv_direction;
    private TextView tv_address;
    private TextView tv_step;
    private TextView tv_scale;
    private TextView tv_state;
    private TextView tv_resources;
    /**
     * tv_project_info holds the long description text, which tv_click_opentext expands and
     * collapses; the other three open the video, the business plan and the image gallery.
     */
    private TextView tv_project_info, tv_click_opentext, tv_click_video, tv_click_project_bp, tv_click_picture;
    /**
     * Holds the main project image URL for the header preview. setData appends to it on each call
     * and never clears it.
     */
    private ArrayList<String> imagesLogo = new ArrayList<>();
    /**
     * URLs for the project image gallery. It is cleared and refilled on each successful detail
     * response, and the picture button opens the gallery only when it is non-empty.
     */
    private ArrayList<String> imagesUrl = new ArrayList<>();
    private ListView lv_team;
    private ListView lv_dis;
    private LinearLayout ll_project_dis;
    private LinearLayout ll_project_team;
    private LinearLayout ll_layout;
    private DiscoverPersonAdapter mAdapter;
    private ScrollView sl_root;
    private View v_line;
    //目标项目id
    private String mProjectId;
    /**
     * The same response object that getData stores in proDetailData; setData assigns it. The
     * follow and unfollow handlers read and update the follower count here.
     */
    private NetDiscoverProjectDetail mNetDiscoverProjectDetail;
    private LinearLayout ll_resouce;
    /**
     * Scroll view whose scroll callback fades the title bar background in doBusiness.
     */
    private ObservableScrollView sv_scrolview;
    private RelativeLayout rl_title_parent;
    private TextView tv_reusable_title;
    private ImageView iv_reusable_left;
    private RelativeLayout rl_image_bg;
    private ImageView iv_qrcode;
    private LinearLayout ll_bottom_btn;
    /**
     * Follow/followed and like/liked come in pairs of views; exactly one of each pair is made
     * visible, to show the current state.
     */
    private DrawableCenterTextView tv_click_follow, tv_click_followd, tv_click_yue, tv_click_bp;
    private TextView tv_click_praise, tv_click_praised;
    /**
     * Intent extra "type". When true, sharing uses the first share page address; when false, it
     * uses the second.
     */
    private boolean type;


    @Override
    public int bindLayout() {
        return R.layout.activity_project_detail;
    }

    @Override
    public void initView(View view) {
        // Enables the base class's left image button before the views are looked up.
        setIsshowLeftImgBtn(true);

        SystemStatesBarUtils.setTopViewHeightColor(this, findViewById(R.id.view_topview), 0);
        // The project id is URL-encoded by Uri.encode in every request built from it. If the extra
        // is absent, the field stays null.
        mProjectId = getIntent().getStringExtra("mProjectId");
        // Defaults to false when the caller does not pass the extra.
        type = getIntent().getBooleanExtra("type", false);
        findView(view);


    }


    @Override
    public void doBusiness(Context mContext) {
        // Starts the detail request first. The listeners below attach at once, while the request
        // completes later through its callback.
        getData();
        findViewById(R.id.iv_reusable_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fades the title bar in while the header image scrolls away.
        sv_scrolview.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Recomputes only while the scroll offset is below the fade range (header height
                // minus title bar height). Past it, the last alpha set stays in place.
                if (y < (rl_image_bg.getHeight() - getTitleLayout().getHeight())) {
                    // Alpha is the scrolled fraction of the fade range scaled to 0..255. For
                    // example, a 600px header and 150px title give a 450px range, so y = 225 gives
                    // (225/450)*255 = 127, a half-transparent bar.
                    int alpha = (int) ((new Float(y) / new Float(rl_image_bg.getHeight() - getTitleLayout().getHeight())) * 255);
                    Log.e("YJL", "" + alpha);
                    // Keeps the same RGB and changes only the alpha. This replaces the opaque
                    // color that setData sets on the same view.
                    rl_title_parent.setBackgroundColor(Color.argb(alpha, 211, 163, 91));
                }
            }
        });
    }

    /**
     * Holds the latest detail response. Listeners built in getData's Runnable read it when
     * clicked, and so does the share handler.
     */
    private NetDiscoverProjectDetail proDetailData;

    /**
     * 绑定视图id
     *
     * @param mRootView
     */
    private void findView(View mRootView) {

        content_parent = (LinearLayout) mRootView.findViewById(R.id.content_parent);
        tv_bold_descinfo = (TextView) mRootView.findViewById(R.id.tv_bold_descinfo);
        tv_bold_team = (TextView) mRootView.findViewById(R.id.tv_bold_team);
        tv_bold_licheng = (TextView) mRootView.findViewById(R.id.tv_bold_licheng);
        // setFakeBoldText makes the Paint draw a bold look without a bold typeface.
        tv_bold_descinfo.getPaint().setFakeBoldText(true);
        tv_bold_team.getPaint().setFakeBoldText(true);
        tv_bold_licheng.getPaint().setFakeBoldText(true);
        tv_description = (TextView) mRootView.findViewById(R.id.tv_description);
        tv_direction = (TextView) mRootView.findViewById(R.id.tv_direction);
        tv_address = (TextView) mRootView.findViewById(R.id.tv_address);

        sv_scrolview = (ObservableScrollView) mRootView.findViewById(R.id.sv_scrolview);
        rl_title_parent = (RelativeLayout) mRootView.findViewById(R.id.rl_title_parent);
        tv_reusable_title = (TextView) mRootView.findViewById(R.id.tv_reusable_title);
        iv_reusable_left = (ImageView) mRootView.findViewById(R.id.iv_reusable_left);
        rl_image_bg = (RelativeLayout) mRootView.findViewById(R.id.rl_image_bg);
        iv_headimg = (ImageView) mRootView.findViewById(R.id.iv_headimg);
        // The header starts as not clickable; setData turns it back on once a logo URL has been
        // added to imagesLogo.
        iv_headimg.setClickable(false);
        iv_headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到图片浏览界面
                Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                intent.putExtra("image_urls", imagesLogo);
                intent.putExtra("image_index", 0);
                startActivity(intent);
            }
        });
        iv_qrcode = (ImageView) mRootView.findViewById(R.id.iv_qrcode);
        tv_followed = (TextView) mRootView.findViewById(R.id.tv_followed);
        tv_thumbs = (TextView) mRootView.findViewById(R.id.tv_thumbs);
        tv_yue = (TextView) mRootView.findViewById(R.id.tv_yue);
        tv_comment = (TextView) mRootView.findViewById(R.id.tv_comment);

        tv_money = (TextView) mRootView.findViewById(R.id.tv_money);
        tv_step = (TextView) mRootView.findViewById(R.id.tv_step);
        tv_scale = (TextView) mRootView.findViewById(R.id.tv_scale);
        tv_state = (TextView) mRootView.findViewById(R.id.tv_state);

        tv_resources = (TextView) mRootView.findViewById(R.id.tv_resources);
        ll_resouce = (LinearLayout) mRootView.findViewById(R.id.ll_resouce);

        v_line = mRootView.findViewById(R.id.v_line);


        tv_project_info = (TextView) mRootView.findViewById(R.id.tv_project_info);
        tv_click_opentext = (TextView) mRootView.findViewById(R.id.tv_click_opentext);
        tv_click_video = (TextView) mRootView.findViewById(R.id.tv_click_video);
        tv_click_project_bp = (TextView) mRootView.findViewById(R.id.tv_click_project_bp);
        tv_click_picture = (TextView) mRootView.findViewById(R.id.tv_click_picture);


        lv_team = (ListView) mRootView.findViewById(R.id.lv_team);
        lv_dis = (ListView) mRootView.findViewById(R.id.lv_dis);
        ll_project_dis = (LinearLayout) mRootView.findViewById(R.id.ll_project_dis);
        ll_project_team = (LinearLayout) mRootView.findViewById(R.id.ll_project_team);

        // From here the lookups run on the activity instead of mRootView, so these views are found
        // anywhere in the activity's window, including the bottom action bar.
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
        tv_click_follow = (DrawableCenterTextView) findViewById(R.id.tv_click_follow);
        tv_click_followd = (DrawableCenterTextView) findViewById(R.id.tv_click_followd);
        tv_click_yue = (DrawableCenterTextView) findViewById(R.id.tv_click_yue);
        tv_click_bp = (DrawableCenterTextView) findViewById(R.id.tv_click_bp);
        tv_click_praise = (TextView) findViewById(R.id.tv_click_praise);
        tv_click_praised = (TextView) findViewById(R.id.tv_click_praised);
        ll_bottom_btn = (LinearLayout) findViewById(R.id.ll_bottom_btn);

    }

    //点击约谈按钮通知服务器
    private void notifyServer() {
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Fd_UserMeetProjInfoToDb?strCtUserId=" + SPrefUtils.get(this, "UID", "") + "&strCtProjId=" + Uri.encode(mProjectId))
                .params(map)
                .post(new ResultCallback<NormalModel<String>>() {

                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(NormalModel<String> o) {

                    }
                });
    }

    /**
     * 服务器获取数据
     */
    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // Logs the same address without encoding the project id; the request below encodes it.
        ToolLog.d("项目详情-->", "http://203.0.113.10:9019/LbjhService.svc/Cttx_Fd_GetProjectDetailsByCtUserId?strProjId=" + mProjectId + "&strCtUserId=" + SPrefUtils.get(this, "UID", ""));
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Fd_GetProjectDetailsByCtUserId?strProjId=" + Uri.encode(mProjectId) + "&strCtUserId=" + SPrefUtils.get(this, "UID", ""))
                .params(map)
                .post(new ResultCallback<NetDiscoverProjectDetail>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showInfoWithStatus(getContext(), "获取项目详情失败");
                    }

                    @Override
                    public void onResponse(final NetDiscoverProjectDetail o) {
                        // A null response does nothing: the page keeps its empty state and no
                        // listeners are wired.
                        if (o != null) {
                            proDetailData = o;
                            // Clearing first keeps gallery entries from piling up if the response
                            // is delivered more than once.
                            imagesUrl.clear();
                            if (o.get_CtUserProjectDetailsItem().getStrProjIamge() != null && o.get_CtUserProjectDetailsItem().getStrProjIamge().size() > 0) {
                                //图片浏览数据
                                for (int i = 0; i < o.get_CtUserProjectDetailsItem().getStrProjIamge().size(); i++) {
                                    // Enables the picture button whenever the list has at least
                                    // one image; with no images this line never runs.
                                    tv_click_picture.setEnabled(true);
                                    imagesUrl.add(o.get_CtUserProjectDetailsItem().getStrProjIamge().get(i).getStrValues());
                                }
                            }
                            // setData relies on imagesUrl being filled already. It reads the same
                            // image list again to grey out the picture button.
                            setData(o);

                            // Defers listener wiring to a later message on this handler's looper,
                            // so it runs after setData's view changes in this callback.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    setRightImgBtnImageRes(R.drawable.more, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Builds a focusable popup 150dp wide from the menu
                                            // layout. Focusable lets a touch outside or the back
                                            // key dismiss it.
                                            PopupWindow popupWindow = new PopupWindow(View.inflate(getContext(), R.layout.pop_discover_projectdetail_right_top, null), ToolUnit.dipTopx(150), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                                            popupWindow.getContentView().findViewById(R.id.tv_share).setOnClickListener(new PopupWindowOnClickLisenter(popupWindow));
                                            TextView gj = (TextView) popupWindow.getContentView().findViewById(R.id.tv_ri_edit);
                                            gj.setVisibility(View.VISIBLE);
                                            gj.setText("跟进");
                                            // This listener is replaced on the next line by
                                            // PopupWindowOnClickLisenter, which is what finally
                                            // handles the follow-up item.
                                            gj.setOnClickListener(this);
                                            popupWindow.getContentView().findViewById(R.id.tv_ri_edit).setOnClickListener(new PopupWindowOnClickLisenter(popupWindow));
                                            popupWindow.setFocusable(true);
                                            // A background drawable is set together with
                                            // focusability, so outside touches dismiss the popup;
                                            // 0xb0000000 is translucent black.
                                            ColorDrawable dw = new ColorDrawable(0xb0000000);
                                            popupWindow.setBackgroundDrawable(dw);
                                            // Drops the menu under the title bar, shifted right by
                                            // the screen width minus 100dp so it sits near the
                                            // right edge.
                                            popupWindow.showAsDropDown(getTitleLayout(), ToolSysEnv.SCREEN_WIDTH - ToolUnit.dipTopx(100), 0);
                                        }
                                    });

                                    // The QR listener gets its values fixed at this moment; city
                                    // is passed as an empty string.
                                    iv_qrcode.setOnClickListener(new ProjectDetailOnclickLisenter(proDetailData.get_CtUserProjectDetailsItem().getStrProjMainImg(), proDetailData.get_CtUserProjectDetailsItem().getStrProjName(), proDetailData.get_CtUserProjectDetailsItem().getStrProjBarCode(), ""));
                                    // Only this listener holds the text view it expands; all other
                                    // buttons get the full response.
                                    tv_click_opentext.setOnClickListener(new ProjectDetailOnclickLisenter(tv_project_info));
                                    tv_click_video.setOnClickListener(new ProjectDetailOnclickLisenter(proDetailData));
                                    tv_click_project_bp.setOnClickListener(new ProjectDetailOnclickLisenter(proDetailData));
                                    tv_click_picture.setOnClickListener(new ProjectDetailOnclickLisenter(proDetailData));
                                    tv_click_follow.setOnClickListener(new ProjectDetailOnclickLisenter(proDetailData));
                                    tv_click_followd.setOnClickListener(new ProjectDetailOnclickLisenter(proDetailData));
                                    tv_click_yue.setOnClickListener(new ProjectDetailOnclickLisenter(proDetailData));
                                    tv_click_bp.setOnClickListener(new ProjectDetailOnclickLisenter(proDetailData));
                                    tv_click_praise.setOnClickListener(new ProjectDetailOnclickLisenter(proDetailData));
                                    tv_click_praised.setOnClickListener(new ProjectDetailOnclickLisenter(proDetailData));
                                }
                            });

                        }

                    }
                });
    }

    /**
     * 获取里程数据
     */
    public void getLiChengData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Fd_GetProjMonorailInfo?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strProjId=" + Uri.encode(mProjectId))
                .params(map)
                .post(new ResultCallback<LiChengModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showInfoWithStatus(getContext(), "数据获取失败");
                    }

                    @Override
                    public void onResponse(LiChengModel o) {

                        // Code 0 marks success. Any other code, like an empty list, leaves the
                        // section unchanged without a message.
                        if (o.getICode() == 0) {
                            if (o.get_ctUserProjectDetailsMemItem().size() > 0) {
                                ll_project_dis.setVisibility(View.VISIBLE);
                                lv_dis.setAdapter(new DiscoverLiChengAdapter(getContext(), o.get_ctUserProjectDetailsMemItem()));
                            }
                        }
                    }
                });
    }

    /**
     * Renders a detail response into the views. Anything other than a NetDiscoverProjectDetail is
     * ignored. It assumes the detail item is present; lists are null-checked only where the checks
     * appear below.
     */
    public void setData(Object obj) {
        if (obj instanceof NetDiscoverProjectDetail) {
            mNetDiscoverProjectDetail = (NetDiscoverProjectDetail) obj;
            //项目详情logo
            imagesLogo.add(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjMainImg());
            iv_headimg.setClickable(true);
            // The bottom action bar is hidden when the signed-in user is the project's owner, so
            // owners cannot follow, like or request a meeting on their own project.
            if (SPrefUtils.get(getContext(), "UID", "").equals(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrCtUserId())) {
                ll_bottom_btn.setVisibility(View.GONE);
            } else {
                ll_bottom_btn.setVisibility(View.VISIBLE);
            }
            if (mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().isbIsUserThumb()) {
                //已点赞
                tv_click_praise.setVisibility(View.GONE);
                tv_click_praised.setVisibility(View.VISIBLE);
            } else {
                //未点赞
                tv_click_praise.setVisibility(View.VISIBLE);
                tv_click_praised.setVisibility(View.GONE);
            }
            //关注判断
            if (mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().isbIsAttentFlag()) {
                //已关注
                tv_click_follow.setVisibility(View.GONE);
                tv_click_followd.setVisibility(View.VISIBLE);
            } else {
                tv_click_follow.setVisibility(View.VISIBLE);
                tv_click_followd.setVisibility(View.GONE);
            }
            // Sets an opaque title color. The scroll listener later overrides the alpha as the
            // page scrolls.
            rl_title_parent.setBackgroundColor(getResources().getColor(R.color.alorange));
            tv_reusable_title.setText(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjName());
            ToolImageloader.getImageLoader(getContext()).displayImage(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjMainImg(), iv_headimg, ToolImageloader.getNorOption(R.drawable.img_project));
            // The counts are shown as the raw strings from the response. The follow handlers later
            // parse the follower count with Integer.parseInt, so it must be a decimal integer
            // string.
            tv_followed.setText(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjAttentNum());
            tv_thumbs.setText(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrstrProjThumbNum());
            tv_yue.setText(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjTalkNum());
            tv_comment.setText(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjCommentNum());
            tv_description.setText(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjDescribe());
            // Joins the direction values with "/" between them and none after the last. For
            // example A, B, C gives "A/B/C", a single value gives just that value, and an empty
            // list gives "".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjDir().size(); i++) {
                if (i != mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjDir().size() - 1) {
                    sb.append(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjDir().get(i).getStrValues());
                    sb.append("/");
                } else {
                    sb.append(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjDir().get(i).getStrValues());
                }
            }
            tv_direction.setText(sb.toString());
            tv_address.setText(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjLoc());
            tv_money.setText(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrCreditLine());
            tv_scale.setText(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrEquityThan());
            tv_state.setText(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjStatus());
            tv_step.setText(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjStateFund());
            tv_project_info.setText(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjDetailsInfo());
            // The expand button appears only when the text already reports five or more lines at
            // this point; otherwise it keeps its layout visibility.
            if (tv_project_info.getLineCount() >= 5) {
                tv_click_opentext.setVisibility(View.VISIBLE);

            }
            // Video, business plan and images each get a greyed icon and text when absent. The
            // buttons stay clickable, and their handlers show a "none available" toast.
            if (TextUtils.isEmpty(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrPromotedVideos())) {
                Drawable drawable = getResources().getDrawable(R.drawable.project_radio_no);
                assert drawable != null;
                // setCompoundDrawables draws nothing unless bounds are set, so the drawable is
                // sized to its minimum dimensions first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_click_video.setCompoundDrawables(drawable, null, null, null);
                tv_click_video.setTextColor(getResources().getColor(R.color.color_bdbdbd));

            }
            if (TextUtils.isEmpty(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjPlan())) {
                Drawable drawable = getResources().getDrawable(R.drawable.project_bp_no);
                assert drawable != null;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_click_project_bp.setCompoundDrawables(drawable, null, null, null);
                tv_click_project_bp.setTextColor(getResources().getColor(R.color.color_bdbdbd));
            }
            if (mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjIamge() == null || mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjIamge().size() == 0) {
                Drawable drawable = getResources().getDrawable(R.drawable.project_picture_no);
                assert drawable != null;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_click_picture.setCompoundDrawables(drawable, null, null, null);
                tv_click_picture.setTextColor(getResources().getColor(R.color.color_bdbdbd));
            }
            // Resources are joined with "/" the same way as directions, and the section and its
            // divider line are shown together. With a null or empty list, both are hidden.
            if (mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjSumRes() != null && mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjSumRes().size() != 0) {

                ll_resouce.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.VISIBLE);
                List<NetDiscoverProjectDetail.CtUserProjectDetailsItemEntity.StrProjSumResEntity> list = mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjSumRes();
                StringBuffer sbb = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    if (i != list.size() - 1) {
                        sbb.append(list.get(i).getStrValues()).append("/");
                    } else {
                        sbb.append(list.get(i).getStrValues());
                    }
                }
                tv_resources.setText(sbb.toString());
            } else {

                ll_resouce.setVisibility(View.GONE);
                v_line.setVisibility(View.GONE);
            }

            //团队成员数据存在展示
            if (mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrTeamMemBer() != null && mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrTeamMemBer().size() > 0) {
                ll_project_team.setVisibility(View.VISIBLE);
                mAdapter = new DiscoverPersonAdapter(this, mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrTeamMemBer());
                lv_team.setAdapter(mAdapter);
            }
            // Runs whether or not a team adapter was set in this call.
            ListViewAutoHight.setListViewHeightBasedOnChildren(lv_team);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DiscoverProjectDetailActivity.this.finish();
    }

    /**
     * Handles the top-right menu items. It holds the popup so each action can dismiss it.
     */
    class PopupWindowOnClickLisenter implements View.OnClickListener {
        private PopupWindow popupWindow;

        public PopupWindowOnClickLisenter(PopupWindow popupWindow) {
            this.popupWindow = popupWindow;
        }

        @Override
        public void onClick(View view) {

            // Dispatches on the clicked item's id; ids from other views fall through to default
            // and do nothing.
            switch (view.getId()) {
                case R.id.tv_share:
          /* 分享项目 */
                    popupWindow.dismiss();
                    // The share title is a fixed prefix plus the project name, and the text is the
                    // description. The link carries the encoded project id and the user id; the
                    // type extra picks between two share page bases. proDetailData is set by then,
                    // because this menu is wired only after a response arrives.
                    if (type) {
                        ToolSharePopWindow.getInstance().init(260, getContext(), getContext(), "拉帮结伙_" + proDetailData.get_CtUserProjectDetailsItem().getStrProjName(), proDetailData.get_CtUserProjectDetailsItem().getStrProjDescribe(), "http://share.example/index.php?s=/Home/fx/itemsshare/strProjId/" + Uri.encode(mProjectId) + "/uid/" + SPrefUtils.get(getContext(), "UID", ""), proDetailData.get_CtUserProjectDetailsItem().getStrProjMainImg(), content_parent);
                    } else {
                        ToolSharePopWindow.getInstance().init(260, getContext(), getContext(), "拉帮结伙_" + proDetailData.get_CtUserProjectDetailsItem().getStrProjName(), proDetailData.get_CtUserProjectDetailsItem().getStrProjDescribe(), "http://items.example/index.php?s=Home/Fx/items/strProjId/" + Uri.encode(mProjectId) + "/uid/" + SPrefUtils.get(getContext(), "UID", ""), proDetailData.get_CtUserProjectDetailsItem().getStrProjMainImg(), content_parent);

                    }


                    break;

                case R.id.tv_ri_edit:
           /* 跟进 */
                    genjin();
                    popupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends a follow-up request for this project. Code 0 means success, -2 means it was already
     * followed up, and any other code or a network error shows the failure toast.
     */
    private void genjin() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_My_PersonVcProjectFollowUp?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strProjectId=" + Uri.encode(mProjectId))
                .params(map)
                .post(new ResultCallback<NormalModel<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToolToast.showShort("跟进失败");
                    }

                    @Override
                    public void onResponse(NormalModel<String> o) {

                        if (o.getICode() == 0) {
                            ToolToast.showShort("跟进成功");
                        } else if (o.getICode() == -2) {
                            ToolToast.showShort("已跟进");

                        } else {
                            ToolToast.showShort("跟进失败");
                        }
                    }
                });
    }

    //项目详情点击事件
    class ProjectDetailOnclickLisenter implements View.OnClickListener {
        private TextView textView;
        /**
         * Shadows the activity field of the same name; branches here use the copy passed in.
         */
        private NetDiscoverProjectDetail proDetailData;
        private String icon, name, code, city;

        public ProjectDetailOnclickLisenter(NetDiscoverProjectDetail proDetailData) {
            this.proDetailData = proDetailData;
        }

        public ProjectDetailOnclickLisenter(TextView textView) {
            this.textView = textView;
        }

        public ProjectDetailOnclickLisenter(String icon, String name, String code, String city) {
            this.icon = icon;
            this.name = name;
            this.code = code;
            this.city = city;
        }

        public ProjectDetailOnclickLisenter() {

        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_qrcode:
                    // Shows the QR dialog with the icon, name, code and city captured at
                    // construction. The callback hides the dialog's description text view.
                    BarCodeFragment.newInstance(icon, name, code, city, new BarCodeFragment.HideDescLisenter() {
                        @Override
                        public void hideDescTextView(TextView textView) {
                            textView.setVisibility(View.GONE);
                        }
                    }).show(getSupportFragmentManager(), "BarCodeFragment");
                    break;
                case R.id.tv_click_opentext:
                    // Toggles on the button's current label: the expand label sets "收起" and lifts
                    // the limit to 50 lines, and any other label sets "展开" and limits the text to
                    // 5 lines.
                    if ("展开".equals(((TextView) v).getText())) {

                        ((TextView) v).setText("收起");
                        textView.setMaxLines(50);
                    } else {
                        ((TextView) v).setText("展开");
                        textView.setMaxLines(5);
                    }

                    break;
                case R.id.tv_click_video:
                    // An empty video string shows a toast; otherwise the system is asked to play
                    // the URL as video/mp4.
                    if (!proDetailData.get_CtUserProjectDetailsItem().getStrPromotedVideos().isEmpty()) {
                        Intent intentVideo = new Intent(Intent.ACTION_VIEW);
                        intentVideo.setDataAndType(Uri.parse(proDetailData.get_CtUserProjectDetailsItem().getStrPromotedVideos()), "video/mp4");
                        startActivity(intentVideo);
                    } else {
                        ToolToast.showShort("暂无项目视频");
                    }
                    break;
                case R.id.tv_click_project_bp:
                // Both the project BP button and the bottom BP button share this branch.
                case R.id.tv_click_bp:
                    if (!proDetailData.get_CtUserProjectDetailsItem().getStrProjPlan().isEmpty()) {
                        Intent intent1 = new Intent(getContext(), PDFViewActivity.class);
                        intent1.putExtra("mPdfTitle", proDetailData.get_CtUserProjectDetailsItem().getStrProjName());
                        if (!TextUtils.isEmpty(proDetailData.get_CtUserProjectDetailsItem().getStrProjPlan()) && proDetailData.get_CtUserProjectDetailsItem().getStrProjPlan().startsWith("http://") && proDetailData.get_CtUserProjectDetailsItem().getStrProjPlan().endsWith("pdf")) {
                            intent1.putExtra("mPdfUrl", proDetailData.get_CtUserProjectDetailsItem().getStrProjPlan());
                            startActivity(intent1);
                        } else {
                            ToolToast.showShort("项目BP异常");
                        }
                    } else {
                        ToolToast.showShort("暂无项目BP");
                    }
                    break;
                case R.id.tv_click_picture:
                    // Uses the activity's imagesUrl filled in getData, not the image list in this
                    // listener's response copy.
                    if (imagesUrl.size() > 0) {
                        //跳转到图片浏览界面
                        Intent intent = new Intent(getContext(), ImagePagerActivity.class);
                        intent.putExtra("image_urls", imagesUrl);
                        intent.putExtra("image_index", 0);
                        startActivity(intent);
                    } else {
                        ToolToast.showShort("暂无项目图片");
                    }
                    break;
                case R.id.tv_click_follow:
                    Map<String, String> mapG = new ArrayMap<String, String>();
                    mapG.put("", "");
                    new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Fd_UserAddProjAttentInfo?strCtUserId=" + SPrefUtils.get(DiscoverProjectDetailActivity.this, "UID", "") + "&strCtAttentProjId=" + Uri.encode(mProjectId))
                            .params(mapG)
                            .post(new ResultCallback<NormalModel<String>>() {

                                @Override
                                public void onError(Request request, Exception e) {
                                    SVProgressHUD.showInfoWithStatus(DiscoverProjectDetailActivity.this, "关注失败");
                                }

                                @Override
                                public void onResponse(NormalModel<String> o) {
                                    // On code 0, swaps to the followed view and adds one to the
                                    // stored follower count, then writes it back to both the model
                                    // and the text. For example "12" becomes 13. A failure code or
                                    // a network error only shows a HUD message.
                                    if (o.getICode() == 0) {
                                        tv_click_follow.setVisibility(View.GONE);
                                        tv_click_followd.setVisibility(View.VISIBLE);
                                        int num = Integer.parseInt(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjAttentNum()) + 1;
                                        mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().setStrProjAttentNum(num + "");
                                        tv_followed.setText(num + "");
                                    } else {
                                        SVProgressHUD.showInfoWithStatus(DiscoverProjectDetailActivity.this, "关注失败");
                                    }
                                }
                            });
                    break;
                case R.id.tv_click_followd:
                    Map<String, String> mapcG = new ArrayMap<String, String>();
                    mapcG.put("", "");
                    new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Fd_UserCnacelAttentProjInfo?strCtUserId=" + SPrefUtils.get(DiscoverProjectDetailActivity.this, "UID", "") + "&strCtAttentProjId=" + Uri.encode(mProjectId))
                            .params(mapcG)
                            .post(new ResultCallback<NormalModel<String>>() {

                                @Override
                                public void onError(Request request, Exception e) {
                                    SVProgressHUD.showInfoWithStatus(DiscoverProjectDetailActivity.this, "取消失败");
                                }

                                @Override
                                public void onResponse(NormalModel<String> o) {
                                    if (o.getICode() == 0) {
                                        tv_click_followd.setVisibility(View.GONE);
                                        tv_click_follow.setVisibility(View.VISIBLE);
                                        // Mirror of the follow branch: subtracts one from the
                                        // model's count, so "13" becomes 12.
                                        int num = Integer.parseInt(mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().getStrProjAttentNum()) - 1;
                                        mNetDiscoverProjectDetail.get_CtUserProjectDetailsItem().setStrProjAttentNum(num + "");
                                        tv_followed.setText(num + "");
                                    } else {
                                        SVProgressHUD.showInfoWithStatus(DiscoverProjectDetailActivity.this, "取消失败");
                                    }
                                }
                            });
                    break;
                case R.id.tv_click_praise:
                    Map<String, String> mapY = new ArrayMap<String, String>();
                    mapY.put("", "");
                    new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Fd_UserThumbProjInfoToDb?strCtUserId=" + SPrefUtils.get(DiscoverProjectDetailActivity.this, "UID", "") + "&strCtProjId=" + Uri.encode(mProjectId))
                            .params(mapY)
                            .post(new ResultCallback<NormalModel<String>>() {

                                @Override
                                public void onError(Request request, Exception e) {
                                    SVProgressHUD.showInfoWithStatus(DiscoverProjectDetailActivity.this, "点赞失败");
                                }

                                @Override
                                public void onResponse(NormalModel<String> o) {
                                    // The like count is parsed from the text view and updated only
                                    // there; the response model's thumb count is left unchanged.
                                    // For example, "7" on screen becomes "8".
                                    if (o.getICode() == 0) {
                                        tv_click_praise.setVisibility(View.GONE);
                                        tv_click_praised.setVisibility(View.VISIBLE);
                                        tv_thumbs.setText("" + (Integer.parseInt(tv_thumbs.getText().toString()) + 1));

                                    } else {
                                        SVProgressHUD.showInfoWithStatus(DiscoverProjectDetailActivity.this, "点赞失败");
                                    }
                                }
                            });
                    break;
                case R.id.tv_click_praised:
                    Map<String, String> mapcY = new ArrayMap<String, String>();
                    mapcY.put("", "");
                    new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Fd_UserCancelThumbProjInfoToDb?strCtUserId=" + SPrefUtils.get(DiscoverProjectDetailActivity.this, "UID", "") + "&strCtProjId=" + Uri.encode(mProjectId))
                            .params(mapcY)
                            .post(new ResultCallback<NormalModel<String>>() {

                                @Override
                                public void onError(Request request, Exception e) {
                                    SVProgressHUD.showInfoWithStatus(DiscoverProjectDetailActivity.this, "取消失败");
                                }

                                @Override
                                public void onResponse(NormalModel<String> o) {
                                    if (o.getICode() == 0) {
                                        tv_click_praise.setVisibility(View.VISIBLE);
                                        tv_click_praised.setVisibility(View.GONE);
                                        // Subtracts one from the displayed like count, so "8"
                                        // becomes "7".
                                        tv_thumbs.setText("" + (Integer.parseInt(tv_thumbs.getText().toString()) - 1));

                                    } else {
                                        SVProgressHUD.showInfoWithStatus(DiscoverProjectDetailActivity.this, "取消失败");
                                    }
                                }
                            });
                    break;
                case R.id.tv_click_yue:
                /* 约谈按钮 */
                    if (TextUtils.isEmpty(proDetailData.get_CtUserProjectDetailsItem().getStrCtUserId())) {
                        ToolToast.showShort("此项目是大赛项目，请联系大赛客服！");
                    } else {
                        // notifyServer is asynchronous and silent, so the profile opens without
                        // waiting for, or depending on, that request's result.
                        notifyServer();
                        Intent intent = new Intent(DiscoverProjectDetailActivity.this, PersonalCenterActivity.class);
                        intent.putExtra("uid", proDetailData.get_CtUserProjectDetailsItem().getStrCtUserId());
                        // Tells the profile screen it is opened as a project owner's profile.
                        intent.putExtra("isProPerson", true);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }

        }
    }
}
