/*
 * Reacts to a connectivity broadcast by reading the WiFi and mobile network states and showing a
 * short toast saying the connection is lost when neither is connected.
 */
package com.quarevio.lbjhinvestment.investment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.quarevio.lbjhinvestment.GlobalApplication;

public class NetWorkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
        NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();

        // When both network types report no info there is nothing to judge, so no toast is shown.
        if(wifi==null && mobile==null){
            return;
        }
        // neither WiFi nor mobile data is connected
        if (NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED != mobile) {
            // Example: WiFi DISCONNECTED with mobile info missing reaches this toast, which is
            // shown through the application context.
            Toast.makeText(GlobalApplication.gainContext(),"网络连接已断开(-1)，请检查网络设置!",Toast.LENGTH_SHORT).show();
        }
    }
}
