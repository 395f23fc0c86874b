/*
 * Lets the user choose a location for a post: none, the current address, or a nearby place. The
 * LabelBean comes in as the "labelBean" extra. Every choice writes it into the label and returns
 * it under "label" with result code 12. doBusiness and the "刷新" button both call findLocation. On
 * a successful fix, findLocation shows the address row and lists the nearby points of interest.
 */
package com.quarevio.lbjhinvestment.investment.invdymic;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.fragment.home.release.LabelBean;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.ToolLocation;

/**
 * 所在位置
 */

public class LocationListActivity extends BaseActivity implements View.OnClickListener {

	private ListView lv_location;
	/**
	 * Received under extra key "labelBean" but sent back under "label".
	 */
	private LabelBean labelBean;
	private TextView tv_location_now;
	private LinearLayout ll_location_now;

	@Override
	public int bindLayout() {
		return R.layout.fragment_location_list;
	}

	@Override
	public void initView(View view) {
		setTitle("所在位置");
		setIsshowLeftImgBtn(true);
		setRightText("刷新", this);
		SystemStatesBarUtils.setTopViewHeightColor(getContext(),
				view.findViewById(R.id.view_topview), 0);
		labelBean = getIntent().getParcelableExtra("labelBean");

		findView(view);
	}

	/**
	 * 初始化控件
	 */
	private void findView(View view) {
		lv_location = (ListView) view.findViewById(R.id.lv_location);
		tv_location_now = (TextView) view.findViewById(R.id.tv_location_now);
		ll_location_now = (LinearLayout) view.findViewById(R.id.ll_location_now);
		view.findViewById(R.id.ll_location_no).setOnClickListener(this);
		// The current-address row stays hidden until a fix arrives, so it cannot be chosen with
		// empty text.
		ll_location_now.setVisibility(View.GONE);
		ll_location_now.setOnClickListener(this);
	}

	@Override
	public void doBusiness(final Context mContext) {
		findLocation(mContext);
	}

	private void findLocation(final Context mContext) {
		// Only the success callback is handled here; without a fix, the screen keeps its hidden
		// address row and empty list.
		ToolLocation.requestLocation(new ToolLocation.InterfaceBDLocation() {
			@Override
			public void onLocationSuccess(final BDLocation location) {
				ll_location_now.setVisibility(View.VISIBLE);
				tv_location_now.setText(location.getAddrStr());
				// With no points of interest the list is left as it was, so after a refresh an
				// earlier result's list stays shown.
				if (location.getPoiList() == null || location.getPoiList().size() == 0)
					return;

				lv_location.setAdapter(new CommonAdapter<Poi>(mContext, location.getPoiList()) {

					@Override
					public int getItemLayoutId() {
						return R.layout.fragment_location_list_item;
					}

					@Override
					public void convert(ViewHolder holder, Poi o, int mPosition) {
						holder.setText(R.id.tv_location, o.getName());
					}
				});
				// The click handler indexes the same POI list the adapter shows, so the tapped
				// position maps straight to its entry.
				lv_location.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						labelBean.setLocation(location.getPoiList().get(position).getName());
						Intent intent = new Intent();
						intent.putExtra("label", labelBean);
						setResult(12, intent);
						finish();
					}
				});
			}
		}, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_location_no:
				// An empty string records that no location was chosen.
				labelBean.setLocation("");
				Intent intent1 = new Intent();
				intent1.putExtra("label", labelBean);
				setResult(12, intent1);
				finish();
				break;
			case R.id.ll_location_now:
				// Takes the address as displayed, trimmed.
				labelBean.setLocation(tv_location_now.getText().toString().trim());
				Intent intent2 = new Intent();
				intent2.putExtra("label", labelBean);
				setResult(12, intent2);
				finish();
				break;
			case R.id.iv_reusable_right_text:
				// Each successful reply replaces the adapter and click listener with ones built
				// from the new fix.
				findLocation(getContext());
				break;
		}
	}
}
