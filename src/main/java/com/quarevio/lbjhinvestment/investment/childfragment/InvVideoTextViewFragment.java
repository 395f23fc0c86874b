/*
 * Shows a video's description and follow count, with a heart icon that toggles following. Values
 * come from the arguments set by newInstance and are read once when the view is first built.
 * Tapping the heart calls attent, which posts the current user and video id. On code 0 it swaps
 * the heart image, flips isAtten and moves the count by one. The same request is sent for follow
 * and unfollow; only the local isAtten chooses the image, toasts and count direction.
 */
package com.quarevio.lbjhinvestment.investment.childfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.bean.NormalModelS;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频页面，文本视图
 */
public class InvVideoTextViewFragment extends Fragment implements View.OnClickListener {

	/**
	 * Root view kept across onCreateView calls so the arguments are read and views bound only
	 * once.
	 */
	private View mContextView;
	private String videoID;
	private TextView tv_focus;
	private ImageView iv_heart;
	private String desc;
	/**
	 * Count kept as text from the arguments; updateAttenNum parses it to add or subtract.
	 */
	private String attenNum;
	/**
	 * Local follow state; picks the heart image and messages, and whether the count rises or falls
	 * after success.
	 */
	private boolean isAtten;

	/**
	 * 获取实例
	 */
	public static InvVideoTextViewFragment newInstance(String videoID, String desc, String attenNum, boolean isAtten) {
		Bundle args = new Bundle();
		args.putString("videoID",videoID);
		args.putString("desc",desc);
		args.putString("attenNum",attenNum);
		args.putBoolean("isAtten",isAtten);
		InvVideoTextViewFragment fragment = new InvVideoTextViewFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Same reuse pattern as the participant list: build once, then detach from any old parent
		// before returning.
		if (mContextView == null) {
			mContextView = View.inflate(getContext(), R.layout.inv_video_textview, null);
			videoID = getArguments().getString("videoID");
			desc = getArguments().getString("desc");
			attenNum = getArguments().getString("attenNum");
			isAtten = getArguments().getBoolean("isAtten");
			TextView tv_text_id = (TextView) mContextView.findViewById(R.id.tv_text_id);
			tv_text_id.setText(desc);
			iv_heart = (ImageView) mContextView.findViewById(R.id.iv_heart);
			iv_heart.setOnClickListener(this);
			tv_focus = (TextView) mContextView.findViewById(R.id.tv_focus);
			if(isAtten){
				iv_heart.setImageResource(R.drawable.inv_red_heart);
			} else {
				iv_heart.setImageResource(R.drawable.inv_gray_heart);
			}

			// Label is the prefix joined with the count, e.g. attenNum "12" shows "关注12".
			tv_focus.setText("关注"+attenNum);
		} else {
			ViewParent vp = mContextView.getParent();
			if (vp != null) {
				ViewGroup vg = (ViewGroup)vp;
				vg.removeView(mContextView);
			}
		}
		return mContextView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_heart:
				attent();
				break;
		}
	}

	private void attent() {


		Map<String, String> map = new HashMap<>();
		// Params carry one empty key/value pair; every real value travels in the query string.
		map.put("", "");
		new OkHttpRequest.Builder().url("http://203.0.113.1:9019/LbjhService.svc/Cttx_Mt_UserCancelMeetAudioInfo?strCrtMeetUserId=" + SPrefUtils.get(getContext(), "UID", "")
				+ "&strMeetVoipId=" + videoID).params(map).post(new ResultCallback<NormalModelS<String>>() {
			@Override
			public void onError(Request request, Exception e) {
				// Message follows the current state; "[e]" marks a network error, whereas server
				// failures show the code.
				if(isAtten){
					ToolToast.showShort("取消关注失败[e]");
				} else {
					ToolToast.showShort("关注失败[e]");
				}
			}

			@Override
			public void onResponse(NormalModelS<String> response) {
				if(response.getICode()==0){
					if(isAtten){
						iv_heart.setImageResource(R.drawable.inv_gray_heart);
						ToolToast.showShort("已取消关注");
					} else {
						iv_heart.setImageResource(R.drawable.inv_red_heart);
						ToolToast.showShort("关注成功");
					}
					// Flipped after the image swap, so the new state drives the count: becoming
					// followed adds 1, unfollowing subtracts 1.
					isAtten = !isAtten;
					updateAttenNum(isAtten ? 1 : -1);
				} else {
					if(isAtten){
						ToolToast.showShort("取消关注失败["+response.getICode()+"]");
					} else {
						ToolToast.showShort("关注失败["+response.getICode()+"]");
					}
				}
			}
		});
	}

	/**
	 * E.g. attenNum "12" with delta -1 becomes "11" and shows "关注11". If attenNum is null or not
	 * an integer, parseInt throws and text and label stay as they were, while the heart and
	 * isAtten have already flipped.
	 */
	private void updateAttenNum(int delta) {
		try {
			attenNum = String.valueOf(Integer.parseInt(attenNum) + delta);
			tv_focus.setText("关注"+attenNum);
		} catch (NumberFormatException e) {
			// 非数字时保持原显示
		}
	}
}
