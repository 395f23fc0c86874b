/*
 * Shows a dialog with a round avatar, a name, a city and a code image, all taken from the
 * arguments Bundle that newInstance fills. onCreateView inflates the layout, removes the dialog
 * title and reads the four strings back. initView then finds the views and initData fills them,
 * loading the icon and the code image by URL through the shared image loader. An optional listener
 * receives the description TextView during initView, so it can hide or change it before display.
 */
package com.quarevio.lbjhinvestment.weight;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;

/**
 * 显示头像、名称、城市和二维码的对话框
 */
public class BarCodeFragment extends DialogFragment {

	private String mIcon;
	private String mName;
	private String mCode;
	private String mCity;
	private RoundImageView riv_icon;
	private TextView tv_name;
	private TextView tv_city;
	private ImageView iv_bar_code;
	private TextView tv_img_desc;
	/**
	 * Static, so one listener is shared by every instance. The four-argument newInstance clears
	 * it, so a listener passed earlier does not carry over.
	 */
	private static HideDescLisenter hideDescLisenter;

	public static BarCodeFragment newInstance(String icon, String name,
			String code, String city) {
		Bundle args = new Bundle();
		args.putString("icon", icon);
		args.putString("name", name);
		args.putString("code", code);
		args.putString("city", city);
		BarCodeFragment fragment = new BarCodeFragment();
		fragment.setArguments(args);
		hideDescLisenter = null;
		return fragment;
	}

	public static BarCodeFragment newInstance(String icon, String name,
			String code, String city, HideDescLisenter hideDescLisenters) {
		Bundle args = new Bundle();
		args.putString("icon", icon);
		args.putString("name", name);
		args.putString("code", code);
		args.putString("city", city);
		BarCodeFragment fragment = new BarCodeFragment();
		fragment.setArguments(args);
		// The last newInstance call sets the listener for every instance, including ones already
		// created but not yet shown.
		hideDescLisenter = hideDescLisenters;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_bar_code, container, false);
		// This assumes the fragment is shown as a dialog, since getDialog() returns null
		// otherwise.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The values come only from the arguments Bundle, so instances must be built through
		// newInstance; a plain constructor leaves getArguments() null.
		mIcon = getArguments().getString("icon");
		mName = getArguments().getString("name");
		mCode = getArguments().getString("code");
		mCity = getArguments().getString("city");
		// initView must run before initData, because initData writes into the views that initView
		// looks up.
		initView(view);
		initData();
		return view;
	}

	private void initData() {
		tv_name.setText(mName);
		tv_city.setText(mCity);
		// 加载网络图片
		new ToolImageloader(getContext()).loadingHttp(mIcon, riv_icon);

		ToolImageloader.getImageLoader(getContext()).displayImage(mIcon,
				riv_icon,
				ToolImageloader.getNorOption(R.drawable.placeholder_photo));

		// mCode is loaded as an image URI in the same way as the icon, so the code image is
		// fetched rather than generated here.
		ToolImageloader.getImageLoader(getContext()).displayImage(mCode,
				iv_bar_code,
				ToolImageloader.getNorOption(R.drawable.qrcode_placeholder));

	}

	private void initView(View view) {
		riv_icon = (RoundImageView) view.findViewById(R.id.riv_icon);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_city = (TextView) view.findViewById(R.id.tv_city);
		iv_bar_code = (ImageView) view.findViewById(R.id.iv_bar_code);

		tv_img_desc = (TextView) view.findViewById(R.id.tv_img_desc);
		// With no listener, the description text stays as the layout defines it.
		if (hideDescLisenter != null) {
			hideDescLisenter.hideDescTextView(tv_img_desc);
		}

	}

	/**
	 * Lets the caller hide or restyle the description text under the code image before the dialog
	 * is shown.
	 */
	public interface HideDescLisenter {
		void hideDescTextView(TextView mTextView);
	}

}
