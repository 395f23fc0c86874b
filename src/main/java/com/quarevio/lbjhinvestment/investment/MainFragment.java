/*
 * Hosts the main screen of four tabs driven by a RadioGroup, creating each tab's fragment the
 * first time its button is checked and afterwards hiding and showing the existing instances in one
 * container. Each check change runs hideFragment to open a fresh transaction in the shared ft
 * field, then adds or shows the chosen fragment and commits that transaction. In doOnceBusiness it
 * requests a location and sends the push client id, coordinates, device and network details to a
 * remote service through getuiInfo, then marks stored unread notices through UpStateUnReadNotice.
 * A badge on the rb_msg tab is shown by setMsgRedHint and cleared when that tab is chosen.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.quarevio.lbjhinvestment.R;
import com.quarevio.lbjhinvestment.base.BaseFragment;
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

import java.util.HashMap;
import java.util.Map;

public class MainFragment extends BaseFragment {
    private RadioGroup mRadioGroup;

    /**
     * Tab fragments, each null until its radio button is first checked; a non-null field means the
     * fragment is already added and later only needs hide or show.
     */
    private ProjectFragment baseHomeFragment;
    private VideoFragment messageFragment;
    private MessageFragment discoverNewFragment;
    private CircleMainFragment mineFragment;

    private FragmentManager fm;
    /**
     * Transaction opened by hideFragment and committed at the end of onCheckedChanged; a new one
     * replaces it on every tab change, since a committed transaction cannot be committed again.
     */
    private FragmentTransaction ft;
    private TextView red_hint_msg;

    @Override
    public int bindLayout() {
        return R.layout.fragment_main_inv;
    }

    @Override
    public void initView(View view) {
        mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_mian_fragment);
        red_hint_msg = (TextView) view.findViewById(R.id.red_hint_msg);
    }

    /**
     * Makes the badge visible with msgCount as its text; it stays visible until the rb_msg tab is
     * checked.
     */
    public void setMsgRedHint(String msgCount){
        red_hint_msg.setVisibility(View.VISIBLE);
        red_hint_msg.setText(msgCount);
    }
    @Override
    public void onResume()
    {
        // Turns push on again every time the fragment resumes, before the base class's resume
        // handling.
        PushManager.getInstance().turnOnPush(MApplication.gainContext());
        super.onResume();
    }

    /**
     * Starts a new transaction and queues a hide for every tab fragment already created; the
     * caller adds or shows the selected one on the same transaction and commits, so the switch is
     * applied in one step.
     */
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

                // Posts to mHandler so the client id lookup and the upload run on the handler's
                // thread rather than inside the location callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String data = PushManager.getInstance().getClientid(MApplication.gainContext());
                        // A null location still sends the report, with empty latitude and
                        // longitude, so strUserLoginloc becomes just a comma.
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
        // The unread-notice pass runs right after the location request and does not wait for its
        // callback; it stops early when the preference key is absent, no notice holder exists or
        // its id list is empty.
        if(!SPrefUtils.contains(MApplication.gainContext(), "NoticeUnRead")){
            return ;
        }
        if(UpStateUnReadNotice.getUnreadeNotice()==null){
            return ;
        }
        if(!(UpStateUnReadNotice.getUnreadeNotice().unReadeId.size()>0)){
            return ;
        }
        // Calls UpState once per stored id, in list order; a list of two ids gives two calls.
        for (int i=0;i<UpStateUnReadNotice.getUnreadeNotice().unReadeId.size();i++){
            UpStateUnReadNotice.UpState(UpStateUnReadNotice.getUnreadeNotice().unReadeId.get(i));
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Must run first: it creates the ft transaction that the cases below add to and
                // that is committed after the switch.
                hideFragment();
                switch (checkedId) {
                    case R.id.rb_home:
                        // First selection creates the fragment and adds it under a fixed tag;
                        // later selections only show the instance kept in the field.
                        if (baseHomeFragment == null) {
                            baseHomeFragment = new ProjectFragment();
                            ft.add(R.id.fl_main_content, baseHomeFragment,"ProjectMainFragment");
                        } else
                            ft.show(baseHomeFragment);
                        break;
                    case R.id.rb_msg:
                        if (messageFragment == null) {
                            messageFragment = new VideoFragment();
                            ft.add(R.id.fl_main_content, messageFragment,"VideoMainFragment");
                        } else
                            ft.show(messageFragment);
                        // Choosing this tab clears the badge set by setMsgRedHint, whether the
                        // fragment was just created or shown again.
                        red_hint_msg.setVisibility(View.GONE);
                        break;
                    case R.id.rb_find:
                        if (discoverNewFragment == null) {
                            discoverNewFragment = new MessageFragment();
                            ft.add(R.id.fl_main_content, discoverNewFragment,"MessageMainFragment");
                        } else
                            ft.show(discoverNewFragment);
                        break;
                    case R.id.rb_me:
                        if (mineFragment == null) {
                            mineFragment = new CircleMainFragment();
                            ft.add(R.id.fl_main_content, mineFragment,"CircleMainFragment");
                        } else
                            ft.show(mineFragment);
                        break;
                }
                // Commits the hides together with the add or show; an id outside the four cases
                // commits only the hides, leaving every tab hidden.
                ft.commit();
            }
        });
        //设置默认选择
        mRadioGroup.check(R.id.rb_home);
    }

    @Override
    public boolean onBackPressed() {
        // Returns false for every back press and takes no action here.
        return false;
    }
    /**
     * Counter shown in the log tags of getuiInfo's callbacks; it starts at 1, rises only after a
     * successful response and is shared by all calls.
     */
    int i=1;
    /**
     * Builds the query from the stored UID (empty if absent), the fixed platform Android, device
     * id, push client id, location, current IP and app version, then posts it asynchronously.
     * Location is written longitude first: latitude 31.2 and longitude 121.5 give
     * strUserLoginloc=121.5,31.2.
     */
    public void getuiInfo(String getuiId,String latitude,String longitude) {

        // The IP is the WiFi address when WiFi is connected, otherwise the mobile data address.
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
}
