/*
 * Shows the participants of a video meeting in a list and lets the user send each one a friend
 * request. The participant list arrives through the fragment arguments set by newInstance. If
 * notifyData runs before the adapter exists, it swaps that argument. After that, notifyData
 * refills the one list the adapter holds. Tapping a row's add icon opens a text dialog pre-filled
 * with the last message. On confirm, addFriend posts the request and passes the server code back
 * through AddFriendLisenter, and only code 0 marks the row as added.
 */
package com.quarevio.lbjhinvestment.investment.childfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.bean.mine.AddFriend;
import com.quarevio.lbjhinvestment.fragment.mine.EditTextFragmentDialog;
import com.quarevio.lbjhinvestment.investment.model.VideoMember;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolToast;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频页面，参会人员列表
 */
public class InvVideoPersonsFragment extends Fragment {

	/**
	 * Root view, inflated once and kept, so later onCreateView calls skip rebuilding the list and
	 * adapter.
	 */
	private View mContextView;
	private ListView listView;
	private BaseAdapter adapter;
	/**
	 * The same instance is handed to CommonAdapter, so notifyData changes its contents in place
	 * rather than replacing it.
	 */
	private ArrayList list;
	/**
	 * Pre-fills the message dialog and is overwritten by each confirmed message, so the next
	 * dialog starts from the previous text.
	 */
	private String tempMsg = "你好,交个朋友吧";

	/**
	 * 获取实例
	 */
	public static InvVideoPersonsFragment newInstance(ArrayList<VideoMember.CtMeetJoinUserInfoAryEntity> list) {
		// Stored under "list" and read back by onCreateView with getParcelableArrayList, so
		// entries must be Parcelable.
		Bundle args = new Bundle();
		args.putParcelableArrayList("list",list);
		InvVideoPersonsFragment fragment = new InvVideoPersonsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// First call inflates and binds; later calls, after the fragment's view was torn down and
		// recreated, reuse the cached view.
		if (mContextView == null) {
			mContextView = View.inflate(getContext(), R.layout.inv_video_persons, null);
			list = getArguments().getParcelableArrayList("list");
			listView = (ListView) mContextView.findViewById(R.id.lv_listview);
			initList();
		} else {
			// A View can have only one parent, and adding the cached view while it is still
			// attached would throw IllegalStateException, so it is detached first.
			ViewParent vp = mContextView.getParent();
			if (vp != null) {
				ViewGroup vg = (ViewGroup)vp;
				vg.removeView(mContextView);
			}
		}
		return mContextView;
	}

