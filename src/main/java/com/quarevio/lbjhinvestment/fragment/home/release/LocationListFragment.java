/*
 * Shows the current address and a list of nearby points of interest from a Baidu location request.
 * It then writes the user's choice into the LabelBean from the arguments and pops back. The choice
 * can be a POI name, the current address, or an empty string for "no location". initParms reads
 * the bean, initView wires the views, and doBusiness starts the first location request. The
 * right-hand "刷新" text runs the same request again.
 */
package com.quarevio.lbjhinvestment.fragment.home.release;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.utils.ToolLocation;

public class LocationListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The only output of this screen; every selection path writes its location before popping.
     */
    private LabelBean labelBean;

    /**
     * The key "labelBean" must match the one initParms reads.
     */
    public static LocationListFragment newInstance(LabelBean labelBean) {

        Bundle args = new Bundle();
        args.putParcelable("labelBean", labelBean);
        LocationListFragment fragment = new LocationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParms(Bundle parms) {
        labelBean = parms.getParcelable("labelBean");
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_location_list;
    }

    @Override
    public void initView(View view) {
        setTitle("所在位置");
        setIsshowLeftImgBtn(true);
        // This fragment is the click listener; the refresh action is handled by the
        // iv_reusable_right_text case in onClick.
        setRightText("刷新", this);
        findView(view);

    }


    private ListView lv_location;
    private LinearLayout ll_location_now;
    private TextView tv_location_now;

    private void findView(View view) {
        lv_location = (ListView) view.findViewById(R.id.lv_location);
        tv_location_now = (TextView) view.findViewById(R.id.tv_location_now);
        ll_location_now = (LinearLayout) view.findViewById(R.id.ll_location_now);
        view.findViewById(R.id.ll_location_no).setOnClickListener(this);
        // The current-location row stays hidden until a location succeeds, so an empty address
        // cannot be picked.
        ll_location_now.setVisibility(View.GONE);
        ll_location_now.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        findLocation(mContext);



    }
    private void findLocation(final Context mContext){
        // Only success is handled here; if no location arrives, the row stays hidden and the list
        // stays empty.
        ToolLocation.requestLocation(new ToolLocation.InterfaceBDLocation() {
            @Override
            public void onLocationSuccess(final BDLocation location) {
                ll_location_now.setVisibility(View.VISIBLE);
                // getAddrStr becomes the row's text, and tapping the row copies that text into the
                // bean.
                tv_location_now.setText(location.getAddrStr());

                // A null or empty POI list leaves the ListView as it was; after a refresh it keeps
                // the previous result's items.
                if (location.getPoiList() != null && location.getPoiList().size() != 0) {
                    lv_location.setAdapter(new CommonAdapter<Poi>(mContext, location.getPoiList()) {
                        @Override
                        public void convert(ViewHolder holder, Poi poi, int mPosition) {
                            // Each row shows only the POI name, which is also the value saved when
                            // the row is tapped.
                            holder.setText(R.id.tv_location, poi.getName());
                        }

                        @Override
                        public int getItemLayoutId() {
                            return R.layout.fragment_location_list_item;
                        }
                    });
                    lv_location.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The position indexes the POI list of this same location result,
                            // captured by the final parameter, so it matches what the adapter
                            // shows.
                            labelBean.setLocation(location.getPoiList().get(position).getName());
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    });

                }

            }
        }, true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_location_no:
                // An empty string records that the user chose not to attach a location.
                labelBean.setLocation("");
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.ll_location_now:
                // The row's text is trimmed before saving, so the stored location has no
                // surrounding whitespace.
                labelBean.setLocation(tv_location_now.getText().toString().trim());
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.iv_reusable_right_text:
                // Refresh reruns the request; on success the address row and POI list are replaced
                // with the new result.
                findLocation(mContext);
                break;
        }
    }
}
