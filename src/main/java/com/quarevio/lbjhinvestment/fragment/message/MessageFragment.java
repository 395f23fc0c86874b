/*
 * Hosts the messages tab: a two-page ViewPager holding a conversation list and a contact list, a
 * RadioGroup acting as its tab bar, the user's avatar, and a plus button that opens a popup menu
 * of chat and group actions. One instance is cached in a static field and reused. initView builds
 * the pages and wires the radio buttons and the pager to each other, so tapping a tab moves the
 * pager and swiping a page checks the matching tab. doBusiness then loads the avatar from the URL
 * stored under PHOTO.
 */
package com.quarevio.lbjhinvestment.fragment.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.fragment.message.group.CreateGroupActivity;
import com.quarevio.lbjhinvestment.fragment.message.group.GroupListActivity;
import com.quarevio.lbjhinvestment.fragment.message.group.GroupSearchActivity;
import com.quarevio.lbjhinvestment.investment.InvMipcaCaptureActivity;
import com.quarevio.lbjhinvestment.investment.ScreenUtils;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolImageloader;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.quarevio.lbjhinvestment.utils.ToolUnit;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private RadioButton message_rb0, message_rb1;
    private RadioGroup message_rg;
    private View view_topview;
    private ViewPager message_viewpager;
    /**
     * Backing list for the adapter. initView clears and refills it, so repeated view creation
     * always leaves exactly two pages: conversations at index 0 and contacts at index 1.
     */
    private List<Fragment> fragment_list = new ArrayList<Fragment>();
    private ContactListFragment contactListFragment = null;
    private ConversationListFragment conversationFragment = null;
    private MyViewpagerAdapter myviewpageradapter;
    /**
     * Shared instance returned by newInstance. Once created it is never replaced, so every caller
     * of newInstance gets the same fragment and the same page fragments.
     */
    private static MessageFragment mMessageFragment;
    private ImageView riv_header, iv_add_right;
    private RelativeLayout message_title_layout;
    /**
     * Rebuilt on each tap of the plus button; the menu handlers dismiss whichever popup was built
     * last.
     */
    private PopupWindow popupWindow;

    public static MessageFragment newInstance() {
        if (mMessageFragment == null) {
            mMessageFragment = new MessageFragment();
        }
        return mMessageFragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.headline_activity_main;
    }

    @Override
    public void initView(View v) {
        riv_header = (ImageView) v.findViewById(R.id.riv_header);
        iv_add_right = (ImageView) v.findViewById(R.id.iv_add_right);
        message_title_layout = (RelativeLayout) v.findViewById(R.id.message_title_layout);
        message_rg = (RadioGroup) v.findViewById(R.id.message_rg);
        message_rb0 = (RadioButton) v.findViewById(R.id.message_rb0);
        message_rb1 = (RadioButton) v.findViewById(R.id.message_rb1);
        view_topview = v.findViewById(R.id.view_topview);
        message_viewpager = (ViewPager) v.findViewById(R.id.message_viewpager);
        setTopViewHeight();


        iv_add_right.setOnClickListener(this);
        /**
         *添加两个页面的Fragment
         */
        if (conversationFragment == null) {
            conversationFragment = new ConversationListFragment();
        }
        // Like the check above, this keeps the page fragment from an earlier initView, so a
        // recreated view hands the pager the same fragment objects.
        if (contactListFragment == null) {
            contactListFragment = new ContactListFragment();
        }
        fragment_list.clear();
        fragment_list.add(conversationFragment);
        fragment_list.add(contactListFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        myviewpageradapter = new MyViewpagerAdapter(getChildFragmentManager());
        message_viewpager.setAdapter(myviewpageradapter);
        message_viewpager.setOnPageChangeListener(this);
        /**
         *设置RadioGroup 监听事件
         */
        message_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group. Tab 0 selects page 0 and tab 1 selects page
                // 1, and both buttons are set explicitly so exactly one stays checked.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.message_rb0:
                        message_rb0.setChecked(true);
                        message_rb1.setChecked(false);
                        message_viewpager.setCurrentItem(0);
                        myviewpageradapter.notifyDataSetChanged();
                        break;
                    case R.id.message_rb1:
                        message_rb0.setChecked(false);
                        message_rb1.setChecked(true);
                        message_viewpager.setCurrentItem(1);
                        myviewpageradapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    /**
     * 设置联系人页上新朋友的提示
     */
    public void setChildRedHint() {
        // Only runs when a NEWFRIEND value has been stored. The stored value (default 1) is turned
        // into a string for the contact page's hint. contactListFragment is created in initView,
        // so this must be called after it.
        if (SPrefUtils.contains(MApplication.gainContext(), "NEWFRIEND")) {

            contactListFragment.setNewFriendHint(SPrefUtils.get(MApplication.gainContext(), "NEWFRIEND",1) + "");
        }
    }

    /**
     * Sizes the top spacer to the status bar, so the title area below it sits clear of the status
     * bar.
     */
    private void setTopViewHeight() {
        ViewGroup.LayoutParams linearParams = view_topview.getLayoutParams(); //取控件当前的布局参数
        linearParams.height = ScreenUtils.getStatusHeight(getContext());// 高度设为状态栏高度
        linearParams.width = ScreenUtils.getScreenWidth(getContext());// 宽度设为屏幕宽度
        view_topview.setLayoutParams(linearParams);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The avatar URL comes from preferences under PHOTO, and placeholder_photo is the drawable
        // given to the display options.
        ToolImageloader.getImageLoader(mContext).displayImage((String) SPrefUtils.get(getContext(), "PHOTO", ""), riv_header, ToolImageloader.getNorOption(R.drawable.placeholder_photo));

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors a swipe onto the tabs. Only positions 0 and 1 occur, because the adapter holds
        // two pages.
        switch (position) {
            case 0:
                message_rb0.setChecked(true);
                message_rb1.setChecked(false);
                break;
            case 1:
                message_rb0.setChecked(false);
                message_rb1.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_right:

                // The popup is 100dp wide and focusable, and every menu entry routes back into
                // this same onClick.
                popupWindow = new PopupWindow(View.inflate(getContext(), R.layout.pop_message_add, null), ToolUnit.dipTopx(100), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.getContentView().findViewById(R.id.tv_sweep).setOnClickListener(this);
                popupWindow.getContentView().findViewById(R.id.tv_new_chatting).setOnClickListener(this);
                popupWindow.getContentView().findViewById(R.id.tv_new_group).setOnClickListener(this);
                popupWindow.getContentView().findViewById(R.id.tv_find_group).setOnClickListener(this);
                popupWindow.getContentView().findViewById(R.id.tv_create_group).setOnClickListener(this);
                popupWindow.setFocusable(true);
                // 0xb0000000 is black with alpha 0xb0 (176 of 255), giving a translucent dark
                // background.
                ColorDrawable dw = new ColorDrawable(0xb0000000);
                popupWindow.setBackgroundDrawable(dw);
                // The x offset is screen width minus popup width, which pushes the popup to the
                // right edge. On a 1080px screen at density 3, 100dp is 300px, so the popup is
                // shown 780px right of the anchor's left edge.
                popupWindow.showAsDropDown(message_title_layout, ToolSysEnv.SCREEN_WIDTH - ToolUnit.dipTopx(100), 0);
                break;
            case R.id.tv_sweep:
                // Each menu entry dismisses the popup before starting its screen.
                popupWindow.dismiss();
                Intent intent = new Intent(getActivity(), InvMipcaCaptureActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_new_chatting:
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), ChattingFirendActivity.class));
                break;
            case R.id.tv_new_group:
                popupWindow.dismiss();
                getActivity().startActivity(new Intent(getActivity(), GroupListActivity.class));
                break;
            case R.id.tv_find_group:
                popupWindow.dismiss();
                Intent intentfind = new Intent(getActivity(), GroupSearchActivity.class);
                // The search screen is opened with tag 2 and with empty group type and title
                // extras.
                intentfind.putExtra("mStrTag", 2);
                intentfind.putExtra("mStrGroupType", "");
                intentfind.putExtra("mTitle", "");
                startActivity(intentfind);
                break;
            case R.id.tv_create_group:
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), CreateGroupActivity.class));
                break;
        }
    }

    /**
     * 自定义适配器 实现两个页面的跳转
     */
    class MyViewpagerAdapter extends FragmentPagerAdapter {

        public MyViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Pages come straight from fragment_list, so page order is the list order set in
            // initView.
            return fragment_list.get(position);
        }

        @Override
        public int getCount() {
            return fragment_list.size();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
