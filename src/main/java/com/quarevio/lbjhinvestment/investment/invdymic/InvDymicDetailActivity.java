/*
 * Shows one post, identified by the "strDynamicId" intent extra, with its author, text, images,
 * thumb avatars and comment list, and lets the viewer comment, reply, delete their own comments,
 * thumb comments, share and report. initView finds the views and attaches listeners, and
 * doBusiness then starts two async requests: post detail and comments. Both requests report back
 * through mHandler: message 0 renders the detail in initDymicDetail, and message 1 refreshes the
 * list, re-measures it and scrolls to the bottom. The shared state is commonItems, which backs the
 * adapter and is indexed by row position, mDymicDatailData, and strDyReciveUserId, the current
 * reply target. Row taps change the reply target, and a submit or the keyboard closing resets it
 * to the author.
 */
package com.quarevio.lbjhinvestment.investment.invdymic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.bean.NormalModelS;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.home.AtFriendMyURLSpan;
import com.quarevio.lbjhinvestment.fragment.home.ZanDetailActivity;
import com.quarevio.lbjhinvestment.fragment.home.model.CommentResponseModel;
import com.quarevio.lbjhinvestment.fragment.home.model.CommentZanModel;
import com.quarevio.lbjhinvestment.fragment.home.model.CommonModel;
import com.quarevio.lbjhinvestment.fragment.home.model.DymicDatail;
import com.quarevio.lbjhinvestment.fragment.home.model.HomeDymic;
import com.quarevio.lbjhinvestment.fragment.home.model.ZanCancelModel;
import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.Dates;
import com.quarevio.lbjhinvestment.utils.KeyBoardUtils;
import com.quarevio.lbjhinvestment.utils.ListViewAutoHight;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.quarevio.lbjhinvestment.utils.ToolSharePopWindow;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.utils.ToolUnit;
import com.quarevio.lbjhinvestment.weight.Image;
import com.quarevio.lbjhinvestment.weight.NineGridlayout;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one post. It is its own click listener, so onClick sorts taps on the submit icon, the
 * author avatar, the thumb row and each comment's avatar or name by view id.
 */