	private void initList() {
		adapter = new CommonAdapter<VideoMember.CtMeetJoinUserInfoAryEntity>(getContext(),list) {
			@Override
			public int getItemLayoutId() {
				return R.layout.inv_item_video;
			}

			@Override
			public void convert(final ViewHolder holder, final VideoMember.CtMeetJoinUserInfoAryEntity ctMeetJoinUser, int mPosition) {
				ToolImageloader.getImageLoader(InvVideoPersonsFragment.this.getContext())
						.displayImage(ctMeetJoinUser.getStrUserLogon(),
								(ImageView) holder.getView(R.id.riv_photo),
								ToolImageloader.getNorOption(R.drawable.placeholder_photo));
				holder.setText(R.id.tv_name,ctMeetJoinUser.getStrUserName());
				// Rows are recycled, so both branches set both views; setting just one would leave
				// a previous row's state showing.
				if(ctMeetJoinUser.isBIsAdd()){
					holder.getView(R.id.tv_added).setVisibility(View.VISIBLE);
					holder.getView(R.id.iv_add_friend).setVisibility(View.GONE);
				} else {
					holder.getView(R.id.tv_added).setVisibility(View.GONE);
					holder.getView(R.id.iv_add_friend).setVisibility(View.VISIBLE);
				}

				ImageView addImageView = (ImageView) holder.getView(R.id.iv_add_friend);
				// A fresh listener is attached on every bind, capturing this row's holder and
				// entity.
				addImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						EditTextFragmentDialog.newInstance("附加消息",tempMsg,20,new BaseDialogFragment.DialogFragmentListener() {
							@Override
							public void doSomething(Object obj) {
								// Saved before sending, so the next dialog shows this text even if
								// the request fails.
								tempMsg = (String) obj;
								addFriend((String) obj,ctMeetJoinUser.getStrCtUserId(),new AddFriendLisenter() {
									@Override
									public void result(int code) {
										// Codes -1 and -10 already showed a toast in addFriend but
										// leave the add icon visible.
										if(code == 0){
											// Setting the flag on the entity makes convert draw
											// the row as added when notifyDataSetChanged rebinds
											// it.
											ctMeetJoinUser.setBIsAdd(true);
											holder.getView(R.id.tv_added).setVisibility(View.VISIBLE);
											holder.getView(R.id.iv_add_friend).setVisibility(View.GONE);
											notifyDataSetChanged();
										}

									}
								});
							}
						}).show(getActivity().getSupportFragmentManager(),"EditTextFragmentDialog");
					}
				});

			}
		};
		listView.setAdapter(adapter);
	}


	/**
	 * With no adapter yet, the new list replaces the argument for onCreateView to pick up. The
	 * identity check matters: passing the adapter's own list would otherwise clear it and then add
	 * from the now-empty list, leaving it empty.
	 */
	public void notifyData(ArrayList<VideoMember.CtMeetJoinUserInfoAryEntity> ctMeetJoinUserInfoAry){
		if (adapter == null) {
			if (getArguments() != null) {
				getArguments().putParcelableArrayList("list", ctMeetJoinUserInfoAry);
			}
			return;
		}
		if (list != ctMeetJoinUserInfoAry) {
			list.clear();
			list.addAll(ctMeetJoinUserInfoAry);
		}
		adapter.notifyDataSetChanged();
	}


	/**
	 * Sends friendID and the current user id (preferences key "UID", default "") both in the query
	 * string and as form params; the message goes only in the query, URL-encoded. Codes 0, -1 and
	 * -10 each show a toast and call the listener; other codes and network errors never call it.
	 */
	private void addFriend(String msg, String friendID,final AddFriendLisenter addFriendLisenter) {
		Map<String, String> map = new HashMap<>();
		map.put("strCtUserId", friendID);
		map.put("strUserFriendId", (String) SPrefUtils.get(getContext(), "UID", ""));
		new OkHttpRequest.Builder().url("http://203.0.113.1:9019/LbjhService.svc/Cttx_Ms_FriendRequestPutInStorageV1?strCtUserId=" + friendID
				+ "&strUserFriendId=" + SPrefUtils.get(getContext(), "UID", "")
				+ "&strCtUserAddMsg=" + encodeParam(msg)).params(map).post(new ResultCallback<AddFriend>() {
			@Override
			public void onError(Request request, Exception e) {
				ToolToast.showShort("网络错误");
			}

			@Override
			public void onResponse(AddFriend addFriend) {
				if (addFriend.getICode() == 0) {
					ToolToast.showShort("发送消息成功");
					addFriendLisenter.result(0);
				} else if (addFriend.getICode() == -1) {
					ToolToast.showShort("发送消息失败");
					addFriendLisenter.result(-1);
				} else if (addFriend.getICode() == -10) {
					ToolToast.showShort("好友申请已发送");
					addFriendLisenter.result(-10);
				}

			}
		});
	}

	/**
	 * URLEncoder form encoding turns spaces into "+", e.g. "a b&c" becomes "a+b%26c"; UTF-8 is
	 * always supported, and the catch falls back to the raw text.
	 */
	private static String encodeParam(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * Receives the server result code from addFriend.
	 */
	public interface AddFriendLisenter{
		void result(int code);
	}

}
