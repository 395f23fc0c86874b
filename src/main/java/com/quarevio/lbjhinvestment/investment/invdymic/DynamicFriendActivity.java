/*
 * Lets the user pick friends to @-mention in a post being composed, working on a LabelBean passed
 * in as "label". doBusiness loads the friend list and seeds the selected ids and names from the
 * label. Tapping a row toggles that friend in or out of the selection. Confirming writes the
 * selection back into the label, including a "￡"-joined id string and an "@name " mention string,
 * and returns it with result code 11. Leaving by the back arrow or back key returns the label with
 * its role cleared and its lists untouched.
 */
package com.quarevio.lbjhinvestment.investment.invdymic;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseActivity;
import com.quarevio.lbjhinvestment.base.CommonAdapter;
import com.quarevio.lbjhinvestment.base.ViewHolder;
import com.quarevio.lbjhinvestment.bean.FriendList;
import com.quarevio.lbjhinvestment.config.HttpConstant;
import com.quarevio.lbjhinvestment.fragment.home.release.LabelBean;
import com.quarevio.lbjhinvestment.investment.SystemStatesBarUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发布动态好友
 */

public class DynamicFriendActivity extends BaseActivity implements View.OnClickListener {

	private ListView lv_dynamic_friend;
	private ImageView iv_reusable_left;
	private LabelBean label;
	/**
	 * Ids of selected friends; convert shows the tick for rows whose id is here.
	 */
	private List<String> list1 = new ArrayList<>();
	/**
	 * Names of selected friends, added and removed together with their ids in list1.
	 */
	private List<String> list2 = new ArrayList<>();
	private List<String> list3 = new ArrayList<>();
	/**
	 * Both values are sent unchanged as query parameters of the friend-list request.
	 */
	String strTag = "0";
	String strCondValue = "";

	@Override
	public int bindLayout() {
		return R.layout.fragment_dynamic_friend;
	}

	@Override
	public void initView(View view) {
		setTitle("@好友列表");
		setRightText("确定", this);
		SystemStatesBarUtils.setTopViewHeightColor(getContext(),
				view.findViewById(R.id.view_topview), 0);
		iv_reusable_left = (ImageView) view.findViewById(R.id.iv_reusable_left);
		iv_reusable_left.setVisibility(View.VISIBLE);
		iv_reusable_left.setOnClickListener(this);
		lv_dynamic_friend = (ListView) view.findViewById(R.id.lv_dynamic_friend);
		// Every handler below dereferences label, so the caller must supply this extra.
		label = getIntent().getParcelableExtra("label");
	}

