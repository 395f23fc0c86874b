/*
 * Shows the signed-in user's comment notifications as a paged, pull-to-refresh list. The layout is
 * set up in initView, and doBusiness loads the first page and wires refresh and load-more. getData
 * asks the service for one page and fills the shared mList. Each outcome ends by sending message 0
 * to mHandler, which stops both indicators and tells the adapter to redraw. Each row shows the
 * commenter, the comment (marked as a reply when a recipient is named) and a preview of the
 * dynamic being commented on.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.home.AtFriendMyURLSpan;
import com.quarevio.lbjhinvestment.fragment.message.model.AttenMeModel;
import com.quarevio.lbjhinvestment.fragment.message.model.CommentsModel;
import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.investment.invdymic.InvDymicDetailActivity;
import com.quarevio.lbjhinvestment.utils.Dates;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentActivity extends BaseActivity {
    private ListView lv_list;
    private RefreshLayout rl_refresh;
    /**
     * Sent as iPageSize with every request, so each page asks the service for up to 10 entries.
     */
    private int IPAGESIZE=10;
    /**
     * The next page to request, starting at 1; getData moves it forward after it accepts a page,
     * and pull-to-refresh sets it back to 1.
     */
    private int IPAGEINDEX=1;
    private AttentionMeAdapter attentionMeAdapter;
    /**
     * Backing list for the adapter, changed only in the network callback; the adapter is told to
     * redraw through mHandler.
     */
    private List<CommentsModel.CtCommentFriendInfoAryEntity> mList = new ArrayList<CommentsModel.CtCommentFriendInfoAryEntity>();
    @Override
    public int bindLayout() {
        return R.layout.message_top_head_list;
    }

    @Override
    public void initView(View view) {
        setTitle("评论");
        setIsshowLeftImgBtn(true);
        SystemStatesBarUtils.setTopViewHeightColor(this,view.findViewById(R.id.view_topview),0);
        rl_refresh = (RefreshLayout) view.findViewById(R.id.rl_refresh);
        lv_list = (ListView) view.findViewById(R.id.lv_list);
        attentionMeAdapter = new AttentionMeAdapter(getContext(), mList);
        lv_list.setAdapter(attentionMeAdapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CommentActivity.this, InvDymicDetailActivity.class);
                // position is used directly as an index into mList, so the detail screen gets the
                // dynamic id of the tapped row.
                intent.putExtra("strDynamicId",mList.get(position).getStrdynamicId());
                startActivity(intent);
            }
        });


    }

    @Override
    public void doBusiness(Context mContext) {
        // Loads the first page right away; the listeners below handle later refreshes and
        // load-more.
        getData();
        rl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before fetching so the response handler treats the result as page 1 and
                // replaces the list instead of appending.
                IPAGEINDEX = 1;
                getData();
            }
        });
        rl_refresh.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // No reset here: it requests whatever page IPAGEINDEX already points to after the
                // previous successful load.
                getData();
            }
        });
    }

    // Stops the refresh/load indicators and redraws the list
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every path in getData sends what 0, so a finished request always clears whichever
            // indicator is showing, even after an error.
            if (msg.what == 0) {
                if (rl_refresh.isRefreshing()) {
                    rl_refresh.setRefreshing(false);
                }
                if (rl_refresh.isLoadMore()) {
                    rl_refresh.setLoading(false);
                }
                attentionMeAdapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * Builds the request from the stored user id "UID" (empty string if none is stored) plus the
     * current page size and index, then posts it. The callback updates mList and IPAGEINDEX and
     * then sends message 0 to mHandler.
     */
    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("", "");
        Log.e("@","http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_GetUserCommentFrdInfoList?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&iPageSize=" + IPAGESIZE + "&iPageIndex=" + IPAGEINDEX);
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_GetUserCommentFrdInfoList?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&iPageSize=" + IPAGESIZE + "&iPageIndex=" + IPAGEINDEX)
                .params(map)
                .post(new ResultCallback<CommentsModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToolToast.showShort("数据获取失败");
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(CommentsModel o) {
                        // Only a result code of 0 with a non-null array changes the list; any
                        // other response just stops the indicators.
                        if (o.getICode() == 0) {
                            if (o.get_CtCommentFriendInfoAry() != null) {
                                // An empty first page clears old rows, so a refresh that finds
                                // nothing leaves an empty list, and the index stays at 1.
                                if (IPAGEINDEX == 1 && o.get_CtCommentFriendInfoAry().size() == 0) {
                                    mList.clear();
                                    SVProgressHUD.dismiss(getContext());
                                } else {
                                    // Otherwise page 1 replaces the list and later pages are
                                    // appended. The index moves on even when a later page is
                                    // empty. For example, after page 1 returns 10 items IPAGEINDEX
                                    // becomes 2, and the next load-more requests page 2.
                                    if (IPAGEINDEX == 1) {
                                        mList.clear();
                                    }
                                    IPAGEINDEX++;
                                    mList.addAll(o.get_CtCommentFriendInfoAry());
                                }
                                mHandler.sendEmptyMessage(0);
                            } else {
                                mHandler.sendEmptyMessage(0);
                            }
                        } else {
                            mHandler.sendEmptyMessage(0);
                        }
                    }
                });
    }
    /**
     * Binds each comment entry to R.layout.item_message_zancomments rows; setTextLink is a
     * separate helper for linking friend names inside a text.
     */
    public class AttentionMeAdapter extends CommonAdapter<CommentsModel.CtCommentFriendInfoAryEntity> {

        public AttentionMeAdapter(Context context, List<CommentsModel.CtCommentFriendInfoAryEntity> datas) {
            super(context, datas);
        }

        @Override
        public void convert(ViewHolder holder, final CommentsModel.CtCommentFriendInfoAryEntity o, int mPosition) {
            // The sender avatar URL comes from getStrSendUserLogon; a placeholder drawable is used
            // while it loads.
            ToolImageloader.getImageLoader(mContext).displayImage(o.getStrSendUserLogon(), (ImageView) holder.getView(R.id.iv_head_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
            holder.setText(R.id.tv_name, o.getStrSendUserName());
            holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the sender's profile page in the web view activity, passing the
                    // current uid and the sender's id as fid in mParam.
                    String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + o.getStrSendUserId();
                    Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                    intent.putExtra("mTitle", "");
                    intent.putExtra("mURL", "http://personal.example/index.php?s=/Home/Personal/index.html");
                    intent.putExtra("isGet", false);
                    intent.putExtra("isRight", false);
                    intent.putExtra("mParam", paramUid);
                    startActivity(intent);
                }
            });
            holder.setText(R.id.tv_time, Dates.timeLogic(o.getStrSendUserTime()));
            holder.setText(R.id.tv_phone, o.getStrSendUserMob());
            // With no recipient name, the comment is shown as plain text; otherwise it is prefixed
            // with "回复" and the recipient's name, and the name is made clickable.
            if (TextUtils.isEmpty(o.getStrRecvUserName())) {
                holder.setText(R.id.tv_info, o.getStrUserCommnent());
            } else {
                SpannableStringBuilder style = new SpannableStringBuilder();
                style.append("回复");
                // nStart and nEnd bracket only the recipient's name. For a name "Li", "回复" is 2
                // chars, so the span covers 2 to 4, and " : comment" is added after it.
                int nStart = style.length();
                style.append(o.getStrRecvUserName());
                int nEnd = style.length();
                style.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(getResources().getColor(R.color.kingcolor));
                        ds.setUnderlineText(false);
                    }
                    @Override
                    public void onClick(View widget) {
                        // Same profile launch as for the sender, but fid is the recipient's id.
                        String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + o.getStrRecvUserId();
                        Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                        intent.putExtra("mTitle", "");
                        intent.putExtra("mURL", "http://personal.example/index.php?s=/Home/Personal/index.html");
                        intent.putExtra("isGet", false);
                        intent.putExtra("isRight", false);
                        intent.putExtra("mParam", paramUid);
                        startActivity(intent);
                    }
                }, nStart, nEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Appended after the clickable span is set; SPAN_EXCLUSIVE_EXCLUSIVE keeps this
                // text out of the span.
                style.append(" : ").append(o.getStrUserCommnent());
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tab_text_blue)), nStart, nEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextView textView = (TextView) holder.getConvertView().findViewById(R.id.tv_info);
                textView.setText(style);
                // Without LinkMovementMethod the TextView would not pass touches to the
                // ClickableSpan, so the name could not be tapped.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            holder.setText(R.id.tv_dymic_name, o.getStrdynamicUserName());
            String dymicInfo = o.getStrdynamiccmt();
            String imgUrl=o.getStrdynamicUserPhoto();
            // When the dynamic has images, the first image replaces the author's photo as the
            // thumbnail and the preview text gets a "[图片] " prefix.
            if (o.get_strDynamicImage().size() > 0) {
                imgUrl=o.get_strDynamicImage().get(0).get_strDynamicImageAds();
                dymicInfo = "[图片] " + o.getStrdynamiccmt();
            }
            ToolImageloader.getImageLoader(mContext).displayImage(imgUrl, (ImageView) holder.getView(R.id.iv_img), ToolImageloader.getNorOption(R.drawable.placeholder_photo));
            holder.setText(R.id.tv_dymic_info, dymicInfo);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_message_zancomments;
        }
        /**
         * Colors the first strLab.length() chars of contentInfo and turns each occurrence of every
         * friend name into a profile link. Any exception is caught and printed, and the TextView
         * text is then left unchanged.
         */
        public void setTextLink(TextView textView, String contentInfo, String strLab, List<AttenMeModel.CtCallFitFriendInfoAryEntity.StrCallFriendAryEntity> friData) {
            try {
                SpannableStringBuilder mStyle = new SpannableStringBuilder();
                mStyle.append(contentInfo);
                if (!TextUtils.isEmpty(strLab)) {
                    mStyle.setSpan(new ForegroundColorSpan(Color.argb(255, 73, 117, 205)), 0, strLab.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // atStart is not reset per friend. After a friend's loop ends it holds -1, and
                // indexOf treats a negative start as 0, so each friend's search starts from the
                // start of the text.
                int atStart = 0;
                for (int i = 0; i < friData.size(); i++) {
                    // Finds every occurrence in turn. For "@Ann hi @Ann" and name "@Ann", matches
                    // are found at 0 and then 8; atStart becomes 4, then 12, then -1.
                    while ((atStart = contentInfo.indexOf(friData.get(i).get_strDynamicCallFriendName(), atStart)) != -1) {
                        String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + friData.get(i).get_strDynamicCallFriendId();
                        Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                        intent.putExtra("mTitle", "");
                        intent.putExtra("mURL", "http://personal.example/index.php?s=/Home/Personal/index.html");
                        intent.putExtra("isGet", false);
                        intent.putExtra("isRight", false);
                        intent.putExtra("mParam", paramUid);
                        // The link span carries a prepared intent for that friend's profile, with
                        // the current uid and the friend's id as fid.
                        mStyle.setSpan(new AtFriendMyURLSpan(intent, getContext(), InvMainWebViewActivity.class,CommentActivity.this), atStart, atStart + friData.get(i).get_strDynamicCallFriendName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mStyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tab_text_blue)), atStart, atStart + friData.get(i).get_strDynamicCallFriendName().length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Moves the search past this match so the next indexOf finds a later
                        // occurrence and does not match the same one again.
                        atStart += friData.get(i).get_strDynamicCallFriendName().length();
                    }
                }
                textView.setText(mStyle);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
