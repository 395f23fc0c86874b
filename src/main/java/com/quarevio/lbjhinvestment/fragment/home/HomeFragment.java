/*
 * Page 0 of the home tabs: it fetches the first 20 dynamics for the current user and lists them.
 * Each fetch, on load or on pull-to-refresh, replaces the list, which the adapter shares by
 * reference, and then notifies the adapter. Either callback hides the spinner and loading view. A
 * row opens the detail screen for its dynamic id.
 */
package com.quarevio.lbjhinvestment.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.home.model.HomeDymic;
import com.quarevio.lbjhinvestment.investment.invdymic.InvDymicDetailActivity;
import com.quarevio.lbjhinvestment.utils.Dates;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.weight.RefreshLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Page 0 of BaseHomeFragment: the latest dynamics; a row opens its detail.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Shared with the adapter, so clearing and refilling it here changes what the list shows.
     */
    private List<HomeDymic.DynamicItem> items = new ArrayList<>();
    private CommonAdapter<HomeDymic.DynamicItem> adapter;
    private RefreshLayout refresh_lly;
    private View loadView;

    @Override
    public int bindLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        // Hidden here, so this page shows only the list part of the shared layout.
        view.findViewById(R.id.view_topview).setVisibility(View.GONE);
        view.findViewById(R.id.rl_title_parent).setVisibility(View.GONE);
        loadView = view.findViewById(R.id.loadView);
        refresh_lly = (RefreshLayout) view.findViewById(R.id.refresh_lly);
        refresh_lly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh runs the same fetch again.
                doBusiness(getActivity());
            }
        });
        // Each row shows the avatar, with a placeholder until it loads, the name, a relative time
        // and the text.
        adapter = new CommonAdapter<HomeDymic.DynamicItem>(getActivity(), items) {
            @Override
            public void convert(ViewHolder holder, HomeDymic.DynamicItem item, int position) {
                ToolImageloader.ToolDisplayImage(mContext, item._strUserPhoto, (ImageView) holder.getView(R.id.iv_head), R.drawable.placeholder_photo);
                holder.setText(R.id.tv_name, item._strUserName);
                holder.setText(R.id.tv_time, Dates.timeLogic(item._strUserPushTime));
                holder.setText(R.id.tv_content, item._strDynamicContent);
            }

            @Override
            public int getItemLayoutId() {
                return R.layout.item_home_dynamic;
            }
        };
        ListView lv = (ListView) view.findViewById(R.id.lv_dymic_listview);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), InvDymicDetailActivity.class);
                // position indexes items, the same list the adapter draws, and the detail screen
                // is keyed by the dynamic id.
                intent.putExtra("strDynamicId", items.get(position)._strUserDynamicId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        // The user id, page size 20 and page 1 go in the query string, so each fetch gets only the
        // first page.
        new OkHttpRequest.Builder()
                .url(HttpConstant.URL_CTTX_HM_DYNAMICTOPPAGELISTT() + "?strCtUserId=" + SPrefUtils.get(mContext, "UID", "") + "&iPageSize=20&iPageIndex=1")
                .params(map)
                .post(new ResultCallback<HomeDymic>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On error the old rows stay; only the spinner and loading view go.
                        refresh_lly.setRefreshing(false);
                        loadView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(HomeDymic homeDymic) {
                        refresh_lly.setRefreshing(false);
                        loadView.setVisibility(View.GONE);
                        // The list is replaced only when the code is 0 and the array exists; any
                        // other reply leaves the current rows.
                        if (homeDymic.getICode() == 0 && homeDymic.get_ctdynamicitemary() != null) {
                            items.clear();
                            items.addAll(homeDymic.get_ctdynamicitemary());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