	@Override
	public void doBusiness(final Context mContext) {
		Map<String, String> map = new ArrayMap<>();
		map.put("", "");
		new OkHttpRequest.Builder().url(
				HttpConstant.getFriendListV1() + "?strCtUserId=" + SPrefUtils.get(getContext(), "UID", "") + "&strTag=" + strTag +
						"&strCondValue=" + strCondValue).params(map).post(new ResultCallback<FriendList>() {
			@Override
			public void onError(Request request, Exception e) {
				SVProgressHUD.showInfoWithStatus(getContext(), "请求错误");
			}

			@Override
			public void onResponse(final FriendList friendList) {
				// The lists are reset and reseeded from the label on each successful load, so the
				// screen starts from the saved selection and list3 starts empty.
				if (friendList.getCt_GetUserFriendListInfoV1Result().getICode() == 0) {
					list1.clear();
					list2.clear();
					list3.clear();
					list1.addAll(label.mList1);
					list2.addAll(label.mList2);
					lv_dynamic_friend.setAdapter(new CommonAdapter<FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity>
							(mContext, friendList.getCt_GetUserFriendListInfoV1Result().getCtUserfriendItem()) {
						@Override
						public int getItemLayoutId() {
							return R.layout.fragment_dynamic_friend_item;
						}

						@Override
						public void convert(ViewHolder holder, FriendList.CtGetUserFriendListInfoV1ResultEntity.CtUserfriendItemEntity o, int mPosition) {
							if (list1.contains(o.getCt_UserCtId())) {
								holder.getView(R.id.iv_friend).setVisibility(View.VISIBLE);
							} else {
								holder.getView(R.id.iv_friend).setVisibility(View.GONE);
							}
							holder.setText(R.id.tv_friend, o.getCt_UserName());
							ToolImageloader.ToolDisplayImage(mContext, o.getCt_UserPhoto(), (ImageView) holder.getView(R.id.iv_avatar),
									R.drawable.placeholder_photo);
						}
					});
					lv_dynamic_friend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							// Toggles by id. A selected friend loses id and name and gains an
							// "@name" entry; an unselected one is added and any such entry
							// removed. The tapped row's tick is changed directly instead of
							// through notifyDataSetChanged.
							if (list1.contains(friendList.getCt_GetUserFriendListInfoV1Result().getCtUserfriendItem().get(position).getCt_UserCtId())) {
								list1.remove(friendList.getCt_GetUserFriendListInfoV1Result().getCtUserfriendItem().get(position).getCt_UserCtId());
								list2.remove(friendList.getCt_GetUserFriendListInfoV1Result().getCtUserfriendItem().get(position).getCt_UserName());
								list3.add("@" + friendList.getCt_GetUserFriendListInfoV1Result().getCtUserfriendItem().get(position).getCt_UserName());
								view.findViewById(R.id.iv_friend).setVisibility(View.GONE);
							} else {
								list1.add(friendList.getCt_GetUserFriendListInfoV1Result().getCtUserfriendItem().get(position).getCt_UserCtId());
								list2.add(friendList.getCt_GetUserFriendListInfoV1Result().getCtUserfriendItem().get(position).getCt_UserName());
								list3.remove("@" + friendList.getCt_GetUserFriendListInfoV1Result().getCtUserfriendItem().get(position).getCt_UserName());
								view.findViewById(R.id.iv_friend).setVisibility(View.VISIBLE);
							}

						}
					});

				} else {
					SVProgressHUD.showInfoWithStatus(getContext(), "请求错误");
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back returns the label with only its role cleared; selections made here are dropped
		// because the lists are not copied back.
		label.setRole("");
		Intent intent = new Intent();
		intent.putExtra("label", label);
		setResult(11, intent);
		super.onBackPressed();
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_reusable_left:
				label.setRole("");
				Intent intent1 = new Intent();
				intent1.putExtra("label", label);
				setResult(11, intent1);
				finish();
				break;
			case R.id.iv_reusable_right_text:
				// The label lists are cleared and refilled from this screen's lists, replacing the
				// earlier selection.
				label.mList1.clear();
				label.mList2.clear();
				label.mList3.clear();
				String str1 = "";
				String str2 = "";
				for (int i = 0; i < list1.size(); i++) {
					label.mList1.add(list1.get(i));
					// Ids are joined with "￡" and no trailing separator: ["a","b","c"] gives
					// "a￡b￡c"; an empty list gives "".
					if (i == list1.size() - 1)
						str1 += list1.get(i);
					else
						str1 += list1.get(i) + "￡";
				}
				for (int i = 0; i < list2.size(); i++) {
					label.mList2.add(list2.get(i));
					// Each name becomes "@name " with a trailing space: ["Li","Wang"] gives "@Li
					// @Wang ".
					str2 += "@" + list2.get(i) + " ";
				}
				for (int i = 0; i < list3.size(); i++) {
					label.mList3.add(list3.get(i));
				}
				label.setDynamicFriend(str1);
				// If the new mention string equals the current role, role is set to "" instead;
				// e.g. role "@Li " with the same selection becomes "".
				if (str2.equals(label.getRole())) {
					label.setRole("");
				} else {
					label.setRole(str2);
				}
				Intent intent = new Intent();
				intent.putExtra("label", label);
				setResult(11, intent);
				finish();
				break;
		}
	}
}
