/*
 * Shows a paged list of posts in which the current user was mentioned, loaded from a remote
 * service into a ListView inside a pull-to-refresh and load-more layout. getData builds the
 * request from the stored UID and the page fields and appends the results to mList on success.
 * Both of its callbacks post message 0 to mHandler, which stops the refresh and load indicators
 * and redraws the list. The inner adapter binds each entry: avatar, name, time, text with
 * clickable mentions, counters, an image grid, and a like toggle that changes the entry in place
 * and calls setZan to send the change to the server. doBusiness relies on initView having already
 * assigned rl_refresh and the adapter.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.home.AtFriendMyURLSpan;
import com.quarevio.lbjhinvestment.fragment.home.model.ZanModel;
import com.quarevio.lbjhinvestment.fragment.message.model.AttenMeModel;
import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.investment.invdymic.InvDymicDetailActivity;
import com.quarevio.lbjhinvestment.utils.Dates;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.utils.ToolUnit;
import com.quarevio.lbjhinvestment.weight.Image;
import com.quarevio.lbjhinvestment.weight.NineGridlayout;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttenedMeActivity extends BaseActivity implements View.OnClickListener {
    private ListView lv_list;
    private AttentionMeAdapter attentionMeAdapter;
    /**
     * Number of entries asked for per page, sent as iPageSize.
     */
    private int IPAGESIZE = 10;
    /**
     * Next page to request, starting at 1. Pull-to-refresh resets it to 1, and it goes up after
     * every successful response except an empty first page, so load-more always asks for the page
     * after the last one received.
     */
    private int IPAGEINDEX = 1;
    /**
     * Backing list shared with the adapter; the same instance is passed in, so changes show up
     * after notifyDataSetChanged. Only onResponse changes it, and item clicks read it by position.
     */
    private List<AttenMeModel.CtCallFitFriendInfoAryEntity> mList = new ArrayList<>();
    private RefreshLayout rl_refresh;

    /**
     * Built with the default constructor while the activity is created, so messages run on the
     * main thread. Message 0 is the only one handled. Both flags are checked because either
     * gesture may have started the load.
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
                attentionMeAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public int bindLayout() {
        return R.layout.message_top_head_list;
    }

    @Override
    public void initView(View view) {
        //设置标题
        setTitle("@我的");
        setIsshowLeftImgBtn(true);
        SystemStatesBarUtils.setTopViewHeightColor(AttenedMeActivity.this, view.findViewById(R.id.view_topview), 0);
        //初始化控件
        rl_refresh = (RefreshLayout)view.findViewById(R.id.rl_refresh);
        lv_list = (ListView)view.findViewById(R.id.lv_list);
        // The adapter gets mList itself, not a copy, so the list filled by getData is what it
        // draws.
        attentionMeAdapter = new AttentionMeAdapter(this.getContext(), mList);
        lv_list.setAdapter(attentionMeAdapter);
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AttenedMeActivity.this, InvDymicDetailActivity.class);
                // The click position is used directly as an index into mList to get the post id
                // for the detail screen.
                intent.putExtra("strDynamicId", mList.get(position).getStrdynamicId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        // The first load runs with IPAGEINDEX still at 1, before the gesture listeners are
        // attached.
        getData();
        rl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to 1 makes onResponse clear the list and replace it rather than
                // append to it.
                IPAGEINDEX = 1;
                getData();
            }
        });
        rl_refresh.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more keeps the current index, which already points at the page after the
                // last one loaded.
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        Log.e("@", "http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_GetUserCallFrdInfoList?strCtUserId=" + "PS00000000-0000-0000-0000-000000000000" + "&iPageSize=" + IPAGESIZE + "&iPageIndex=" + IPAGEINDEX);
        // All real parameters travel in the query string: the user id read from shared preferences
        // under "UID" (empty if unset), the page size and the page index.
        new OkHttpRequest.Builder()
                .url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Ms_GetUserCallFrdInfoList?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&iPageSize=" + IPAGESIZE + "&iPageIndex=" + IPAGEINDEX)
                .params(map)
                .post(new ResultCallback<AttenMeModel>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Even on failure message 0 is posted, so a running spinner or load-more
                        // footer is stopped.
                        ToolToast.showShort("数据获取失败");
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onResponse(AttenMeModel o) {
                        // A page counts only when ICode is 0 and the array is present. Otherwise
                        // mList is left as it was, but the handler still stops the indicators.
                        if (o.getICode() == 0 && o.get_CtCallFitFriendInfoAry() != null) {
                            // An empty first page clears the list, so a refresh that finds nothing
                            // empties the screen; the index stays at 1.
                            if (IPAGEINDEX == 1 && o.get_CtCallFitFriendInfoAry().size() == 0) {
                                SVProgressHUD.dismiss(getContext());
                                mList.clear();
                            } else {
                                // Page 1 replaces the content and later pages append. Example:
                                // page 1 returns 10 entries, so the list holds 10 and the index
                                // becomes 2; onLoad then gets 4 more, giving 14 entries and index
                                // 3.
                                if (IPAGEINDEX == 1) {
                                    mList.clear();
                                }
                                IPAGEINDEX++;
                                mList.addAll(o.get_CtCallFitFriendInfoAry());
                            }
                            mHandler.sendEmptyMessage(0);
                        } else {
                            mHandler.sendEmptyMessage(0);
                        }
                    }
                });
    }


    /**
     * Row binder for the mention list; the base class calls convert with each entry from mList.
     */
    public class AttentionMeAdapter extends CommonAdapter<AttenMeModel.CtCallFitFriendInfoAryEntity> {
        public AttentionMeAdapter(Context context, List<AttenMeModel.CtCallFitFriendInfoAryEntity> datas) {
            super(context, datas);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_atten_me;
        }

        @Override
        public void convert(final ViewHolder holder, final AttenMeModel.CtCallFitFriendInfoAryEntity o, int mPosition) {
            final ImageView headImg = holder.getView(R.id.iv_head_img);
            ToolImageloader.getImageLoader(mContext).displayImage(o.getStrUserPhoto(), headImg, ToolImageloader.getNorOption(R.drawable.placeholder_photo));
            holder.setText(R.id.tv_name, o.getStrUserName());
            holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the name opens the personal page in the in-app web view, passing the
                    // current uid and the poster's id as the mParam body with isGet false.
                    String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + o.getStrUserCallFrdId();
                    Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                    intent.putExtra("mTitle", "");
                    intent.putExtra("mURL", "http://portal.example/index.php?s=/Home/Personal/index.html");
                    intent.putExtra("isGet", false);
                    intent.putExtra("isRight", false);
                    intent.putExtra("mParam", paramUid);
                    startActivity(intent);
                }
            });


            holder.setText(R.id.tv_time, Dates.timeLogic(o.getStrCrtTime()));
            holder.setText(R.id.tv_phone, o.getStrUserMob());
            final TextView infoTv = holder.getView(R.id.tv_info);
            // The text is built by setTextLink so the label is coloured and each mentioned name
            // becomes a tappable link.
            setTextLink(infoTv, o.getStrdynamiccmt(), o.getStrUserDynamicLab(), o.get_strCallFriendAry());

            holder.setText(R.id.dctv_share, o.getStrdynamicForwardNum());
            holder.setText(R.id.dctv_commen, o.getStrdynamiccommentnum());
            holder.setText(R.id.dctv_zan, o.getStrdynamicthumbnum());

            NineGridlayout nineGridlayout = holder.getView(R.id.nine_pic);

            // Each image is shown as a 45 by 45 thumbnail, and setRealUrl keeps the full-size
            // address for viewing.
            if (o.get_strDynamicImage().size() != 0) {
                List<Image> imgs = new ArrayList<>();
                for (int i = 0; i < o.get_strDynamicImage().size(); i++) {
                    Image im = new Image(o.get_strDynamicImage().get(i).get_strDynamicThumbImageAds(), 45, 45);
                    im.setRealUrl(o.get_strDynamicImage().get(i).get_strDynamicImageAds());
                    imgs.add(im);
                }
                nineGridlayout.setVisibility(View.VISIBLE);
                nineGridlayout.setImagesData(imgs);
            } else {
                nineGridlayout.setVisibility(View.GONE);
            }

            // Same view as dctv_zan above; it is fetched again to be styled and updated by the
            // like click.
            final TextView zanTv = holder.getView(R.id.dctv_zan);

            zanTv.setText(o.getStrdynamicthumbnum());

            RelativeLayout rl_click_zan = holder.getView(R.id.rl_click_zan);

            // Initial icon and colour follow the entry's current like state: filled icon and
            // highlight colour when liked, plain icon and grey text otherwise.
            if (o.isBisThumb()) {
                Drawable drawable = getResources().getDrawable(R.drawable.zanon);
                assert drawable != null;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                zanTv.setCompoundDrawables(drawable, null, null, null);
                zanTv.setCompoundDrawablePadding(5);
                zanTv.setTextColor(getResources().getColor(R.color.kingcolor));
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.zan);
                assert drawable != null;
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                zanTv.setCompoundDrawables(drawable, null, null, null);
                zanTv.setCompoundDrawablePadding(5);
                zanTv.setTextColor(getResources().getColor(R.color.tab_text_message));
            }

            rl_click_zan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The server call gets the new state, the opposite of the current flag, and
                    // the count is then changed locally without waiting for a reply. Example:
                    // count "7" and not liked gives setZan(true, id), then the count becomes "8"
                    // and the flag true. Storing both on the entry keeps the state when the row is
                    // redrawn.
                    setZan(!o.isBisThumb(), o.getStrdynamicId());
                    if (o.isBisThumb()) {
                        // Unliking lowers the stored count by one and resets the icon and colour
                        // to the not-liked style.
                        o.setStrdynamicthumbnum("" + (Integer.parseInt(o.getStrdynamicthumbnum()) - 1));
                        o.setBisThumb(false);
                        ToolLog.d("赞--取消--: ", o.getStrdynamicthumbnum());

                        zanTv.setText(o.getStrdynamicthumbnum());
                        Drawable drawable = getResources().getDrawable(R.drawable.zan);
                        assert drawable != null;
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        zanTv.setCompoundDrawables(drawable, null, null, null);
                        zanTv.setCompoundDrawablePadding(5);
                        zanTv.setTextColor(getResources().getColor(R.color.tab_text_message));
                    } else {
                        o.setStrdynamicthumbnum("" + (Integer.parseInt(o.getStrdynamicthumbnum()) + 1));
                        o.setBisThumb(true);
                        ToolLog.d("赞--赞赞--: ", o.getStrdynamicthumbnum());
                        zanTv.setText(o.getStrdynamicthumbnum());
                        Drawable drawable = getResources().getDrawable(R.drawable.zanon);
                        assert drawable != null;
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        zanTv.setCompoundDrawables(drawable, null, null, null);
                        zanTv.setCompoundDrawablePadding(5);
                        zanTv.setTextColor(getResources().getColor(R.color.kingcolor));

                    }
                }
            });

            // Opens a small menu anchored to this icon, with the share item hidden and the edit
            // item relabelled as a report action.
            final ImageView iv_pop = holder.getView(R.id.iv_pop);
            iv_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View contentView = View.inflate(getContext(), R.layout.pop_discover_projectdetail_right_top, null);

                    // The menu is 150dp wide, as tall as its content, and focusable so it takes
                    // touches while open.
                    final PopupWindow popupWindow = new PopupWindow(contentView, ToolUnit.dipTopx(150), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    contentView.findViewById(R.id.tv_share).setVisibility(View.GONE);
                    TextView jubao = (TextView)contentView.findViewById(R.id.tv_ri_edit);
                    jubao.setVisibility(View.VISIBLE);
                    jubao.setText("举报");
                    jubao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // TODO 处理举报事件
                            popupWindow.dismiss();
                        }
                    });
                    popupWindow.setFocusable(true);
                    // A background drawable is set so that touching outside the popup dismisses
                    // it.
                    ColorDrawable dw = new ColorDrawable(0xb0000000);
                    popupWindow.setBackgroundDrawable(dw);
                    // The x offset is the screen width minus 100dp and the y offset is 20 pixels,
                    // measured from the icon's lower-left corner.
                    popupWindow.showAsDropDown(iv_pop, ToolSysEnv.SCREEN_WIDTH - ToolUnit.dipTopx(100), 20);
                }
            });

        }

        /**
         * Builds styled text. The first strLab.length() characters are coloured, on the assumption
         * that the content starts with the label. Every occurrence of each mentioned name then
         * gets a click span and a blue colour. When a name's while loop ends, atStart holds -1,
         * and indexOf treats a negative start as 0, so the next name is searched from the
         * beginning of the text. Any exception is printed, and if it comes before setText the view
         * keeps its previous text.
         */
        public void setTextLink(TextView textView, String contentInfo, String strLab, List<AttenMeModel.CtCallFitFriendInfoAryEntity.StrCallFriendAryEntity> friData) {
            try {
                SpannableStringBuilder mStyle = new SpannableStringBuilder();
                mStyle.append(contentInfo);
                // 项目样式
                if (!TextUtils.isEmpty(strLab)) {
                    mStyle.setSpan(new ForegroundColorSpan(Color.argb(255, 73, 117, 205)), 0, strLab.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // 全程是否有@AT，有@AT的话应用超链接样式url
                int atStart = 0;
                for (int i = 0; i < friData.size(); i++) {
                    // 查找@人名
                    while ((atStart = contentInfo.indexOf(friData.get(i).get_strDynamicCallFriendName(), atStart)) != -1) {
                        // Each match gets its own intent carrying the mentioned friend's id, so
                        // tapping a name opens that person's page.
                        String paramUid = "uid=" + SPrefUtils.get(getContext(), "UID", "") + "&fid=" + friData.get(i).get_strDynamicCallFriendId();
                        Intent intent = new Intent(getContext(), InvMainWebViewActivity.class);
                        intent.putExtra("mTitle", "");
                        intent.putExtra("mURL", "http://portal.example/index.php?s=/Home/Personal/index.html");
                        intent.putExtra("isGet", false);
                        intent.putExtra("isRight", false);
                        intent.putExtra("mParam", paramUid);

                        // The click span covers exactly the name's characters; atStart then moves
                        // past the name so the next search finds a later occurrence.
                        mStyle.setSpan(new AtFriendMyURLSpan(intent, getContext(), InvMainWebViewActivity.class, AttenedMeActivity.this), atStart, atStart + friData.get(i).get_strDynamicCallFriendName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mStyle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.tab_text_blue)), atStart, atStart + friData.get(i).get_strDynamicCallFriendName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        atStart += friData.get(i).get_strDynamicCallFriendName().length();
                    }
                }
                textView.setText(mStyle);
                // LinkMovementMethod is what lets the clickable spans receive taps; without it the
                // names would only be coloured.
                textView.setMovementMethod(LinkMovementMethod.getInstance());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a like when isZan is true and an unlike otherwise, each to its own endpoint, with the
     * current user id and the post id in the query string. Neither callback does anything, so the
     * local toggle made in convert stays as it is whatever the server returns.
     */
    public void setZan(boolean isZan, String dyId) {
        String url;
        if (isZan) {
            url = HttpConstant.URL_CTTX_HM_USERTHUMBDYNAMICBYCTUSERID();
        } else {
            url = HttpConstant.URL_CTTX_HM_USERCANCELTHUMBDYNAMICBYCTUSERID();
        }
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder()
                .url(url + "?strCtThumbId=" + SPrefUtils.get(getContext(), "UID", "") + "&strCtDynamicId=" + dyId)
                .params(map)
                .post(new ResultCallback<ZanModel>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(ZanModel o) {

                    }
                });
    }

}
