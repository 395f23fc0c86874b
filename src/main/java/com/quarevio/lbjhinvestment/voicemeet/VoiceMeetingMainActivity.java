/*
 * Shows the roadshow voice meeting screen. initView sets up the title bar with an end-roadshow
 * action, routes the three bottom buttons to this activity's click handler and starts an animated
 * GIF. doBusiness then reads the project, room and group details from the launching intent's
 * extras and calls enterRoom. Tapping the right title text calls eixt, which posts the stored
 * roomID to the server to end the roadshow, and then finishes the activity.
 */
package com.quarevio.lbjhinvestment.voicemeet;

import android.content.Context;
import android.view.View;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BackHandledInterface;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.quarevio.lbjhinvestment.weight.GifView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 路演语音视频信息展示界面
 */
public class VoiceMeetingMainActivity extends BaseActivity implements
		BackHandledInterface, View.OnClickListener {
	/**
	 * Gates the video and plan buttons; while it is false, tapping either one shows a failure
	 * toast and does nothing else.
	 */
	private boolean isCanOpenVideo = false;
	private String mProjectId = "";
	/**
	 * Filled in doBusiness and sent as the meeting id in eixt, so eixt must run after doBusiness
	 * to send a real id.
	 */
	private String roomID = "";
	private String roomPWD = "";
	private String groupID = "";
	private String groupName = "";
	private GifView gif_gifview;

	@Override
	public int bindLayout() {
		return R.layout.activity_voicemeeting;
	}

	@Override
	public void initView(View contentView) {
		setIsshowLeftImgBtn(true);
		setTitle("项目路演");
		setRightText("结束路演", this);
		contentView.findViewById(R.id.tv_bottom_vodeo).setOnClickListener(this);
		contentView.findViewById(R.id.tv_bottom_plan).setOnClickListener(this);
		contentView.findViewById(R.id.tv_bottom_talk).setOnClickListener(this);
		gif_gifview = (GifView) contentView.findViewById(R.id.gif_gifview);
		gif_gifview.setMovieResource(R.raw.voice_dymi);
	}

	@Override
	public void doBusiness(Context mContext) {
		// The launching intent must carry extras, or getExtras() returns null and this throws;
		// each value is cast to String, so an extra of another type throws ClassCastException.
		mProjectId = (String) getIntent().getExtras().get("mProjectId");
		roomID = (String) getIntent().getExtras().get("roomID");
		roomPWD = (String) getIntent().getExtras().get("roomPWD");
		groupID = (String) getIntent().getExtras().get("groupID");
		groupName = (String) getIntent().getExtras().get("groupName");

		enterRoom("conf400108719810128530","");
	}

	@Override
	public void setSelectedFragment(BaseFragment selectedFragment) {

	}

	private void enterRoom(String meetingNo, String password) {
	}

	/**
	 * 通知服务端结束该房间的路演
	 */
	private void eixt() {
		Map<String, String> params = new HashMap<>();
		params.put("", "");
		// The request is issued through a callback, and both callbacks ignore the result, so the
		// caller learns nothing about success or failure.
		new OkHttpRequest.Builder()
				.url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Me_UpdateProjectRoadshowState?strAudioMeetVoipconfid="
						+ roomID).params(params)
				.post(new ResultCallback() {
					@Override
					public void onError(Request request, Exception e) {

					}

					@Override
					public void onResponse(Object response) {

					}
				});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_bottom_vodeo:
			if (!isCanOpenVideo) {
				ToolToast.showShort("视频信息获取失败");
			}
			break;
		case R.id.tv_bottom_plan:
			if (!isCanOpenVideo) {
				ToolToast.showShort("项目BP获取失败");
			}
			break;
		case R.id.iv_reusable_right_text:
			// finish runs right after the end request is issued, without waiting for its response.
			eixt();
			finish();
			break;
		default:
			break;
		}
	}

}
