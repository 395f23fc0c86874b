/*
 * Shows a paged, pull-to-refresh feed of posts. Each row shows the author, the post text with its
 * label and mentioned friends highlighted, an image grid, counts, up to three liker names and up
 * to four comments. getData posts a request for page mLoadPage, and its callback replaces or
 * extends the shared list _ctdynamicitemary, advances the page and messages the handler. The
 * handler builds the adapter on its first message and refreshes it on later ones. Tapping a like
 * count changes the local like state and list at once, then reports it to the server through
 * setZan. A broadcast receiver, registered in doBusiness and unregistered in onDestroy, reloads
 * the feed from page one.
 */
package com.quarevio.lbjhinvestment.investment.invdymic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.GlobalApplication;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.home.AtFriendMyURLSpan;
import com.quarevio.lbjhinvestment.fragment.home.model.HomeDymic;
import com.quarevio.lbjhinvestment.fragment.home.model.ZanModel;
import com.quarevio.lbjhinvestment.fragment.home.release.DynamicActivity;
import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.Dates;
import com.quarevio.lbjhinvestment.utils.ListViewAutoHight;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.quarevio.lbjhinvestment.utils.ToolNetwork;
import com.quarevio.lbjhinvestment.weight.NineGridlayout;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.ralvitia.emoji.EmojiconTextView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity hosting the post feed; it listens for clicks itself, both for the title bar's right
 * button and for every row's like counter, and onClick tells them apart by view id.
 */
public class InvDymicCirActivity extends BaseActivity implements View.OnClickListener {

    private ListView lv_dymic_listview;
    private RelativeLayout loadView;
    private RefreshLayout refresh_lly;
    private CommonAdapter commAdapter;
    /**
     * Backing list shared by the row adapter, getData's callback and onClick; a row's position in
     * it is stored as the like counter's tag, so onClick relies on positions matching this list.
     */
    private List<HomeDymic.DynamicItem> _ctdynamicitemary;
    /**
     * Page size sent as iPageSize on every feed request.
     */
    private final int IPAGESIZE = 10;
    /**
     * Index of the next page to request; reset to 1 for a refresh and advanced by getData's
     * callback after each accepted page, so a load-more call asks for the page after the last one
     * received.
     */
    private int mLoadPage = 1;
    /**
     * True until the handler's first message, which is when the adapter is created instead of
     * refreshed.
     */
    private boolean isFirstLoad = true;
    /**
     * Static reference to the latest constructed instance, set in the constructor and handed out
     * by getHomeFragmentInstance.
     */
    private static InvDymicCirActivity homeFragment;

    // 这里唯一的作用通过homeFragment对象开放更新和加载的相关方法
    public static InvDymicCirActivity getHomeFragmentInstance() {
        // Returns whichever instance was constructed last, or null if none has been constructed
        // yet.
        return homeFragment;
    }

    /**
     * Receives message 0 from getData's callbacks, both on success and on failure, so the pull and
     * load-more spinners always stop before the list is updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (refresh_lly.isRefreshing()) {
                    refresh_lly.setRefreshing(false);
                }
                if (refresh_lly.isLoadMore()) {
                    refresh_lly.setLoading(false);
                }
                // The first message builds the adapter over the already filled list; every later
                // message only re-attaches or refreshes that adapter.
                if (isFirstLoad) {
                    isFirstLoad = false;
                    initListView();
                } else {
                    // getData's success path increments mLoadPage before sending, so after a
                    // successful page-1 load this reads 2 and the adapter is only notified; it
                    // still reads 1 only when page 1 failed or returned a nonzero code, and then
                    // the adapter is set again.
                    if (mLoadPage == 1) {
                        lv_dymic_listview.setAdapter(commAdapter);
                    } else {
                        commAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    public InvDymicCirActivity() {
        //记录下homeFragment对象
        homeFragment = this;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Configures the title bar with a back button and a right image button whose clicks go to this
     * activity's onClick. It also looks up the list, loading overlay and refresh layout.
     */
    @Override
    public void initView(View view) {
        setTitle("交流圈");
        setIsshowLeftImgBtn(true);
        setRightImgBtnImageRes(R.drawable.icon_add_project_image, this);
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        lv_dymic_listview = (ListView) view.findViewById(R.id.lv_dymic_listview);
        loadView = (RelativeLayout) view.findViewById(R.id.loadView);
        refresh_lly = (RefreshLayout) view.findViewById(R.id.refresh_lly);
        // Created here, before doBusiness triggers the first getData, so the response callback
        // always has a list to clear or append to.
        _ctdynamicitemary = new ArrayList<>();
    }

