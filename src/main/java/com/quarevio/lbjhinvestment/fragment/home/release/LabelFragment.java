/*
 * Loads the available post labels from the server, shows them in a grid, and saves the tapped
 * label's id and name into the LabelBean taken from the fragment arguments before popping back.
 * The label list is filled only by the network callback, and both the adapter and the item-click
 * listener read from that same list. doBusiness uses gv_label and mBean, so initView must have run
 * first.
 */
package com.quarevio.lbjhinvestment.fragment.home.release;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择标签
 *
 */
public class LabelFragment extends BaseFragment {

    /**
     * Grid of label names; it gets an adapter only after a successful response.
     */
    private GridView gv_label;

    /**
     * Single backing list for both the adapter and the click handler, so a grid position is always
     * an index into it.
     */
    private List<Label.LabelData.LabelDataItem> list = new ArrayList<>();
    /**
     * Read from the arguments in initView; a tap on a label writes its id and name here.
     */
    private LabelBean mBean;

    /**
     * The bean is stored under the key "label", which initView reads back with getParcelable.
     */
    public static LabelFragment newInstance(LabelBean bean) {
        Bundle args = new Bundle();
        args.putParcelable("label", bean);
        LabelFragment fragment = new LabelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_label;
    }

    private ImageView iv;

    @Override
    public void initView(View view) {
        setTitle("标签");
        // The back arrow pops the back stack without touching mBean, so the previous label
        // selection stays as it was.
        iv = (ImageView) view.findViewById(R.id.iv_reusable_left);
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        gv_label = (GridView) view.findViewById(R.id.gv_label);
        // Must be set before doBusiness, because the item-click listener writes into this bean.
        mBean= getArguments().getParcelable("label");
    }

    @Override
    public void doBusiness(final Context mContext) {
        // This spinner is dismissed in onResponse; in onError the error status is shown instead.
        SVProgressHUD.showWithStatus(getContext(), "加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        new OkHttpRequest.Builder().url(HttpConstant.getLabelInterface()).params(map).post(new ResultCallback<Label>() {
            @Override
            public void onError(Request request, Exception e) {
                SVProgressHUD.showErrorWithStatus(getContext(), "网络错误");
            }

            @Override
            public void onResponse(Label label) {
                SVProgressHUD.dismiss(getContext());
                // An iCode of 0 means success. Any other code shows the "request failed" message
                // and leaves the grid as it was.
                if(label.getCt_UserGetDynamicLableResult().getiCode()==0){
                    // A successful reply with a null label array shows the "no data" message
                    // instead of an empty grid.
                    if(label.getCt_UserGetDynamicLableResult().get_AuditDynamicAry()!=null){
                        SVProgressHUD.dismiss(getContext());
                        List<Label.LabelData.LabelDataItem> list1 = label.getCt_UserGetDynamicLableResult().get_AuditDynamicAry();
                        // Clearing first means a repeated load replaces the labels instead of
                        // appending duplicates after the old ones.
                        list.clear();
                        for (int i = 0; i < list1.size(); i++) {
                            list.add(list1.get(i));
                        }
                        // A new adapter is built each time, over the same list instance.
                        gv_label.setAdapter(new MyAdapter(list,mContext));
                    }else{
                        SVProgressHUD.showErrorWithStatus(getContext(), "暂无数据");
                    }
                }else{
                    SVProgressHUD.showErrorWithStatus(getContext(), "请求失败");
                }
            }
        });
        // The listener is attached before the response arrives. The grid has no items until an
        // adapter is set, so any tapped position already exists in list.
        gv_label.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bean gets both the id and the display name; the releasing screen later uses
                // the id as the request value and the name as the visible text.
                mBean.setId(list.get(position).getStrLableId());
                mBean.setName(list.get(position).getStrDynamicLable());
                Log.e("有问题",list.get(position).getStrLableId()+""+list.get(position).getStrDynamicLable());

                // Popping right after the write returns to the screen that opened this one with
                // the selection already stored.
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Shows each label's text in a fragment_label_item cell. It keeps the list reference it is
     * given, so later changes to that list show up once the adapter is notified.
     */
    class MyAdapter extends BaseAdapter{
        private List<Label.LabelData.LabelDataItem> mList;
        private Context mContext;
        public MyAdapter(List<Label.LabelData.LabelDataItem> list,Context context){
            mContext = context;
            this.mList=list;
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
            // Item ids are just positions, because the labels have no numeric id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A view is inflated only when no recycled view is offered. A recycled view gets its
            // holder back from the tag, which avoids repeated findViewById calls.
            if (convertView == null)
            {
                // attachToRoot is false because the GridView attaches the returned view itself.
                convertView = getActivity().getLayoutInflater().inflate(R.layout.fragment_label_item, parent,false);
                holder = new ViewHolder();
                holder.cb=(TextView)convertView.findViewById(R.id.cb);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            // The text is set on every call, because a recycled cell still shows the label it held
            // before.
            holder.cb.setText(mList.get(position).getStrDynamicLable());

            return convertView;
        }

        class ViewHolder
        {
            public TextView cb;
        }
    }

}
