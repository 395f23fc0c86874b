/*
 * Shows the users who gave a thumb-up to one post, identified by the strDynamicId intent extra.
 * initView binds the list view to an adapter over _dyThumbUserInfos, and doBusiness calls getZan,
 * which posts to the server and appends the returned users to that same list. Each row shows a
 * photo, name and thumb time, and a tap opens InvMainWebViewActivity for that row's user. If a
 * successful response leaves the list empty, the list is hidden and the empty text is shown
 * instead.
 */
package com.quarevio.lbjhinvestment.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.home.model.ZanDetail;
import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZanDetailActivity extends BaseActivity {
  
    private TextView tv_empty;
    /**
     * Read once in initView and used only to build the request query string. If the extra is
     * absent the value is null, and string concatenation puts the text "null" into the URL.
     */
    private String strDynamicId;
    private ListView lv_zan;
    /**
     * The adapter holds this exact list instance, so getZan only appends to it. Replacing the
     * reference with a new list would leave the adapter showing the old one.
     */
    private List<ZanDetail.CtUserGetThumbFriendPersonInfoResultEntity.DyThumbUserInfoEntity> _dyThumbUserInfos;
    /**
     * Raw type; the concrete anonymous subclass is created in initView.
     */
    private CommonAdapter commonAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_zan_detail;
    }

    @Override
    public void initView(View view) {
        tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        setTitle("点赞详情");
        setIsshowLeftImgBtn(true);
        SystemStatesBarUtils.setTopViewHeightColor(getContext(), view.findViewById(R.id.view_topview), 0);
        // This must run before doBusiness triggers getZan, since the request URL reads this field.
        strDynamicId = getIntent().getStringExtra("strDynamicId");
        lv_zan = (ListView) view.findViewById(R.id.lv_zan);
        // Created before the adapter so the adapter and getZan share one list object.
        _dyThumbUserInfos = new ArrayList<>();
        // convert fills one recycled row view from one thumb-up entity; getItemLayoutId supplies
        // the row layout.
        commonAdapter = new CommonAdapter<ZanDetail.CtUserGetThumbFriendPersonInfoResultEntity.DyThumbUserInfoEntity>(getContext(), _dyThumbUserInfos) {
            @Override
            public void convert(ViewHolder holder, final ZanDetail.CtUserGetThumbFriendPersonInfoResultEntity.DyThumbUserInfoEntity dyThumbUserInfoEntity, int mPosition) {
                ImageView imageView = (ImageView) holder.getView(R.id.iv_headimg);
                // Rows with a null or empty photo URL skip the loader call entirely. The
                // placeholder drawable is set directly on those rows.
                if (!TextUtils.isEmpty(dyThumbUserInfoEntity.get_strCtUserPhoto())) {
                    ToolLog.d("------>>", dyThumbUserInfoEntity.get_strCtUserPhoto());
                    ToolImageloader.getImageLoader(ZanDetailActivity.this.getContext()).displayImage(dyThumbUserInfoEntity.get_strCtUserPhoto(), imageView, ToolImageloader.getNorOption(R.drawable.placeholder_photo));
                } else {
                    imageView.setImageResource(R.drawable.placeholder_photo);
                }
                // The name and thumb time are passed straight to setText with no empty check,
                // unlike the photo above.
                holder.setText(R.id.tv_name, dyThumbUserInfoEntity.get_strCtUserName());
                holder.setText(R.id.tv_time, dyThumbUserInfoEntity.get_strCtThumbTime());
                // A listener is set on every convert call, replacing the one from the row's
                // previous use. This keeps the click tied to the entity currently shown in a
                // recycled view.
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's user id goes into the mParam extra as "uid=<id>", alongside a
                        // fixed page URL.
                        String paramUid = "uid=" + dyThumbUserInfoEntity.get_strCtUserId();
                        Intent intent = new Intent(ZanDetailActivity.this, InvMainWebViewActivity.class);
                        intent.putExtra("mTitle", "");
                        intent.putExtra("mURL", "http://app.example/index.php?s=/Home/Personal/index.html");
                        intent.putExtra("isGet", false);
                        intent.putExtra("isRight", false);
                        intent.putExtra("mParam", paramUid);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_zan_detail;
            }
        };
        lv_zan.setAdapter(commonAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        // getZan depends on strDynamicId, the list and the adapter set up in initView.
        getZan();
    }

    private void getZan() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder()
                .url(HttpConstant.CTTX_HM_USERGETTHUMBFRIENDPERSONINFO + "?strDynamicId=" + strDynamicId)
                .params(map)
                .post(new ResultCallback<ZanDetail>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(ZanDetail zanDetail) {
                        // Only result code 0 is handled. Any other code leaves the screen as it
                        // was.
                        if (zanDetail.getCt_UserGetThumbFriendPersonInfoResult().getICode() == 0) {
                            // Rows are appended with no clearing or de-duplication, so each call
                            // of getZan adds a full set of rows.
                            _dyThumbUserInfos.addAll(zanDetail.getCt_UserGetThumbFriendPersonInfoResult().get_dyThumbUserInfo());

                            // new Handler() binds to the looper of the thread running onResponse.
                            // The view update therefore runs on that thread after this callback
                            // returns.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // With example sizes, 3 returned users refresh the list to 3
                                    // rows, while 0 users hides the list and shows tv_empty.
                                    if (_dyThumbUserInfos.size() > 0) {
                                        commonAdapter.notifyDataSetChanged();

                                    } else {
                                        lv_zan.setVisibility(View.GONE);
                                        tv_empty.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }
                });
    }


}