    /**
     * Creates the row adapter over _ctdynamicitemary and attaches it; it is called once, from the
     * handler's first message, and later changes reach the screen through notifyDataSetChanged on
     * the same adapter.
     */
    private void initListView() {
        commAdapter = new CommonAdapter<HomeDymic.DynamicItem>(getContext(), _ctdynamicitemary) {
            @Override
            public void convert(ViewHolder holder, final HomeDymic.DynamicItem o, final int position) {
                // Row clicks open the detail screen for the post at this position; the bounds
                // check guards against a click arriving after a refresh has shrunk or cleared the
                // list.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position >= 0 && position <= _ctdynamicitemary.size() - 1) {
                            Intent intent = new Intent(InvDymicCirActivity.this, InvDymicDetailActivity.class);
                            intent.putExtra("strDynamicId", _ctdynamicitemary.get(position)._strUserDynamicId);
                            startActivity(intent);
                        }
                    }
                });
                ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
                iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The web page receives the current user's id from preferences as uid and
                        // the poster's id as fid, passed as the mParam body with isGet false.
                        String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + o._strUserPushId;
                        Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                        intent.putExtra("mTitle", "");
                        intent.putExtra("mURL", "http://app.example/index.php?s=/Home/Personal/index.html");
                        intent.putExtra("isGet", false);
                        intent.putExtra("isRight", false);
                        intent.putExtra("mParam", paramUid);
                        startActivity(intent);
                    }
                });
                ToolImageloader.ToolDisplayImage(getContext(), o._strUserPhoto, iv_head, R.drawable.mephoto);
                // The verification badge is shown only when the author's certification flag is
                // true.
                holder.getView(R.id.iv_icon_vip).setVisibility(o._strUserCertificStatus ? View.VISIBLE : View.GONE);
                holder.setText(R.id.tv_name, o._strUserName);

                holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + o._strUserPushId;
                        Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                        intent.putExtra("mTitle", "");
                        intent.putExtra("mURL", "http://app.example/index.php?s=/Home/Personal/index.html");
                        intent.putExtra("isGet", false);
                        intent.putExtra("isRight", false);
                        intent.putExtra("mParam", paramUid);
                        startActivity(intent);
                    }
                });
                holder.setText(R.id.tv_name_late, o._strUserRule + "/" + o._strUserLoc);
                holder.setText(R.id.tv_name_next, o._strUserCommpany + "  " + o._strUserPost);
                final EmojiconTextView tv = (EmojiconTextView) holder.getView(R.id.tv_dynamic_info);
                // Rows are recycled, so the text is cleared first; an empty post body hides the
                // view, otherwise setTextLink fills it with spans.
                tv.setText("");
                if (TextUtils.isEmpty(o._strDynamicContent)) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setVisibility(View.VISIBLE);
                    // Clicks on the body text open the same detail screen as a row click, with the
                    // same position check.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (position >= 0 && position <= _ctdynamicitemary.size() - 1) {
                                Intent intent = new Intent(InvDymicCirActivity.this, InvDymicDetailActivity.class);
                                intent.putExtra("strDynamicId", _ctdynamicitemary.get(position)._strUserDynamicId);
                                startActivity(intent);
                            }
                        }
                    });
                    // Applies label coloring and a clickable span for each mentioned friend; if
                    // setTextLink throws, the view keeps the empty text set above.
                    setTextLink(tv, o._strDynamicContent, o._strDynamicLab, o.get_strCallFriendAry());
                }
                NineGridlayout ngl_phpto = (NineGridlayout) holder.getView(R.id.ngl_phpto);
                // Builds one grid entry per image: the thumbnail address with a 45 by 45 size,
                // plus the full-size address set as the real URL.
                List<com.quarevio.lbjhinvestment.weight.Image> imgs = new ArrayList<>();
                for (int i = 0; i < o.get_strDynamicImage().size(); i++) {
                    com.quarevio.lbjhinvestment.weight.Image im = new com.quarevio.lbjhinvestment.weight.Image(o.get_strDynamicImage().get(i).get_strDynamicThumbImageAds(), 45, 45);
                    im.setRealUrl(o.get_strDynamicImage().get(i).get_strDynamicImageAds());
                    // Logs both image addresses only for the first row, so the log is not flooded
                    // while scrolling.
                    if (position == 0) {
                        ToolLog.d("123456..压缩----->", o.get_strDynamicImage().get(i).get_strDynamicThumbImageAds());
                        ToolLog.d("123456..未压缩----->>", o.get_strDynamicImage().get(i).get_strDynamicImageAds());
                    }
                    imgs.add(im);
                }
                ngl_phpto.setImagesData(imgs);

                holder.setText(R.id.tv_time, Dates.timeLogic(o.get_strUserPushTime()));
                // When the count string is exactly "0" a fixed word replaces the number; the
                // comment count below uses the same rule.
                holder.setText(R.id.tv_zan, "0".equals(o._strUserThumbNum) ? "赞" : o._strUserThumbNum);
                // The row position is stored as the like counter's tag; onClick reads it back to
                // find the item to toggle.
                holder.getView(R.id.tv_zan).setTag(position);
                holder.setText(R.id.tv_common, "0".equals(o._strUserCommentNum) ? "评论" : o._strUserCommentNum);
                holder.setText(R.id.tv_zhuan, o._strForwardNum);
                // 点赞信息
                TextView tv_zan = (TextView) holder.getView(R.id.tv_zan);
                tv_zan.setOnClickListener(InvDymicCirActivity.this);
                // The like icon reflects the item's liked flag; bounds must be set explicitly
                // because setCompoundDrawables uses the drawable's own bounds.
                Drawable drawable = getResources().getDrawable(o.is_bIsThumbStatus() ? R.drawable.goodon : R.drawable.good);
                assert drawable != null;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_zan.setCompoundDrawables(drawable, null, null, null);
                // Chooses one of four layouts. When both lists are non-null and empty, the block
                // is hidden. When both are non-empty, likes and comments are shown. When there are
                // no likes, only comments are shown. Otherwise, only likes are shown. For example,
                // two likers and zero comments skip the first three tests and land in the
                // likes-only branch.
                if (o.get_strThumbUserNameInfo() != null && o.get_strThumbUserNameInfo().size() == 0 && o.getDynamiccommentinfoItem() != null && o.getDynamiccommentinfoItem().size() == 0) {
                    holder.getView(R.id.ll_common_content).setVisibility(View.GONE);
                    TextView textView = (TextView) holder.getView(R.id.tv_common);
                    Drawable drawablesLeft = mContext.getResources().getDrawable(R.drawable.common);
                    assert drawablesLeft != null;
                    drawablesLeft.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawablesLeft, null, null, null);
                } else if (!(o.get_strThumbUserNameInfo().size() == 0 || o.getDynamiccommentinfoItem().size() == 0)) {
                    holder.getView(R.id.ll_common_content).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_zan_content).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_common_only).setVisibility(View.VISIBLE);
                    TextView textView = (TextView) holder.getView(R.id.tv_common);
                    Drawable drawablesLeft = mContext.getResources().getDrawable(R.drawable.common);
                    assert drawablesLeft != null;
                    drawablesLeft.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // A second drawable is placed below the comment count in the layouts that show
                    // comments.
                    Drawable drawablesBottom = mContext.getResources().getDrawable(R.drawable.icon_sanjiao);
                    assert drawablesBottom != null;
                    drawablesBottom.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawablesLeft, null, null, drawablesBottom);


                    TextView view = (TextView) holder.getView(R.id.tv_zan);
                    String znaName1 = "";
                    String znaName2 = "";
                    String znaName3 = "";
                    // Copies at most the first three liker names; unused slots stay empty strings
                    // but are never appended, because the size checks below pick the matching
                    // form.
                    for (int i = 0; i < (o.get_strThumbUserNameInfo().size() > 3 ? 3 : o.get_strThumbUserNameInfo().size()); i++) {
                        if (i == 0) {
                            znaName1 = o.get_strThumbUserNameInfo().get(i)._strCtUserName;
                        } else if (i == 1) {
                            znaName2 = o.get_strThumbUserNameInfo().get(i)._strCtUserName;
                        } else {
                            znaName3 = o.get_strThumbUserNameInfo().get(i)._strCtUserName;
                        }
                    }
                    // nStart is set after the names, so the black span covers the suffix, not the
                    // names. With five likers the text is "A,B,C...等5人觉得很赞" and black starts right
                    // after C. With one liker only the closing phrase is black.
                    SpannableStringBuilder style = new SpannableStringBuilder();
                    int nStart = 0;
                    int nEnd;
                    if (o.get_strThumbUserNameInfo().size() == 1) {
                        style.append(znaName1);
                        nStart = style.length();
                    } else if (o.get_strThumbUserNameInfo().size() == 2) {
                        style.append(znaName1).append(",").append(znaName2);
                        nStart = style.length();
                    } else if (o.get_strThumbUserNameInfo().size() == 3) {
                        style.append(znaName1).append(",").append(znaName2).append(",").append(znaName3);
                        nStart = style.length();
                    } else if (o.get_strThumbUserNameInfo().size() > 3) {
                        style.append(znaName1).append(",").append(znaName2).append(",").append(znaName3);
                        nStart = style.length();
                        style.append("...等").append(String.valueOf(o.get_strThumbUserNameInfo().size())).append("人");
                    }
                    style.append("觉得很赞");
                    nEnd = style.length();
                    style.setSpan(new ForegroundColorSpan
                            (getResources().getColor(R.color.black)), nStart, nEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) holder.getView(R.id.tv_zan_persons)).setText(style);
                    // Only the first four comments are copied into the nested list, whatever the
                    // post's total.
                    ListView listView = (ListView) holder.getView(R.id.lv_common);
                    List<HomeDymic.CommentinfoItem> dynamiccommentinfoItemList = new ArrayList<>();
                    for (int i = 0; i < (o.getDynamiccommentinfoItem().size() > 4 ? 4 : o.getDynamiccommentinfoItem().size()); i++) {
                        dynamiccommentinfoItemList.add(o.getDynamiccommentinfoItem().get(i));
                    }
                    listView.setAdapter(new CommonAdapter<HomeDymic.CommentinfoItem>(getContext(), dynamiccommentinfoItemList) {
                        @Override
                        public void convert(ViewHolder holder, final HomeDymic.CommentinfoItem commentinfoItem, int position) {
                            // Builds one comment line. The sender's name is always clickable and
                            // opens that user's page. Flags "0" and "1" add a colon and the text.
                            // Flag "3" adds a reply word, the clickable recipient and the text.
                            // Any other flag adds the recipient between two connecting words
                            // before the text.
                            SpannableStringBuilder style = new SpannableStringBuilder();
                            int nStart = 0;
                            int nEnd;
                            String ctfromuser_name = commentinfoItem.getStrCtFromUser();
                            style.append(ctfromuser_name);
                            nEnd = style.length();
                            // 设置部分文字点击事件 6381a4
                            style.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setColor(getResources().getColor(R.color.color_6381a4));
                                    ds.setUnderlineText(false); //去除超链接的下划线
                                }

                                @Override
                                public void onClick(View widget) {
                                    // The clicked span opens the personal page with fid set to the
                                    // comment author's id.
                                    String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + commentinfoItem.strCtFromUserId;
                                    Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                                    intent.putExtra("mTitle", "");
                                    intent.putExtra("mURL", "http://app.example/index.php?s=/Home/Personal/index.html");
                                    intent.putExtra("isGet", false);
                                    intent.putExtra("isRight", false);
                                    intent.putExtra("mParam", paramUid);
                                    startActivity(intent);
                                }
                            }, nStart, nEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // For flags "0" and "1", nStart stays 0 and nEnd stays at the sender
                            // name's end, so the closing color span marks the sender name.
                            if ("1".equals(commentinfoItem.getStrCtDisFlag()) || "0".equals(commentinfoItem.getStrCtDisFlag())) {
                                style.append(":").append(commentinfoItem.getStrCtDisCommen());
                            } else if ("3".equals(commentinfoItem.getStrCtDisFlag())) {
                                style.append("回复");
                                // nStart and nEnd are moved onto the recipient name, so both the
                                // clickable span and the closing color span cover that name, not
                                // the sender.
                                nStart = style.length();
                                style.append(commentinfoItem.getStrCtToUser());
                                nEnd = style.length();
                                // 设置部分文字点击事件 6381a4
                                style.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(getResources().getColor(R.color.color_6381a4));
                                        ds.setUnderlineText(false); //去除超链接的下划线
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + commentinfoItem.getStrCtToUserId();
                                        Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                                        intent.putExtra("mTitle", "");
                                        intent.putExtra("mURL", "http://app.example/index.php?s=/Home/Personal/index.html");
                                        intent.putExtra("isGet", false);
                                        intent.putExtra("isRight", false);
                                        intent.putExtra("mParam", paramUid);
                                        startActivity(intent);
                                    }
                                }, nStart, nEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                style.append(": ").append(commentinfoItem.getStrCtDisCommen());
                            } else {
                                style.append("对");
                                nStart = style.length();
                                style.append(commentinfoItem.getStrCtToUser());
                                nEnd = style.length();
                                // 设置部分文字点击事件 6381a4
                                style.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(getResources().getColor(R.color.color_6381a4));
                                        ds.setUnderlineText(false); //去除超链接的下划线
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + commentinfoItem.getStrCtToUserId();
                                        Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                                        intent.putExtra("mTitle", "");
                                        intent.putExtra("mURL", "http://app.example/index.php?s=/Home/Personal/index.html");
                                        intent.putExtra("isGet", false);
                                        intent.putExtra("isRight", false);
                                        intent.putExtra("mParam", paramUid);
                                        startActivity(intent);
                                    }
                                }, nStart, nEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                style.append("说: ").append(commentinfoItem.getStrCtDisCommen());
                            }
                            // Colors whichever range nStart to nEnd last held: the sender name for
                            // plain comments, the recipient name otherwise.
                            style.setSpan(new ForegroundColorSpan
                                    (getResources().getColor(R.color.color_6381a4)), nStart, nEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            TextView textView = (TextView) holder.getConvertView().findViewById(R.id.tv_common_text);
                            textView.setText(style);
                            // LinkMovementMethod is required for the ClickableSpans in the line to
                            // receive taps.
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            // Shows the trailing spacer only under the last displayed comment,
                            // whose index is min(total, 4) minus one; with six comments, four are
                            // shown and the spacer appears under index 3.
                            if (position == ((o.getDynamiccommentinfoItem().size() > 4 ? 4 : o.getDynamiccommentinfoItem().size()) - 1)) {
                                holder.getView(R.id.view_trans).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.view_trans).setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public int getItemLayoutId() {
                            return R.layout.item_common_text;
                        }
                    });
                    // Sizes the nested ListView to fit all its rows, since a list inside a list
                    // row would otherwise not show its full height.
                    ListViewAutoHight.setListViewHeightBasedOnChildren(listView);
                } else if (o.get_strThumbUserNameInfo().size() == 0) {
                    TextView textView = (TextView) holder.getView(R.id.tv_common);
                    Drawable drawablesLeft = mContext.getResources().getDrawable(R.drawable.common);
                    assert drawablesLeft != null;
                    drawablesLeft.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    Drawable drawablesBottom = mContext.getResources().getDrawable(R.drawable.icon_sanjiao);
                    assert drawablesBottom != null;
                    drawablesBottom.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawablesLeft, null, null, drawablesBottom);
                    holder.getView(R.id.ll_common_content).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_common_only).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_zan_content).setVisibility(View.GONE);
                    ListView listView = (ListView) holder.getView(R.id.lv_common);
                    List<HomeDymic.CommentinfoItem> dynamiccommentinfoItemList = new ArrayList<>();
                    for (int i = 0; i < (o.getDynamiccommentinfoItem().size() > 4 ? 4 : o.getDynamiccommentinfoItem().size()); i++) {
                        dynamiccommentinfoItemList.add(o.getDynamiccommentinfoItem().get(i));
                    }
                    listView.setAdapter(new CommonAdapter<HomeDymic.CommentinfoItem>(getContext(), dynamiccommentinfoItemList) {
                        @Override
                        public void convert(ViewHolder holder, final HomeDymic.CommentinfoItem commentinfoItem, int position) {
                            SpannableStringBuilder style = new SpannableStringBuilder();
                            int nStart = 0;
                            int nEnd;
                            String ctfromuser_name = commentinfoItem.getStrCtFromUser();
                            style.append(ctfromuser_name);
                            nEnd = style.length();
                            // 设置部分文字点击事件 6381a4
                            style.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setColor(getResources().getColor(R.color.color_6381a4));
                                    ds.setUnderlineText(false); //去除超链接的下划线
                                }

                                @Override
                                public void onClick(View widget) {
                                    String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + commentinfoItem.strCtFromUserId;
                                    Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                                    intent.putExtra("mTitle", "");
                                    intent.putExtra("mURL", "http://app.example/index.php?s=/Home/Personal/index.html");
                                    intent.putExtra("isGet", false);
                                    intent.putExtra("isRight", false);
                                    intent.putExtra("mParam", paramUid);
                                    startActivity(intent);
                                }
                            }, nStart, nEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Extra debug log emitted only for comments whose sender name equals
                            // one literal value.
                            if ("tester".equals(commentinfoItem.getStrCtFromUser())) {
                                ToolLog.d("AAA111", "我---:" + commentinfoItem.getStrCtFromUser() + "\n你---:" + commentinfoItem.getStrCtToUser());
                            }
                            if ("1".equals(commentinfoItem.getStrCtDisFlag()) || "0".equals(commentinfoItem.getStrCtDisFlag())) {
                                style.append(":").append(commentinfoItem.getStrCtDisCommen());
                            } else if ("3".equals(commentinfoItem.getStrCtDisFlag())) {
                                style.append("回复");
                                nStart = style.length();
                                style.append(commentinfoItem.getStrCtToUser());
                                nEnd = style.length();
                                // 设置部分文字点击事件 6381a4
                                style.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(getResources().getColor(R.color.color_6381a4));
                                        ds.setUnderlineText(false); //去除超链接的下划线
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + commentinfoItem.getStrCtToUserId();
                                        Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                                        intent.putExtra("mTitle", "");
                                        intent.putExtra("mURL", "http://app.example/index.php?s=/Home/Personal/index.html");
                                        intent.putExtra("isGet", false);
                                        intent.putExtra("isRight", false);
                                        intent.putExtra("mParam", paramUid);
                                        startActivity(intent);
                                    }
                                }, nStart, nEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                style.append(": ").append(commentinfoItem.getStrCtDisCommen());
                            } else {
                                style.append("对");
                                nStart = style.length();
                                style.append(commentinfoItem.getStrCtToUser());
                                nEnd = style.length();
                                // 设置部分文字点击事件 6381a4
                                style.setSpan(new ClickableSpan() {
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(getResources().getColor(R.color.color_6381a4));
                                        ds.setUnderlineText(false); //去除超链接的下划线
                                    }

                                    @Override
                                    public void onClick(View widget) {
                                        String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + commentinfoItem.getStrCtToUserId();
                                        Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                                        intent.putExtra("mTitle", "");
                                        intent.putExtra("mURL", "http://app.example/index.php?s=/Home/Personal/index.html");
                                        intent.putExtra("isGet", false);
                                        intent.putExtra("isRight", false);
                                        intent.putExtra("mParam", paramUid);
                                        startActivity(intent);
                                    }
                                }, nStart, nEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                style.append("说: ").append(commentinfoItem.getStrCtDisCommen());
                            }
                            style.setSpan(new ForegroundColorSpan
                                    (getResources().getColor(R.color.color_6381a4)), nStart, nEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            TextView textView = (TextView) holder.getConvertView().findViewById(R.id.tv_common_text);
                            textView.setText(style);
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            if (position == ((o.getDynamiccommentinfoItem().size() > 4 ? 4 : o.getDynamiccommentinfoItem().size()) - 1)) {
                                holder.getView(R.id.view_trans).setVisibility(View.VISIBLE);
                            } else {
                                holder.getView(R.id.view_trans).setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public int getItemLayoutId() {
                            return R.layout.item_common_text;
                        }
                    });
                    ListViewAutoHight.setListViewHeightBasedOnChildren(listView);
                } else {
                    TextView textView = (TextView) holder.getView(R.id.tv_common);
                    Drawable drawablesLeft = mContext.getResources().getDrawable(R.drawable.common);
                    assert drawablesLeft != null;
                    drawablesLeft.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawablesLeft, null, null, null);
                    holder.getView(R.id.ll_common_content).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_zan_content).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_common_only).setVisibility(View.GONE);
                    TextView view = (TextView) holder.getView(R.id.tv_zan);
                    String znaName1 = "";
                    String znaName2 = "";
                    String znaName3 = "";
                    for (int i = 0; i < (o.get_strThumbUserNameInfo().size() > 3 ? 3 : o.get_strThumbUserNameInfo().size()); i++) {
                        if (i == 0) {
                            znaName1 = o.get_strThumbUserNameInfo().get(i)._strCtUserName;
                        } else if (i == 1) {
                            znaName2 = o.get_strThumbUserNameInfo().get(i)._strCtUserName;
                        } else {
                            znaName3 = o.get_strThumbUserNameInfo().get(i)._strCtUserName;
                        }
                    }
                    SpannableStringBuilder style = new SpannableStringBuilder();
                    int nStart = 0;
                    int nEnd;
                    if (o.get_strThumbUserNameInfo().size() == 1) {
                        style.append(znaName1);
                        nStart = style.length();
                    } else if (o.get_strThumbUserNameInfo().size() == 2) {
                        style.append(znaName1).append(",").append(znaName2);
                        nStart = style.length();
                    } else if (o.get_strThumbUserNameInfo().size() == 3) {
                        style.append(znaName1).append(",").append(znaName2).append(",").append(znaName3);
                        nStart = style.length();
                    } else if (o.get_strThumbUserNameInfo().size() > 3) {
                        style.append(znaName1).append(",").append(znaName2).append(",").append(znaName3);
                        nStart = style.length();
                        style.append("...等").append(String.valueOf(o.get_strThumbUserNameInfo().size())).append("人");
                    }
                    style.append("觉得很赞");
                    nEnd = style.length();
                    style.setSpan(new ForegroundColorSpan
                            (getResources().getColor(R.color.black)), nStart, nEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((TextView) holder.getView(R.id.tv_zan_persons)).setText(style);
                }

                // The location and phone strip is hidden when both values are empty. Otherwise the
                // location shows unless it is empty or equals one literal marker value, and the
                // phone view is hidden in every case.
                if (TextUtils.isEmpty(o.get_strUserCurrLoc()) && TextUtils.isEmpty(o.get_strUserCurrMob())) {
                    holder.getView(R.id.rl_dymic_loc_phone).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.rl_dymic_loc_phone).setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(o.get_strUserCurrLoc())) {
                        holder.getView(R.id.tv_dymic_loc).setVisibility(View.GONE);
                    } else {
                        if ("不公开".equals(o.get_strUserCurrLoc()) || TextUtils.isEmpty(o.get_strUserCurrLoc())) {
                            holder.getView(R.id.tv_dymic_loc).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_dymic_loc).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_dymic_loc, o.get_strUserCurrLoc());
                        }
                    }
                    holder.getView(R.id.tv_dymic_phone).setVisibility(View.GONE);
                }
            }

            @Override
            public int getItemLayoutId() {
                // Each feed row uses this layout; nested comment rows use item_common_text.
                return R.layout.item_mydynamic;
            }
        };
        lv_dymic_listview.setAdapter(commAdapter);
    }


    /**
     * 点击超链接，
     */
    public void setTextLink(TextView textView, String contentInfo, String strLab, List<HomeDymic.AtFriend> friData) {
        // Any exception during span building is caught and printed, and the text view then keeps
        // its previous text.
        try {
            SpannableStringBuilder mStyle = new SpannableStringBuilder();
            mStyle.append(contentInfo);
            // Colors the first strLab.length() characters of the content, so the label is expected
            // to be at the very start of the text.
            if (!TextUtils.isEmpty(strLab)) {
                mStyle.setSpan(new ForegroundColorSpan
                        (getResources().getColor(R.color.color_6381a4)), 0, strLab.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int atStart = 0;
            for (int i = 0; i < friData.size(); i++) {
                // Finds every occurrence of each friend's name. After the inner loop ends, atStart
                // is -1, and String.indexOf treats a negative start as 0, so the next friend is
                // searched from the beginning of the text.
                while ((atStart = contentInfo.indexOf(friData.get(i)._strDynamicCallFriendName, atStart)) != -1) {
                    // Each match gets its own intent carrying the current uid and that friend's id
                    // as fid, passed to AtFriendMyURLSpan for the tap.
                    String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + friData.get(i).get_strDynamicCallFriendId();
                    Intent intent = new Intent(this, InvMainWebViewActivity.class);
                    intent.putExtra("mTitle", "");
                    intent.putExtra("mURL", "http://app.example/index.php?s=/Home/Personal/index.html");
                    intent.putExtra("isGet", false);
                    intent.putExtra("isRight", false);
                    intent.putExtra("mParam", paramUid);
                    mStyle.setSpan(new AtFriendMyURLSpan(intent, getContext(), InvMainWebViewActivity.class, this), atStart, atStart + friData.get(i).get_strDynamicCallFriendName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // 设置部分文字为蓝色
                    mStyle.setSpan(new ForegroundColorSpan
                            (getResources().getColor(R.color.color_6381a4)), atStart, atStart + friData.get(i).get_strDynamicCallFriendName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Moving past the match lets the next indexOf find a later occurrence instead
                    // of the same one.
                    atStart += friData.get(i).get_strDynamicCallFriendName().length();
                }
            }
            textView.setText(mStyle);
            // LinkMovementMethod lets the mention spans receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 下拉刷新
    public void doRefresh() {
        // Shows the spinner and restarts at page 1, then runs getData after a 2000 ms delay; the
        // handler stops the spinner when the response arrives.
        refresh_lly.setRefreshing(true);
        mLoadPage = 1;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title bar's right button opens the screen for writing a new post.
            case R.id.iv_reusable_right:
                Intent intent1 = new Intent(this, DynamicActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_zan:
                // The like counter's tag holds the row position set in convert, which indexes this
                // item in _ctdynamicitemary.
                HomeDymic.DynamicItem dyItem = _ctdynamicitemary.get((Integer) v.getTag());
                if (dyItem.is_bIsThumbStatus()) {
                /* 取消点赞 */
                    for (int i = _ctdynamicitemary.get((Integer) v.getTag()).get_strThumbUserNameInfo().size() - 1; i >= 0; i--) {
                        if (SPrefUtils.get(getContext(), "UID", "")
                                .equals(_ctdynamicitemary.get((Integer) v.getTag()).get_strThumbUserNameInfo().get(i).get_strCtUserId())) {
                            _ctdynamicitemary.get((Integer) v.getTag()).get_strThumbUserNameInfo().remove(i);
                        }
                    }
                    TextView tv_zan = (TextView) v;
                    tv_zan.setOnClickListener(this);
                    Drawable drawable = getResources().getDrawable(R.drawable.good);
                    assert drawable != null;
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_zan.setCompoundDrawables(drawable, null, null, null);
                    _ctdynamicitemary.get((Integer) v.getTag()).set_bIsThumbStatus(false);
                    // The count string must parse as an integer, otherwise parseInt throws; it is
                    // stepped down by one locally before the server is told.
                    int num = Integer.parseInt(_ctdynamicitemary.get((int) v.getTag()).get_strUserThumbNum());
                    _ctdynamicitemary.get((Integer) v.getTag()).set_strUserThumbNum(String.valueOf(num - 1));
                    // 刷新下面的点赞布局
                    commAdapter.notifyDataSetChanged();
                    // setZan's callbacks do not undo this local change, so a failed request leaves
                    // the item shown as unliked.
                    setZan(false, dyItem.get_strUserDynamicId());
                } else {
                /* 点赞 */
                    HomeDymic.DynamicItem.StrThumbUserNameInfoEntity thumbUserNameInfoItem = new HomeDymic.DynamicItem.StrThumbUserNameInfoEntity();
                    thumbUserNameInfoItem.set_strCtUserId(SPrefUtils.get(getContext(), "UID", "") + "");
                    thumbUserNameInfoItem.set_strCtUserName(SPrefUtils.get(getContext(), "NICK", "") + "");
                    // The current user is inserted at index 0, so they appear first among the up
                    // to three names shown in the liker line.
                    _ctdynamicitemary.get((Integer) v.getTag()).get_strThumbUserNameInfo().add(0, thumbUserNameInfoItem);
                    TextView tv_zan = (TextView) v;
                    tv_zan.setOnClickListener(this);
                    Drawable drawable = getResources().getDrawable(R.drawable.goodon);
                    assert drawable != null;
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_zan.setCompoundDrawables(drawable, null, null, null);
                    _ctdynamicitemary.get((Integer) v.getTag()).set_bIsThumbStatus(true);
                    // Count stepped up by one locally, with the same parse rule as the unlike
                    // path.
                    int num = Integer.parseInt(_ctdynamicitemary.get((int) v.getTag()).get_strUserThumbNum());
                    _ctdynamicitemary.get((Integer) v.getTag()).set_strUserThumbNum(String.valueOf(num + 1));
                    // 刷新下面的点赞布局
                    commAdapter.notifyDataSetChanged();
                    setZan(true, dyItem.get_strUserDynamicId());
                }
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // A pull restarts at page 1. When the network is connected it first sends a broadcast with
        // network set to 2.
        refresh_lly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                boolean isConnected = ToolNetwork.getInstance().init(GlobalApplication.gainContext()).isConnected();
                if (isConnected) {
                    Intent intent = new Intent("com.quarevio.lbjhinvestment.dynamic.progress.checkNetwork");
                    intent.putExtra("network", 2);
                    sendBroadcast(intent);
                }
                mLoadPage = 1;
                getData();
            }
        });
        // Load-more requests the current mLoadPage, which getData's previous success already
        // advanced past the last page received.
        refresh_lly.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                getData();
            }
        });
        // Starts the first load, whose response creates the adapter, then registers the refresh
        // receiver.
        getData();
        doOnceBusiness(getContext());
    }

    /**
     * 只启动一次的业务逻辑
     */
    public void doOnceBusiness(Context mContext) {
        // 接收刷新动态圈
        IntentFilter filter = new IntentFilter("com.quarevio.lbjhinvestment.home.refresh.dynamic");
        // The receiver is registered once here and paired with the unregister call in onDestroy.
        registerReceiver(refreshReceiver, filter);
    }

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only intents whose refresh extra is true trigger a reload, which resets to page 1
            // like a pull.
            if (intent.getBooleanExtra("refresh", false)) {
                refresh_lly.setRefreshing(true);
                mLoadPage = 1;
                getData();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Unregisters the receiver added in doOnceBusiness so it does not outlive the activity.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }


    // 点赞
    public void setZan(boolean isZan, String dyId) {
        // Picks the like or unlike endpoint from isZan. The query carries the user id, or 1 in
        // test mode, and the post id.
        String url;
        if (isZan) {
            url = HttpConstant.URL_CTTX_HM_USERTHUMBDYNAMICBYCTUSERID();
        } else {
            url = HttpConstant.URL_CTTX_HM_USERCANCELTHUMBDYNAMICBYCTUSERID();
        }
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder()
                .url(url + "?strCtThumbId=" + (HttpConstant.isTest ? 1 : String.valueOf(SPrefUtils.get(getContext(), "UID", ""))) + "&strCtDynamicId=" + dyId)
                .params(map).post(new ResultCallback<ZanModel>() {
            @Override
            public void onError(Request request, Exception e) {
                // Failures only show a message; onResponse ignores the result, so the local state
                // set in onClick stays as it is.
                SVProgressHUD.showInfoWithStatus(getContext(), "网络错误");
            }

            @Override
            public void onResponse(ZanModel o) {

            }
        });
    }


    /**
     * 获取数据
     */
    public void getData() {
        // Logs the same URL that is requested below: user id, page size and page index in the
        // query.
        ToolLog.d("---------->>>", HttpConstant.URL_CTTX_HM_DYNAMICTOPPAGELISTT() + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")
                + "&iPageSize=" + IPAGESIZE + "&iPageIndex=" + mLoadPage);
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder()
                .url(HttpConstant.URL_CTTX_HM_DYNAMICTOPPAGELISTT() + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")
                        + "&iPageSize=" + IPAGESIZE + "&iPageIndex=" + mLoadPage)
                .params(map)
                .post(new ResultCallback<HomeDymic>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        SVProgressHUD.showErrorWithStatus(InvDymicCirActivity.this, "网络错误");
                        loadView.setVisibility(View.GONE);
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(HomeDymic homeDymic) {
                        SVProgressHUD.dismiss(InvDymicCirActivity.this);
                        loadView.setVisibility(View.GONE);
                        if (homeDymic.getICode() == 0) {
                            List<HomeDymic.DynamicItem> data = homeDymic.get_ctdynamicitemary();
                            // A missing item list is treated as empty so the size checks below
                            // need no null handling.
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            // An empty page beyond the first shows a no-more-data message and does
                            // not advance mLoadPage, so the next load-more asks for the same page
                            // again.
                            if (data != null && data.size() == 0 && mLoadPage != 1) {
                                _ctdynamicitemary.addAll(data);
                                SVProgressHUD.showInfoWithStatus(getContext(), "没有更多数据了");
                            } else {
                                // Page 1 replaces the list and later pages append. For example, 10
                                // items on page 1 give a list of 10 and mLoadPage 2, and then 3
                                // more give 13 and mLoadPage 3.
                                if (mLoadPage == 1) {
                                    mLoadPage++;
                                    _ctdynamicitemary.clear();
                                    _ctdynamicitemary.addAll(data);
                                } else {
                                    mLoadPage++;
                                    _ctdynamicitemary.addAll(data);
                                }
                            }
                            handler.sendEmptyMessage(0);
                        } else {
                            // A nonzero code shows an error with that code and leaves the list and
                            // page index unchanged.
                            SVProgressHUD.showErrorWithStatus(InvDymicCirActivity.this, "动态加载失败" + homeDymic.iCode);
                        }
                        // Sent after every response, including nonzero codes, so the refresh and
                        // load-more spinners always stop.
                        handler.sendEmptyMessage(0);
                    }
                });
    }
}
