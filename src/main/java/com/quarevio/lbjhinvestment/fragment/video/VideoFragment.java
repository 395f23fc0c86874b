/*
 * Shows a screen of three swipeable tabs and two title buttons. A ViewPager is fed from
 * mTabContents and list and paired with a TabPageIndicator. The left button opens the host's
 * sliding menu. The right button posts a check of the user's audit state and branches on the
 * reply: it starts CreateVideoActivity for a result, shows a notice and opens
 * VipAuthSuccessActivity, or shows AuthenticationDialog. The adapter reads mTabContents and list,
 * so both must be filled before the ViewPager asks for pages. Any activity result arriving here is
 * passed to the first tab.
 */
package com.quarevio.lbjhinvestment.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quarevio.lbjhinvestment.MainActivity;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseDialogFragment;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthSuccessActivity;
import com.quarevio.lbjhinvestment.fragment.mine.VipAuthenticationActivity;
import com.quarevio.lbjhinvestment.fragment.mine.model.CheckAuthModel;
import com.quarevio.lbjhinvestment.fragment.project.AuthenticationDialog;
import com.quarevio.lbjhinvestment.investment.videopro.CreateVideoActivity;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.weight.viewpagerindicator.TabPageIndicator;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFragment extends BaseFragment
{
	private ViewPager mViewPager;
	private FragmentPagerAdapter mAdapter;

	private List<Fragment> mTabContents;
	private List<String> list;
	private TabPageIndicator indicator;

	public VideoFragment(){
	}

	@Override
	public int bindLayout() {
		return R.layout.fragment_head_create;
	}

	@Override
	public void doOnceBusiness(Context mContext) {
		// Titles line up by index with the fragments added below, so the first title labels
		// VideoPublicInnerListFragment; Arrays.asList gives a fixed-size list that cannot be added
		// to.
		list = Arrays.asList("公开路演", "邀请我的", "路演回放");
		mTabContents = new ArrayList<>();
		mTabContents.clear();
		mTabContents.add(new VideoPublicInnerListFragment());
		mTabContents.add(new VideoInvInnerListFragment());
		mTabContents.add(new VideoReturnInnerListFragment());
	}

	@Override
	public void initView(View view) {
		setTitle("路演");
		setLeftImgBtnImageRes(R.drawable.thiree_white);
		setLeftImgBtnEvent(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast requires the host activity to be MainActivity; any other host throws
				// ClassCastException here.
				MainActivity activity = (MainActivity) getActivity();
				activity.getSlidingMenu().openMenu(true);
			}
		});
		setRightImgBtnImageRes(R.drawable.icon_add_project_image, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getCheckAuth();
			}
		});
		indicator = (TabPageIndicator) view.findViewById(R.id.indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.vp);

		// The child fragment manager makes the tab fragments nested children of this fragment
		// rather than of the activity.
		mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// The same three instances are returned on every call, so each tab keeps its state
				// for the life of this fragment.
				return mTabContents.get(position);
			}
			@Override
			public int getCount() {
				return mTabContents.size();
			}
			@Override
			public CharSequence getPageTitle(int position) {
				// The modulo keeps the index inside the titles, for example position 4 with 3
				// titles gives index 4 % 3 = 1; with the current sizes it equals position.
				return list.get(position % list.size());
			}
		};

        mViewPager.setAdapter(mAdapter);
		mViewPager.setCurrentItem(0);
		indicator.setViewPager(mViewPager);
	}

	@Override
	public void doBusiness(Context mContext) {

	}
	private void getCheckAuth() {
		Map<String, String> params = new HashMap<>();
		params.put("", "");
		// The user id is read from shared preferences under "UID", falling back to an empty
		// string, and is concatenated into the query string as is; the call is a POST answered
		// asynchronously through the callback.
		new OkHttpRequest.Builder().url("http://203.0.113.10:9019/LbjhService.svc/Cttx_Rg_UserValiedStatusByCtUserId?strCtUserId="+ SPrefUtils.get(getContext(),"UID","")).params(params).post(new ResultCallback<CheckAuthModel>() {
			@Override
			public void onError(Request request, Exception e) {
				SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
			}
			@Override
			public void onResponse(CheckAuthModel o) {
				// A null body or any non-zero code is treated as a failed call and falls to the
				// same message as a network error.
				if(o != null && o.getICode() == 0) {
					// audit state: 2 approved, 1 pending, -1 rejected, 0 not yet submitted
					String state = o.getCtusercertificaOper().getStrCtUserAuditStat();
					// Comparing from the constant side keeps a null state from throwing; a state
					// outside the four known values matches no branch and nothing is shown.
					if("2".equals(state)) {
						enterPlayRoom();
					} else if ("1".equals(state)) {
						Toast.makeText(getContext(), "您的认证还在审核中", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(getContext(), VipAuthSuccessActivity.class);
						startActivity(intent);
					} else if("-1".equals(state)) {
						Toast.makeText(getContext(), "您的认证还在被拒绝,请重新提交资料", Toast.LENGTH_SHORT).show();
						Intent intent = new Intent(getContext(), VipAuthSuccessActivity.class);
						startActivity(intent);
					} else if ("0".equals(state)) {
						AuthenticationDialog.newInstance(new BaseDialogFragment.DialogFragmentListener() {
							@Override
							public void doSomething(Object object) {
								// The dialog reports its choice as an Object that is unboxed to
								// int here; only 1 opens VipAuthenticationActivity, and any other
								// value does nothing.
								int type = (int) object;
								if(type == 1) {
									Intent intent = new Intent(getContext(), VipAuthenticationActivity.class);
									startActivity(intent);
								}
							}
						}).show(getActivity().getSupportFragmentManager(), "AuthenticationDialog");
					}
				} else {
					SVProgressHUD.showInfoWithStatus(getContext(), "调用服务失败");
				}
			}
		});
	}

	private void enterPlayRoom() {
		Intent intent = new Intent(getContext(), CreateVideoActivity.class);
		// Request code 10 tags this launch; the result comes back through onActivityResult below.
		startActivityForResult(intent, 10);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result, whatever its request code, is forwarded only to the first tab, the
		// VideoPublicInnerListFragment instance.
		mTabContents.get(0).onActivityResult(requestCode, resultCode, data);
	}
}
