/*
 * Shows the signed-in user's follow list and lets each entry be unfollowed. doBusiness posts the
 * UID stored in SPrefUtils to the follow-list address and, on a reply, hands the returned list to
 * a new MyAdapter on the ListView; each row shows a name, a photo and an unfollow label. Tapping
 * that label opens a confirmation popup placed on the content layout, and confirming posts the UID
 * and the followed user's id to a cancel address. When that reply's iCode is 0, the row's item is
 * removed from the adapter's list and the view refreshes in place without refetching.
 */
package com.quarevio.lbjhinvestment.fragment.mine.other;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.mine.other.bean.AttentInfo;
import com.quarevio.lbjhinvestment.fragment.mine.other.bean.CannelAttenInfo;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.weight.PopupwindowWapper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注列表
 */

public class AttentionFragment extends BaseFragment implements View.OnClickListener {
    private ImageView iv_reusable_left;
    private ListView lv_individual_listView;
    /**
     * Root layout looked up by the content_parent id; the unfollow popup is positioned against it.
     */
    private LinearLayout ll_root;

    @Override
    public int bindLayout() {
        return R.layout.fragment_individual_listview;
    }

    @Override
    public void initView(View view) {
        setTitle("我的关注");
        iv_reusable_left = (ImageView) view.findViewById(R.id.iv_reusable_left);
        lv_individual_listView = (ListView) view.findViewById(R.id.lv_individual_listView);
        ll_root = (LinearLayout) view.findViewById(R.id.content_parent);
        iv_reusable_left.setVisibility(View.VISIBLE);
        iv_reusable_left.setOnClickListener(this);
    }

    /**
     * mContext is final so the response callback can pass it on to MyAdapter, which uses it for
     * image loading.
     */
    @Override
    public void doBusiness(final Context mContext) {
        SVProgressHUD.showWithStatus(getContext(), "正在加载...");
        Map<String, String> map = new HashMap<>();
        // The UID falls back to an empty string when nothing is stored, and the same value is sent
        // both as a form field and in the query string.
        map.put("strCtUserId", (String) SPrefUtils.get(getContext(), "UID", ""));
        new OkHttpRequest.Builder().url(HttpConstant.getAttentionInterface() + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "")).params(map).post(new com.zhy.http.okhttp.callback.ResultCallback<AttentInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.dismiss(getContext());
                SVProgressHUD.showErrorWithStatus(getContext(), "网络错误");
            }

            @Override
            public void onResponse(AttentInfo attentInfo) {
                SVProgressHUD.dismiss(getContext());
                // The adapter keeps the list object from the response, so rows removed later by
                // the unfollow flow are removed from this same list.
                lv_individual_listView.setAdapter(new MyAdapter(attentInfo.getCt_GetUserAttentInfoListResult().getCtUserAttentionList(), mContext));
            }
        });
    }

    /**
     * Inner (non-static) class, so rows can call the fragment's getActivity and getContext for
     * inflation, colours and HUD messages.
     */
    class MyAdapter extends BaseAdapter {
        private List<AttentInfo.AttentInfoData.AttentInfoDataItem> mList;
        private Context mContext;

        public MyAdapter(List<AttentInfo.AttentInfoData.AttentInfoDataItem> list, Context mContext) {
            mList = list;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and their views cached in a ViewHolder stored as the tag;
            // recycled rows reuse the holder, so everything set below must be set again on every
            // bind.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.fragment_individual_listview_item, parent, false);
                holder = new ViewHolder();
                holder.iv = ((ImageView) convertView.findViewById(R.id.riv_individual_icon));
                holder.tv = ((TextView) convertView.findViewById(R.id.tv_individual_name));
                holder.tv1 = ((TextView) convertView.findViewById(R.id.tv_state));
                // The add icon is hidden only when a row is first inflated; recycled rows come
                // from this same adapter, so it stays hidden.
                convertView.findViewById(R.id.iv_add_img).setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (mList.size() > 0) {
                // An empty name or photo URL skips that update and shows an error HUD instead, so
                // a recycled row keeps the previous entry's text or image for that field.
                if (!mList.get(position).getAttentUserName().isEmpty()) {
                    holder.tv.setText(mList.get(position).getAttentUserName());
                } else {
                    SVProgressHUD.showErrorWithStatus(getContext(), "数据为空");
                }
                if (!mList.get(position).getAttentUserPhoto().isEmpty()) {
                    new ToolImageloader(mContext).loadingHttp(mList.get(position).getAttentUserPhoto(), holder.iv);
                } else {
                    SVProgressHUD.showErrorWithStatus(getContext(), "数据为空");
                }

            } else {
                SVProgressHUD.showErrorWithStatus(getContext(), "数据为空");
            }

            holder.tv1.setText("取消关注");
            holder.tv1.setTextColor(getContext().getResources().getColor(R.color.color_252525));
            holder.tv1.setBackgroundResource(R.drawable.shape_rectangle);
            // A new listener is attached on every bind so that it captures this row's current
            // position rather than the one the recycled view showed before.
            holder.tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh popup is built for each tap; its cancel button only dismisses it.
                    final PopupwindowWapper cancle_popupwindowWapper = new PopupwindowWapper(getContext());
                    cancle_popupwindowWapper.setContentView(View.inflate(getContext(), R.layout.pop_active_detail, null));
                    cancle_popupwindowWapper.hideClose();
                    cancle_popupwindowWapper.canClickBg(true);
                    ((TextView) cancle_popupwindowWapper.getContentView().findViewById(R.id.tv_tips_info)).setText("取消将不再关注,请确认?");
                    cancle_popupwindowWapper.getContentView().findViewById(R.id.tv_tip_cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cancle_popupwindowWapper.dismiss();
                        }
                    });
                    cancle_popupwindowWapper.getContentView().findViewById(R.id.tv_tip_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cancle_popupwindowWapper.dismiss();
                            // The item is read before the request goes out, so the reply removes
                            // that exact object even if positions in the list shift by then.
                            final AttentInfo.AttentInfoData.AttentInfoDataItem item = mList.get(position);
                            Map<String, String> map = new ArrayMap<>();
                            // The form map carries no named fields; both ids for this call travel
                            // only in the query string.
                            map.put("", "");
                            new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_My_UserCnacelAttentInfo?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strCtAttentUserId=" + mList.get(position).getAttentUserId()).params(map).post(new ResultCallback<CannelAttenInfo>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    SVProgressHUD.showErrorWithStatus(getContext(), "网络错误");
                                }

                                @Override
                                public void onResponse(CannelAttenInfo cannelAttenInfo) {
                                    // Only iCode 0 removes the entry; any other code leaves the
                                    // list as it is and shows nothing.
                                    if (cannelAttenInfo.getCt_UserCnacelAttentInfoResult().getICode() == 0) {
                                        mList.remove(item);
                                        // notifyDataSetChanged makes the ListView recount and
                                        // redraw, so the removed row disappears without a new list
                                        // request.
                                        notifyDataSetChanged();
                                    }
                                }
                            });

                        }

                    });
                    cancle_popupwindowWapper.showAtLocation(ll_root, Gravity.TOP | Gravity.LEFT, 0, 0);
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView iv;
            TextView tv, tv1;
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_reusable_left:
                // The back arrow pops this fragment off the back stack, returning to whatever
                // screen added it.
                getFragmentManager().popBackStack();
                break;
        }
    }
}
