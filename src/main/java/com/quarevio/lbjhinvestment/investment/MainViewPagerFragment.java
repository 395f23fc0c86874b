/*
 * Hosts the main screen as a four-page ViewPager kept in step with a four-button RadioGroup:
 * checking a button moves the pager, and selecting a page checks the matching button. All four
 * page fragments are created up front, served by a FragmentPagerAdapter on the child fragment
 * manager, and kept alive off screen. A broadcast receiver registered in initView and unregistered
 * in onDestroy shows a red dot on the rb_find tab when a private, group or system conversation
 * message arrives while another tab is selected. As in MainFragment, doOnceBusiness reports
 * location and device details through getuiInfo and marks stored unread notices.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.baidu.location.BDLocation;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
import com.quarevio.lbjhinvestment.base.BaseMasterActivity;
import com.quarevio.lbjhinvestment.base.MApplication;
import com.quarevio.lbjhinvestment.config.UpStateUnReadNotice;
import com.quarevio.lbjhinvestment.fragment.message.MessageFragment;
import com.quarevio.lbjhinvestment.fragment.project.ProjectFragment;
import com.quarevio.lbjhinvestment.fragment.video.VideoFragment;
import com.quarevio.lbjhinvestment.utils.SPrefUtils;
import com.quarevio.lbjhinvestment.utils.ToolLocation;
import com.quarevio.lbjhinvestment.utils.ToolLog;
import com.quarevio.lbjhinvestment.utils.ToolNetwork;
import com.quarevio.lbjhinvestment.utils.ToolSysEnv;
import com.igexin.sdk.PushManager;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.ResultCallback;
import com.zhy.http.okhttp.request.OkHttpRequest;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainViewPagerFragment extends BaseFragment {
    private RadioGroup mRadioGroup;
    /**
     * Button ids by page index; entry i must be the button for mFragments entry i, since
     * onPageSelected checks mRadioGroupIDs[position].
     */
    private int[] mRadioGroupIDs = new int[]{R.id.rb_home, R.id.rb_msg, R.id.rb_find, R.id.rb_me};
    private ProjectFragment baseHomeFragment;
    private VideoFragment messageFragment;
    private MessageFragment discoverNewFragment;
    private CircleMainFragment mineFragment;
    private FragmentManager fm;
    private FragmentTransaction ft;

    /**
     * Red dot for the rb_find tab; shown by setMsgRedHint and hidden when that tab is checked.
     */
    private ImageView red_hint_msg;

    private ViewPager vp;
    private List<Fragment> mFragments ;
    private FragmentPagerAdapter mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.fragment_main_inv_viewpager;
    }

    @Override
    public void initView(View view) {
        mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_mian_fragment);
        red_hint_msg = (ImageView) view.findViewById(R.id.red_hint_msg);
        vp = (ViewPager) view.findViewById(R.id.vp);
        // Listens only for the app's message-received action; with BROADCAST_PERMISSION, only
        // senders holding that permission are delivered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quarevio.ralvitia.fragment.message.receive");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Message message;
                // Reading the parcelable extra can throw on a malformed parcel; such broadcasts
                // are dropped, as are those without a message.
                try {
                    message = intent.getParcelableExtra("message");
                } catch (RuntimeException e) {
                    return;
                }
                if (message == null) {
                    return;
                }
                // Only private, group and system conversations raise the dot; any other
                // conversation type is ignored.
                if(message.getConversationType() == Conversation.ConversationType.PRIVATE
                        || message.getConversationType() == Conversation.ConversationType.GROUP
                        || message.getConversationType() == Conversation.ConversationType.SYSTEM){
                    // No dot while the rb_find tab is showing, because selecting that tab is what
                    // hides the dot.
                    if(mRadioGroup.getCheckedRadioButtonId() != R.id.rb_find) {
                        setMsgRedHint("");
                    }
                }
            }
        };
        // Registered on the activity, so it is unregistered on the activity too, in onDestroy.
        getActivity().registerReceiver(receiver, intentFilter, BaseMasterActivity.BROADCAST_PERMISSION, null);
    }

    private BroadcastReceiver receiver;
    /**
     * Shows the dot only; msgCount is ignored because the hint is an ImageView without text.
     */
    public void setMsgRedHint(String msgCount){
        red_hint_msg.setVisibility(View.VISIBLE);
    }
    @Override
    public void onResume()
    {
        // Turns push on again on every resume, before the base class's resume handling.
        PushManager.getInstance().turnOnPush(MApplication.gainContext());
        super.onResume();
    }

    private void hideFragment() {
        fm = getFragmentManager();
        ft = fm.beginTransaction();
        if (baseHomeFragment != null)
            ft.hide(baseHomeFragment);
        if (messageFragment != null)
            ft.hide(messageFragment);
        if (discoverNewFragment != null)
            ft.hide(discoverNewFragment);
        if (mineFragment != null)
            ft.hide(mineFragment);
    }

    @Override
    public void doOnceBusiness(Context mContext) {
        ToolLocation.requestLocation(new ToolLocation.InterfaceBDLocation() {
            @Override
            public void onLocationSuccess(final BDLocation location) {

                // Posts to mHandler so the client id lookup and upload run on the handler's
                // thread, not inside the location callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String data = PushManager.getInstance().getClientid(MApplication.gainContext());
                        // A null location still sends the report, with empty coordinates.
                        if (location != null) {
                            getuiInfo(data,String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude()));
                            ToolLog.d("main_location",location.getCity());
                        } else {
                            getuiInfo(data,"","");
                        }
                    }
                });
            }
        },true);
        // Runs right after the location request without waiting for it; returns early when the
        // preference key is missing, no notice holder exists or the id list is empty, otherwise
        // calls UpState for each id in order.
        if(!SPrefUtils.contains(MApplication.gainContext(), "NoticeUnRead")){
            return ;
        }
        if(UpStateUnReadNotice.getUnreadeNotice()==null){
            return ;
        }
        if(!(UpStateUnReadNotice.getUnreadeNotice().unReadeId.size()>0)){
            return ;
        }
        for (int i=0;i<UpStateUnReadNotice.getUnreadeNotice().unReadeId.size();i++){
            UpStateUnReadNotice.UpState(UpStateUnReadNotice.getUnreadeNotice().unReadeId.get(i));
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        // Jumps without animation; each page index equals the button's position in
                        // mRadioGroupIDs.
                        vp.setCurrentItem(0,false);
                        break;
                    case R.id.rb_msg:
                        vp.setCurrentItem(1,false);
                        break;
                    case R.id.rb_find:
                        vp.setCurrentItem(2,false);
                        // Clears the red dot, also when the tab is reached by swiping, because
                        // onPageSelected checks this button.
                        red_hint_msg.setVisibility(View.GONE);
                        break;
                    case R.id.rb_me:
                        vp.setCurrentItem(3,false);
                        break;
                }
            }
        });
        // Insertion order fixes page indexes 0 to 3 and must match mRadioGroupIDs.
        mFragments = new ArrayList<>();
        mFragments.add(new ProjectFragment());
        mFragments.add(new VideoFragment());
        mFragments.add(new MessageFragment());
        mFragments.add(new CircleMainFragment());

        // Uses the child fragment manager, so the pages are nested under this fragment rather than
        // the activity.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        // A limit of 4 exceeds the 3 other pages, so each page stays attached once created instead
        // of being torn down when left.
        vp.setOffscreenPageLimit(4);
        vp.setAdapter(mAdapter);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the buttons in step with swipes: swiping to page 2 checks rb_find, whose
                // listener calls setCurrentItem(2,false) on the page already shown; checking an
                // already checked button fires no event, so the loop ends there.
                mRadioGroup.check(mRadioGroupIDs[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on page 0 and checks its button, so the first tab is selected when shown.
        vp.setCurrentItem(0);
        //设置默认选择
        mRadioGroup.check(mRadioGroupIDs[0]);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
    /**
     * Counter in the log tags of getuiInfo's callbacks; starts at 1 and rises only after a
     * successful response.
     */
    int i=1;
    /**
     * Same report as MainFragment.getuiInfo: query built from the stored UID, device id, push
     * client id, location written longitude then latitude, current IP and app version, sent as an
     * asynchronous POST.
     */
    public void getuiInfo(String getuiId,String latitude,String longitude) {

        String url = "http://203.0.113.10:9019/LbjhService.svc/Cttx_Lg_UserSubAuxInfoV1"
                + "?strCtUserId=" + SPrefUtils.get(MApplication.gainContext(), "UID", "")
                + "&strMobType=" + "Android"
                + "&strMobSn=" + ToolSysEnv.DEVICE_ID
                + "&strGtSn=" + getuiId
                + "&strUserLoginloc="+longitude+","+latitude
                + "&strUserLoginIp=" + (ToolNetwork.isWIFIConnected(getContext()) ? ToolNetwork.getLocalWifiIpAddress(getContext()) : ToolNetwork.getLocalGprsIpAddress())
                + "&strUserAppVer=" + ToolSysEnv.getVersionName();
        Map<String, String> map = new HashMap<>();
        map.put("","");
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        builder.url(url).params(map).post(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToolLog.d("个推---main--返回值error---"+i+"--", e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                ToolLog.d("个推---main--返回值---"+i+"--", response);
                i++;
            }
        });
        // Logs the query part again, rebuilt from the same sources rather than taken from url.
        ToolLog.d("个推---main>","?strCtUserId=" + SPrefUtils.get(MApplication.gainContext(), "UID", "")
                + "&strMobType=" + "Android"
                + "&strMobSn=" + ToolSysEnv.DEVICE_ID
                + "&strGtSn=" + getuiId
                + "&strUserLoginloc="+longitude+","+latitude
                + "&strUserLoginIp=" + (ToolNetwork.isWIFIConnected(getContext()) ? ToolNetwork.getLocalWifiIpAddress(getContext()) : ToolNetwork.getLocalGprsIpAddress())
                + "&strUserAppVer=" + ToolSysEnv.getVersionName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        getActivity().unregisterReceiver(receiver);
    }
}