public class InvDymicDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_head;
    private ImageView iv_icon_vip;
    private ImageView iv_lib;
    private ImageView iv_zan_headimg_1;
    private ImageView iv_zan_headimg_2;
    private ImageView iv_zan_headimg_3;
    private TextView tv_name;
    private TextView tv_name_late;
    private TextView tv_name_next;
    private TextView tv_lib_name;
    private TextView tv_lib_info;
    private TextView tv_common;
    private TextView tv_zan;
    private TextView tv_dymic_loc;
    private TextView tv_dymic_phone;
    private TextView tv_empty;
    private ListView lv_commons_zans;
    private TextView tv_dynamic_info;
    private ImageView tv_submit_common;
    private NineGridlayout ngl_phpto;
    private EditText et_common;
    /**
     * Id of the post being shown. It is read from the intent in initView and goes into every
     * request URL in this class.
     */
    private String strDynamicId;
    /**
     * Set to the post author's id in initDymicDetail and sent as strCtUserId when submitting. It
     * is null until the detail response has been rendered.
     */
    private String strCtUserId;
    private String strDySnedUserId;
    /**
     * User the next comment is addressed to. It is the author after the detail loads, after a
     * successful submit, or after the keyboard closes. It becomes the commenter's id when a
     * comment row is tapped.
     */
    private String strDyReciveUserId;
    /**
     * Holds the most recent non-blank input seen by the text watcher. The watcher leaves it
     * unchanged when the input becomes blank.
     */
    private String strCtCommentContent;
    /**
     * Null until a detail response with a non-null item arrives. The menu button and the
     * author-avatar click check it before use.
     */
    private DymicDatail mDymicDatailData;
    private CommonAdapter commonAdapter;
    /**
     * Rows of the comment list. getCommonData clears and refills it rather than replacing it, and
     * list positions from clicks, long clicks and CommentZan index straight into it.
     */
    private List<CommonModel.DynamiccommentItemEntity> commonItems;
    private RelativeLayout rl_dymic_loc_phone;
    private LinearLayout ll_project;
    private LinearLayout ll_project_content;
    private ImageView iv_sofa;
    private TextView tv_sofa;
    private LinearLayout layout_fragment_input;
    private FrameLayout content_parent;
    private LinearLayout ll_zan;
    private View view_line;
    private int screenHeight = 0;// 屏幕高度
    private int keyHeight = 0; // 判断软键盘收起的高度阈值
    private ScrollView id_scroll;


    @Override
    public int bindLayout() {
        return R.layout.fragment_dymic_detail;
    }

    @Override
    public void initView(View view) {
        ToolLog.d("UID", "" + SPrefUtils.get(getContext(), "UID", ""));
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        ll_project_content = (LinearLayout) view.findViewById(R.id.ll_project_content);
        // The threshold is a quarter of the screen height. For example, a 1920 px screen gives
        // 480, so the input bar's bottom must move down by more than 480 px to count as the
        // keyboard closing.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 4;
        view_line = view.findViewById(R.id.view_line);
        id_scroll = (ScrollView) view.findViewById(R.id.id_scroll);
        // Created before ininCommentAdapter, which hands this same list instance to the adapter.
        commonItems = new ArrayList<CommonModel.DynamiccommentItemEntity>();
        setTitle("动态详情");
        ll_zan = (LinearLayout) view.findViewById(R.id.ll_zan);
        ll_zan.setOnClickListener(this);
        tv_sofa = (TextView) view.findViewById(R.id.tv_sofa);
        content_parent = (FrameLayout) view.findViewById(R.id.content_parent);
        layout_fragment_input = (LinearLayout) view.findViewById(R.id.layout_fragment_input);
        view.findViewById(R.id.iv_reusable_right_text).setVisibility(View.GONE);
        view.findViewById(R.id.iv_reusable_right).setVisibility(View.GONE);
        iv_sofa = (ImageView) view.findViewById(R.id.iv_sofa);
        setRightImgBtnEvent(this);
        setIsshowLeftImgBtn(true);
        ngl_phpto = (NineGridlayout) view.findViewById(R.id.ngl_phpto);
        // Read once here. The detail, comment, share, delete and submit requests all embed it.
        strDynamicId = getIntent().getStringExtra("strDynamicId");
        ll_project = (LinearLayout) view.findViewById(R.id.ll_project);

        iv_head = (ImageView) view.findViewById(R.id.iv_head);
        iv_head.setOnClickListener(this);
        iv_icon_vip = (ImageView) view.findViewById(R.id.iv_icon_vip);
        iv_lib = (ImageView) view.findViewById(R.id.iv_lib);
        iv_zan_headimg_3 = (ImageView) view.findViewById(R.id.iv_zan_headimg_3);
        iv_zan_headimg_2 = (ImageView) view.findViewById(R.id.iv_zan_headimg_2);
        iv_zan_headimg_1 = (ImageView) view.findViewById(R.id.iv_zan_headimg_1);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name_late = (TextView) view.findViewById(R.id.tv_name_late);
        tv_name_next = (TextView) view.findViewById(R.id.tv_name_next);
        tv_dynamic_info = (TextView) view.findViewById(R.id.tv_dynamic_info);
        tv_lib_name = (TextView) view.findViewById(R.id.tv_lib_name);
        tv_lib_info = (TextView) view.findViewById(R.id.tv_lib_info);
        tv_common = (TextView) view.findViewById(R.id.tv_common);
        tv_zan = (TextView) view.findViewById(R.id.tv_zan);
        tv_submit_common = (ImageView) view.findViewById(R.id.tv_submit_common);
        // Starts disabled. Only the text watcher below enables it, once the input holds
        // non-whitespace text.
        tv_submit_common.setEnabled(false);
        tv_submit_common.setOnClickListener(this);

        lv_commons_zans = (ListView) view.findViewById(R.id.lv_commons);
        et_common = (EditText) view.findViewById(R.id.et_common);
        ll_project_content = (LinearLayout) view.findViewById(R.id.ll_project_content);
        rl_dymic_loc_phone = (RelativeLayout) view.findViewById(R.id.rl_dymic_loc_phone);
        tv_dymic_loc = (TextView) view.findViewById(R.id.tv_dymic_loc);
        tv_dymic_phone = (TextView) view.findViewById(R.id.tv_dymic_phone);
        ininCommentAdapter();
        lv_commons_zans.setAdapter(commonAdapter);

        // A long press opens the delete popup only when the stored UID equals the comment's sender
        // id, so users can delete only their own comments. It returns true in every case, which
        // consumes the press so no item click follows it.
        lv_commons_zans.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (SPrefUtils.get(getContext(),"UID","").equals(commonItems.get(position).strCtFromUserId)) {
                    final PopupwindowWapper popupwindowWapper = new PopupwindowWapper(getContext(), R.layout.pop_dymicdetail_comment_menu);
                    popupwindowWapper.canClickBg(true);
                    popupwindowWapper.hideClose();
                    popupwindowWapper.getContentView().findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the comment id and the row position are captured at long-press
                            // time. The row is removed by position only after the server confirms.
                            deleteDymicComment(commonItems.get(position).strCtCommentId, position);

                            popupwindowWapper.dismiss();
                        }
                    });
                    // Shown anchored at the top-left of the root frame with zero offsets.
                    popupwindowWapper.showAtLocation(content_parent, Gravity.TOP|Gravity.LEFT, 0, 0);

                }
                return true;
            }
        });
        // Sizes the list to its children while the list is still empty. Handler message 1 repeats
        // this after every data change so the height follows the rows.
        ListViewAutoHight.setListViewHeightBasedOnChildren(lv_commons_zans);
        et_common.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Whitespace-only input counts as empty: "  " trims to length 0, which disables the
            // icon and shows the idle image. Non-blank input is stored untrimmed.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    strCtCommentContent = s.toString();
                    tv_submit_common.setEnabled(true);
                    tv_submit_common.setImageResource(R.drawable.sending);
                } else {
                    tv_submit_common.setEnabled(false);
                    tv_submit_common.setImageResource(R.drawable.send);
                }
            }
        });
        // Tapping a row makes that commenter the reply target and puts their name into the hint.
        // It then opens the keyboard and focuses the input, so the next submit goes to them
        // instead of the author.
        lv_commons_zans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                strDyReciveUserId = commonItems.get(position).strCtFromUserId;
                et_common.setHint("回复:" + commonItems.get(position).strCtFromToName);
                et_common.setHintTextColor(getResources().getColor(R.color.background));
                KeyBoardUtils.openKeybord(et_common, getContext());
                et_common.setFocusable(true);
                et_common.setFocusableInTouchMode(true);
                et_common.requestFocus();
            }
        });
        // Watches the input bar's bounds to tell when the keyboard has closed.
        // LayoutChangeLisenter then resets the reply target.
        layout_fragment_input.addOnLayoutChangeListener(new LayoutChangeLisenter());
        setRightImgBtnImageRes(R.drawable.more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The menu does nothing until the detail has loaded, because the share action
                // reads the author name and image list from it.
                if (mDymicDatailData == null) {
                    return;
                }
                // The popup is 150 dp wide and wraps its height. The final true makes it
                // focusable.
                final PopupWindow popupWindow = new PopupWindow(View.inflate(getContext(), R.layout.pop_discover_projectdetail_right_top, null), ToolUnit.dipTopx(150), LinearLayout.LayoutParams.WRAP_CONTENT, true);

                TextView textView = (TextView) popupWindow.getContentView().findViewById(R.id.tv_share);
                textView.setText("分享");
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        String content = "";
                        if (!TextUtils.isEmpty(mDymicDatailData.get_dynamicdetailsItem()._strDynamicContent))
                            content = mDymicDatailData.get_dynamicdetailsItem()._strDynamicContent;
                        // The forward is counted on the server before the share popup opens,
                        // whether or not the user completes the share.
                        shareReport(strDynamicId);
                        ToolSharePopWindow.getInstance();
                        // The share link is built from the viewer's UID and the post id. The
                        // preview image is the first image's full-size address, or null when the
                        // post has no images.
                        ToolSharePopWindow.init(260, InvDymicDetailActivity.this, getContext(), "拉帮结伙_" + mDymicDatailData.get_dynamicdetailsItem().get_strUserName(), "拉帮结伙,让创业更简单,让连接更高效!", "http://portal.example/index.php?s=/Home/fx/detailsinvest/uid/" + SPrefUtils.get(getContext(), "UID", "") + "/strDynamicId/" + strDynamicId, mDymicDatailData.get_dynamicdetailsItem().get_strDynamicImage().size() > 0 ? mDymicDatailData.get_dynamicdetailsItem().get_strDynamicImage().get(0)._strDynamicImageAds : null, content_parent);

                    }
                });
                final TextView jubao = (TextView) popupWindow.getContentView().findViewById(R.id.tv_ri_edit);
                jubao.setVisibility(View.VISIBLE);
                jubao.setText("举报");
                jubao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // The report can assume mDymicDatailData is set, because the enclosing
                        // menu handler returns early when it is null.
                        reportDymic();
                    }
                });

                popupWindow.setFocusable(true);
                ColorDrawable dw = new ColorDrawable(0xb0000000);
                popupWindow.setBackgroundDrawable(dw);
                // The x offset of screen width minus 100 dp pushes the popup toward the right
                // edge, under the title bar.
                popupWindow.showAsDropDown(getTitleLayout(), ToolSysEnv.SCREEN_WIDTH - ToolUnit.dipTopx(100), 0);
            }
        });
    }

    /**
     * Posts a forward count for this user and post. Both callbacks are empty, so success and
     * failure leave the screen unchanged.
     */
    private void shareReport(String strDynamicId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("", "");
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Ct_UserForwardToClickTotalNum?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")+"&strDynamicId="+strDynamicId)
                .params(params)
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {


                    }
                    @Override
                    public void onResponse(String response) {

                    }
                });

    }

    /**
     * Sends the user id and comment index both as form fields and in the query. Only iCode 0
     * removes the row at position and lowers the comment count by one, for example "5" becomes
     * "4". Any other code or a network error only shows the failure toast.
     */
    private void deleteDymicComment(String index, final int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("strCtUserId", ""+SPrefUtils.get(getContext(), "UID", ""));
        params.put("strDynamicIndex", index);
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Dy_UserDeltetHaseCommentInfo?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strDynamicIndex=" + index + "&strDynamicId=" + strDynamicId)
                .params(params)
                .post(new ResultCallback<NormalModelS<String>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToolToast.showShort("删除失败", 1000);
                    }

                    @Override
                    public void onResponse(NormalModelS<String> response) {
                        if (response.getICode() == 0) {
                            ToolToast.showShort("删除成功", 1000);
                            commonItems.remove(position);
                            // The count text must parse as an integer. It holds the server's
                            // comment number, which initDymicDetail set, adjusted locally
                            // afterwards.
                            tv_common.setText("" + (Integer.parseInt(tv_common.getText().toString()) - 1));
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            ToolToast.showShort("删除失败", 1000);
                        }
                    }
                });
    }

    /**
     * Reports the post using the dynamic id from the loaded detail, not strDynamicId.
     * mDymicDatailData must be non-null, which the menu guard ensures.
     */
    public void reportDymic() {
        ToolLog.d("---->>>", "http://203.0.113.10:9019/LbjhService.svc/Cttx_Hm_ReportBadDynamicInformation?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strDynamicId=" + mDymicDatailData.get_dynamicdetailsItem().get_strUserDynamicId() + "&strRpCase=&strRpRemark=");

        Map<String, String> params = new HashMap<String, String>();
        params.put("", "");
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Hm_ReportBadDynamicInformation?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strDynamicId=" + mDymicDatailData.get_dynamicdetailsItem().get_strUserDynamicId() + "&strRpCase=&strRpRemark=")
                .params(params)
                .post(new ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showInfoWithStatus(getContext(), "举报动态失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            // The response is parsed by hand. iCode 0 means the report was
                            // accepted and -2 means it was already reported. Any other code, or a
                            // missing field that raises JSONException, shows the generic failure.
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getJSONObject("Ct_ReportBadDynamicInformationResult").getInt("iCode") == 0) {
                                SVProgressHUD.showSuccessWithStatus(getContext(), "举报动态成功,请等待处理结果");
                            } else if (-2 == jsonObject.getJSONObject("Ct_ReportBadDynamicInformationResult").getInt("iCode")) {
                                SVProgressHUD.showInfoWithStatus(getContext(), "已经举报,请勿重复提交");
                            }else{
                                SVProgressHUD.showInfoWithStatus(getContext(), "举报动态失败");
                            }
                        } catch (JSONException e) {
                            SVProgressHUD.showInfoWithStatus(getContext(), "举报动态失败");
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the comment adapter over commonItems using the item_detail_common row layout. Each
     * bind fills the avatar, badge, name, role/location, thumb count, relative time and comment
     * text, and attaches click handlers.
     */
    private void ininCommentAdapter() {
        commonAdapter = new CommonAdapter<CommonModel.DynamiccommentItemEntity>(getContext(), commonItems) {
            @Override
            public void convert(ViewHolder holder, CommonModel.DynamiccommentItemEntity mDynamiccommentItemEntity, int mPosition) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_commoner_head);
                // An empty photo address shows the placeholder directly. Otherwise the image
                // loader fetches the address, using the same placeholder while it loads.
                if (!TextUtils.isEmpty(mDynamiccommentItemEntity.strCtUserPhoto)) {
                    ToolLog.d("====>>>", mDynamiccommentItemEntity.strCtUserPhoto);
                    ToolImageloader.getImageLoader(getContext()).displayImage(mDynamiccommentItemEntity.strCtUserPhoto, imageView, ToolImageloader.getNorOption(R.drawable.placeholder_photo));
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.placeholder_photo));
                }
                // The badge shows only when bIsCertificalFlag is the string "2". Any other value,
                // including null, hides it.
                holder.getView(R.id.iv_icon_vip).setVisibility("2".equals(mDynamiccommentItemEntity.bIsCertificalFlag)?View.VISIBLE:View.GONE);

                holder.setText(R.id.tv_common_name, mDynamiccommentItemEntity.strCtFromToName);
                holder.setText(R.id.tv_role_position, mDynamiccommentItemEntity.strCtUserRule + "/" + mDynamiccommentItemEntity.strFromUserLoc);
                holder.setText(R.id.tv_zan, "赞(" + mDynamiccommentItemEntity.strUserThumbNum + ")");
                holder.setText(R.id.tv_common_time, Dates.timeLogic(mDynamiccommentItemEntity.strUserRpTime));
                //辅助listener 获取
                holder.getView(R.id.tv_zan).setTag(mDynamiccommentItemEntity);
                holder.getView(R.id.tv_common_name).setTag(mDynamiccommentItemEntity);
                holder.getView(R.id.iv_commoner_head).setTag(mDynamiccommentItemEntity);
                // A new CommentZan is made on every bind with the row's current TextView and
                // position. A recycled row view therefore always updates the row it now shows.
                holder.getView(R.id.tv_zan).setOnClickListener(new CommentZan((TextView) holder.getView(R.id.tv_zan), mPosition));
                // Name and avatar taps go to the activity's onClick, which reads the bound entity
                // back from the view tag set just above.
                holder.getView(R.id.tv_common_name).setOnClickListener(InvDymicDetailActivity.this);
                holder.getView(R.id.iv_commoner_head).setOnClickListener(InvDymicDetailActivity.this);
                TextView textView = (TextView) holder.getView(R.id.tv_common_info);
                // strCtDynamicFlag picks the format. "0" and "1" show plain text. "2" shows
                // "对<name>说: <text>", and any other value shows "回复:<name> <text>", with the name
                // colored blue in both. For a name "AB", the "2" span covers [1,3) and the
                // fallback span covers [3,5).
                if ("0".equals(mDynamiccommentItemEntity.strCtDynamicFlag)) {
                    textView.setText(mDynamiccommentItemEntity.strCtDisComment);
                } else if ("1".equals(mDynamiccommentItemEntity.strCtDynamicFlag)) {
                    textView.setText(mDynamiccommentItemEntity.strCtDisComment);
                } else if ("2".equals(mDynamiccommentItemEntity.strCtDynamicFlag)) {
                    textView.setText(mDynamiccommentItemEntity.strCtDisComment);
                    SpannableStringBuilder style = new SpannableStringBuilder();
                    style.append("对");
                    int nStart = style.length();
                    style.append(mDynamiccommentItemEntity.strCtToUserName);
                    int nEnd = style.length();
                    style.append("说: ").append(mDynamiccommentItemEntity.strCtDisComment);
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tab_text_blue)), nStart, nEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(style);
                } else {
                    SpannableStringBuilder style = new SpannableStringBuilder();
                    style.append("回复:");
                    int nStart = style.length();
                    style.append(mDynamiccommentItemEntity.strCtToUserName);
                    int nEnd = style.length();
                    style.append(" ").append(mDynamiccommentItemEntity.strCtDisComment);
                    style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tab_text_blue)), nStart, nEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(style);
                }
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_detail_common;
            }
        };
    }

    /**
     * Starts the detail and comment requests together. Their responses can arrive in either order,
     * and each sends its own handler message.
     */
    @Override
    public void doBusiness(Context mContext) {
        getDetailData();
        getCommonData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit_common:
                submitComment();
                break;
            case R.id.iv_head: {
                // The avatar tap is ignored until the detail has loaded, since the profile id
                // comes from it.
                if (mDymicDatailData == null) {
                    break;
                }
                // The profile page gets the viewer as uid and the author as fid in its parameter
                // string.
                String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + mDymicDatailData.get_dynamicdetailsItem().get_strUserPushId();
                Intent intent = new Intent(this, InvMainWebViewActivity.class);
                intent.putExtra("mTitle", "");
                intent.putExtra("mURL", "http://portal.example/index.php?s=/Home/Personal/index.html");
                intent.putExtra("isGet", false);
                intent.putExtra("isRight", false);
                intent.putExtra("mParam", paramUid);
                startActivity(intent);
            }
            break;
            case R.id.ll_zan: {
                Intent intent = new Intent(this, ZanDetailActivity.class);
                intent.putExtra("strDynamicId", strDynamicId);
                startActivity(intent);
                break;
            }
            // The avatar and name share one branch. The entity comes from the view tag that
            // convert set, so this only works for views bound by the adapter.
            case R.id.iv_commoner_head:
            case R.id.tv_common_name: {
                CommonModel.DynamiccommentItemEntity mDynamiccommentItemEntity = (CommonModel.DynamiccommentItemEntity) v.getTag();
                String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + mDynamiccommentItemEntity.strCtFromUserId;
                Intent intent = new Intent(this, InvMainWebViewActivity.class);
                intent.putExtra("mTitle", "");
                intent.putExtra("mURL", "http://portal.example/index.php?s=/Home/Personal/index.html");
                intent.putExtra("isGet", false);
                intent.putExtra("isRight", false);
                intent.putExtra("mParam", paramUid);
                startActivity(intent);
            }
            break;
        }

    }

    /**
     * Posts the comment with viewer, author and reply target ids in the query. On iCode 0 it
     * resets the input and the reply target, bumps the count by one and reloads the comments. Any
     * other code shows the server's info text as an error.
     */
    private void submitComment() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("", "");
        // The sender is the stored UID, or "0" when none is stored.
        String strdyreciveuserid = "" + SPrefUtils.get(getContext(), "UID", "0");
        // 评论内容需编码，避免 & # 等字符破坏请求参数
        String commentContent = strCtCommentContent;
        if (commentContent != null) {
            try {
                // URLEncoder encodes spaces as '+', so they are rewritten to %20 to keep them as
                // spaces in the query. For example, "a b&c" becomes "a%20b%26c". If encoding
                // fails, the raw text is sent.
                commentContent = URLEncoder.encode(commentContent, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // strCtUserId is the post author and strDySnedUserId is the viewer. strDyReciveUserId is
        // whoever the comment answers.
        String url = HttpConstant.CTTX_HM_USERPUSHREALTIMEDYNAMICALLY + "?strDynamicId=" + strDynamicId + "&strCtUserId=" + strCtUserId + "&strDySnedUserId=" + strdyreciveuserid + "&strDyReciveUserId=" + strDyReciveUserId + "&strCtCommentContent=" + commentContent;
        new OkHttpRequest.Builder()
                .url(url)
                .params(params)
                .post(new ResultCallback<CommentResponseModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showErrorWithStatus(getContext(), request.toString());
                    }

                    @Override
                    public void onResponse(CommentResponseModel response) {
                        if (response.getCt_UserPushRealTimeDynamicallyResult().getICode() == 0) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    KeyBoardUtils.dismissSoftKeyboard(InvDymicDetailActivity.this);
                                    // The reply target returns to the author, so the next comment
                                    // goes to the post unless a row is tapped again.
                                    strDyReciveUserId = mDymicDatailData.get_dynamicdetailsItem().get_strUserPushId();
                                    et_common.setText("");
                                    et_common.setHint("评论");
                                    et_common.setHintTextColor(getResources().getColor(R.color.background));
                                    et_common.setFocusable(true);
                                    et_common.setFocusableInTouchMode(true);
                                    et_common.requestFocus();
                                    // The list is emptied before reloading, and the count rises
                                    // locally at once. For example, "3" becomes "4" without
                                    // waiting for the new list.
                                    commonItems.clear();
                                    commonAdapter.notifyDataSetChanged();
                                    tv_common.setText("" + (Integer.parseInt(tv_common.getText().toString()) + 1));
                                    getCommonData();
                                }
                            });

                            SVProgressHUD.showSuccessWithStatus(getContext(), response.getCt_UserPushRealTimeDynamicallyResult().get_strInfoJson());
                        } else {
                            SVProgressHUD.showErrorWithStatus(getContext(), response.getCt_UserPushRealTimeDynamicallyResult().get_strInfoJson());
                        }
                    }
                });
    }

    /**
     * Posts a thumb on one comment for the current user and shows the server's message. CommentZan
     * has already updated the row locally, and an error only shows a toast without undoing that
     * change.
     */
    private void zan(String strCtCommentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("", "");
        String strdyreciveuserid = "" + SPrefUtils.get(getContext(), "UID", "0");
        String url = "http://203.0.113.10:9019/LbjhService.svc/Ctttx_Dy_UserThumbCommentByCtUserId?strCtThumbId=" + strdyreciveuserid + "&strCtCommentId=" + strCtCommentId;
        new OkHttpRequest.Builder()
                .url(url)
                .params(params)
                .post(new ResultCallback<CommentZanModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showErrorWithStatus(getContext(), "点赞失败");

                    }

                    @Override
                    public void onResponse(CommentZanModel response) {
                        SVProgressHUD.showSuccessWithStatus(getContext(), response.getCt_UserThumbCommentByCtUserIdResult().get_strInfoJson());
                    }
                });
    }

    /**
     * Mirror of zan for removing a thumb. Local state is likewise changed by CommentZan before
     * this call.
     */
    private void cancleZan(String strCtCommentId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("", "");
        String strdyreciveuserid = "" + SPrefUtils.get(getContext(), "UID", "0");
        String url = "http://203.0.113.10:9019/LbjhService.svc/Ctttx_Dy_UserCancelThumbCommentByCtUserId?strCtThumbId=" + strdyreciveuserid + "&strCtCommentId=" + strCtCommentId;
        new OkHttpRequest.Builder()
                .url(url)
                .params(params)
                .post(new ResultCallback<ZanCancelModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showErrorWithStatus(getContext(), "取消点赞失败");
                    }

                    @Override
                    public void onResponse(ZanCancelModel response) {
                        SVProgressHUD.showSuccessWithStatus(getContext(), response.getCt_UserCancelThumbCommentByCtUserIdResult().get_strInfoJson());
                    }
                });
    }

    /**
     * Fetches every comment on the post for the current user. A response with a non-null list
     * replaces commonItems and sends message 1. A null list leaves everything as it was.
     */
    private void getCommonData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("", "");
        String url = HttpConstant.CTTX_HM_USERDYNAMICCOMMENTSBYDYNAMICID + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "0") + "&strDynamicId=" + strDynamicId;
        new OkHttpRequest.Builder()
                .url(url)
                .params(params)
                .post(new ResultCallback<CommonModel>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // An error still sends message 1, so the list is redrawn and scrolled with
                        // whatever rows it already holds.
                        mHandler.sendEmptyMessage(1);
                        ToolLog.d("request-------", request.toString());
                        ToolLog.d("Exception-------", e.getMessage());
                        SVProgressHUD.showErrorWithStatus(getContext(), "加载评论出错了~~");
                    }

                    @Override
                    public void onResponse(CommonModel response) {
                        if (response._dynamiccommentItem != null) {
                            commonItems.clear();
                            commonItems.addAll(response._dynamiccommentItem);
                            mHandler.sendEmptyMessage(1);
                        }
                    }
                });
    }

    /**
     * Created on the thread that builds the activity, so messages run on the UI thread. In case 1
     * the order matters: notify first, then re-measure the height, then scroll, so the scroll
     * reaches the new bottom.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    initDymicDetail();
                    break;
                case 1:
                    commonAdapter.notifyDataSetChanged();
                    ListViewAutoHight.setListViewHeightBasedOnChildren(lv_commons_zans);
                    id_scroll.fullScroll(ScrollView.FOCUS_DOWN);
                    break;
            }
        }
    };

    /**
     * Renders the loaded detail. It must run only after mDymicDatailData is set, which
     * getDetailData guarantees before sending message 0. Both the reply target and strCtUserId
     * start as the author's id.
     */
    private void initDymicDetail() {
        DymicDatail.DynamicdetailsItemEntity item = mDymicDatailData.get_dynamicdetailsItem();
        strDyReciveUserId = item._strUserPushId;
        strCtUserId = item._strUserPushId;
        ToolImageloader.getImageLoader(getContext()).displayImage(item._strUserPhoto, iv_head, ToolImageloader.getNorOption(R.drawable.placeholder_photo));
        // Here the badge follows a boolean certification status. Comment rows use a string flag
        // instead.
        iv_icon_vip.setVisibility(item.strUserCertificStatus?View.VISIBLE:View.GONE);
        tv_name.setText(item._strUserName);
        tv_name_late.setText(item._strUserRule + "/" + item._strUserLoc);
        tv_name_next.setText(item._strUserCompany + "  " + item._strUserPost);
        // The text view is hidden only when both the content and the label are empty. Otherwise
        // setTextLink fills it.
        if (TextUtils.isEmpty(item._strDynamicContent) && TextUtils.isEmpty(item._strDynamicLab)) {
            tv_dynamic_info.setVisibility(View.GONE);
        } else {
            setTextLink(tv_dynamic_info, item._strDynamicContent, item._strDynamicLab, item.get_strCallFriendAry());
        }
        // Each image is built from its thumbnail address at 45 by 45 and keeps the full-size
        // address as its real URL. With no images the grid is hidden.
        List<Image> imgs = new ArrayList<Image>();
        for (int i = 0; i < item._strDynamicImage.size(); i++) {
            Image im = new Image(item._strDynamicImage.get(i)._strDynamicThumbImageAds, 45, 45);
            im.setRealUrl(item._strDynamicImage.get(i)._strDynamicImageAds);
            imgs.add(im);
        }
        if (imgs.size() > 0) {
            ngl_phpto.setImagesData(imgs);
        } else {
            ngl_phpto.setVisibility(View.GONE);
        }
        // The row is hidden when location and phone are both empty. The location is hidden when
        // empty or equal to "不公开". The phone is always hidden in the visible branch.
        if(TextUtils.isEmpty(item.get_strUserCurrentLoc())&&TextUtils.isEmpty(item.get_strUserCurrentMob())){
            rl_dymic_loc_phone.setVisibility(View.GONE);
        }else {
            rl_dymic_loc_phone.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(item.get_strUserCurrentLoc())){
                tv_dymic_loc.setVisibility(View.GONE);
            }else if("不公开".equals(item.get_strUserCurrentLoc())){
                tv_dymic_loc.setVisibility(View.GONE);
            }else {
                tv_dymic_loc.setVisibility(View.VISIBLE);
                tv_dymic_loc.setText(item.get_strUserCurrentLoc());
            }
            tv_dymic_phone.setVisibility(View.GONE);
        }
        // Counts are shown as the server's strings. Delete and submit later parse tv_common as an
        // integer.
        tv_common.setText(item._strUserCommentNum);
        tv_zan.setText(item._strUserThumbNum);
        // Up to three thumb avatars are shown. With 0 all are hidden, with 1 the first loads
        // through ToolImageloader, with 2 the first two load through Glide, and with 3 or more the
        // first three load. Views outside the shown count are hidden.
        if (item.get_strThumbUserInfo().size() == 0) {
            iv_zan_headimg_3.setVisibility(View.GONE);
            iv_zan_headimg_2.setVisibility(View.GONE);
            iv_zan_headimg_1.setVisibility(View.GONE);
        } else if (item.get_strThumbUserInfo().size() == 1) {
            ToolImageloader.getImageLoader(getContext()).displayImage(item.get_strThumbUserInfo().get(0).get_strCtUserPhoto(), iv_zan_headimg_1, ToolImageloader.getNorOption(R.drawable.placeholder_photo));
            iv_zan_headimg_3.setVisibility(View.GONE);
            iv_zan_headimg_2.setVisibility(View.GONE);
        } else if (item.get_strThumbUserInfo().size()  == 2) {
            Glide.with(getContext())
                    .load(item.get_strThumbUserInfo().get(0).get_strCtUserPhoto())
                    .placeholder(getResources().getDrawable(R.drawable.placeholder_photo))
                    .into(iv_zan_headimg_1);
            Glide.with(getContext())
                    .load(item.get_strThumbUserInfo().get(1).get_strCtUserPhoto())
                    .placeholder(getResources().getDrawable(R.drawable.placeholder_photo))
                    .into(iv_zan_headimg_2);
            iv_zan_headimg_3.setVisibility(View.GONE);
        } else {
            Glide.with(getContext())
                    .load(item.get_strThumbUserInfo().get(0).get_strCtUserPhoto())
                    .placeholder(getResources().getDrawable(R.drawable.placeholder_photo))
                    .into(iv_zan_headimg_1);
            Glide.with(getContext())
                    .load(item.get_strThumbUserInfo().get(1).get_strCtUserPhoto())
                    .placeholder(getResources().getDrawable(R.drawable.placeholder_photo))
                    .into(iv_zan_headimg_2);
            Glide.with(getContext())
                    .load(item.get_strThumbUserInfo().get(2).get_strCtUserPhoto())
                    .placeholder(getResources().getDrawable(R.drawable.placeholder_photo))
                    .into(iv_zan_headimg_3);
        }
    }

    /**
     * Shows a loading HUD, then fetches the detail. A non-null item is stored, the HUD is
     * dismissed and message 0 is sent. A null item shows the server's info text, and a network
     * error shows a generic error.
     */
    private void getDetailData() {
        SVProgressHUD.showWithStatus(getContext(), "加载中...");
        Map<String, String> params = new HashMap<String, String>();
        params.put("", "");
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Hm_UserViewDetailsOfDynamic?strDynamicId=" + strDynamicId)
                .params(params)
                .post(new ResultCallback<DymicDatail>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showErrorWithStatus(getContext(), "出错了~~");
                    }

                    @Override
                    public void onResponse(DymicDatail mDymicDatail) {
                        if (mDymicDatail.get_dynamicdetailsItem() != null) {
                            mDymicDatailData = mDymicDatail;
                            SVProgressHUD.dismiss(getContext());
                            mHandler.sendEmptyMessage(0);
                        } else {
                            SVProgressHUD.showInfoWithStatus(getContext(), mDymicDatail.get_strInfoJson());
                        }
                    }
                });
    }


    /**
     * Fills the text view with the content as a spannable. The first strLab.length() characters
     * are colored, and every occurrence of each mentioned friend's name becomes a clickable,
     * colored link to that friend's profile. Any exception, such as a label longer than the
     * content, leaves the view's text unchanged.
     */
    public void setTextLink(TextView textView, String contentInfo, String strLab, List<HomeDymic.AtFriend> friData) {

        try {
            SpannableStringBuilder mStyle = new SpannableStringBuilder();
            mStyle.append(contentInfo);
            if (!TextUtils.isEmpty(strLab)) {
                mStyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tab_text_blue)), 0, strLab.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // After each friend's loop, atStart is -1. indexOf treats a negative start as 0, so
            // the next friend's search begins at the start of the content.
            int atStart = 0;
            for (int i = 0; i < friData.size(); i++) {
                // For content "hi @AB and @AB" and name "@AB", matches are found at 3 and 11. This
                // gives spans [3,6) and [11,14), and each match advances atStart past itself.
                while ((atStart = contentInfo.indexOf(friData.get(i)._strDynamicCallFriendName, atStart)) != -1) {
                    String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + friData.get(i).get_strDynamicCallFriendId();
                    Intent intent = new Intent(this, InvMainWebViewActivity.class);
                    intent.putExtra("mTitle", "");
                    intent.putExtra("mURL", "http://portal.example/index.php?s=/Home/Personal/index.html");
                    intent.putExtra("isGet", false);
                    intent.putExtra("isRight", false);
                    intent.putExtra("mParam", paramUid);
                    // The click span gets an intent with the viewer as uid and the friend as fid,
                    // using the same profile-page extras as the avatar clicks.
                    mStyle.setSpan(new AtFriendMyURLSpan(intent, getContext(), InvMainWebViewActivity.class, this), atStart, atStart + friData.get(i).get_strDynamicCallFriendName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    mStyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tab_text_blue)), atStart, atStart + friData.get(i).get_strDynamicCallFriendName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    atStart += friData.get(i).get_strDynamicCallFriendName().length();

                }

            }

            textView.setText(mStyle);
            // Without LinkMovementMethod the clickable spans would not receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Treats a jump of more than keyHeight in the input bar's bottom edge as the keyboard closing.
     * It then hides the keyboard, resets the reply target to the author and restores the plain
     * comment hint.
     */
    class LayoutChangeLisenter implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // 布局底部下移超过 keyHeight，认为软键盘已收起，恢复为评论动态
            if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                KeyBoardUtils.dismissSoftKeyboard(InvDymicDetailActivity.this);
                strDyReciveUserId = mDymicDatailData.get_dynamicdetailsItem().get_strUserPushId();
                et_common.setHint("评论");
                et_common.setHintTextColor(getResources().getColor(R.color.background));
                et_common.setFocusable(true);
                et_common.setFocusableInTouchMode(true);
                et_common.requestFocus();
            }
        }
    }


    /**
     * Toggles the viewer's thumb on one comment row and updates the row's stored state and label
     * before the server answers.
     */
    private class CommentZan implements View.OnClickListener {
        private TextView textView;
        private int position;

        public CommentZan(TextView textView, int position) {
            this.textView = textView;
            this.position = position;

        }

        @Override
        public void onClick(View v) {

            CommonModel.DynamiccommentItemEntity comment = (CommonModel.DynamiccommentItemEntity) v.getTag();
            int zanNum = Integer.parseInt(comment.strUserThumbNum);
            // A thumb is removed only when the count is above zero and the row is marked as
            // thumbed. Otherwise one is added. For example, "3" and thumbed leads to cancleZan and
            // the label "赞(2)". "0" leads to zan and the label "已赞(1)".
            if (zanNum > 0 & comment.bIsThumbStatus) {
                cancleZan(comment.strCtCommentId);
                zanNum--;
                // State is written to commonItems at the captured position. A later rebind then
                // shows the new count.
                commonItems.get(position).bIsThumbStatus = false;
                commonItems.get(position).strUserThumbNum=String.valueOf(zanNum);
                textView.setText("赞(" + zanNum + ")");
            } else {
                zan(comment.strCtCommentId);
                zanNum++;
                commonItems.get(position).bIsThumbStatus = true;
                commonItems.get(position).strUserThumbNum=String.valueOf(zanNum);
                textView.setText("已赞(" + zanNum + ")");
            }
        }
    }

}
