/*
 * Reports connectivity through ConnectivityManager and finds the device's IPv4 address, either
 * from the Wi-Fi connection or from the network interfaces. isConnected runs on a singleton that
 * init must prepare first. The static methods take their context on each call.
 */
package com.quarevio.lbjhinvestment.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state and the device's local IP address.
 */
public class ToolNetwork {

    private static final ToolNetwork mInstance = new ToolNetwork();
    private Context mContext;

    public static ToolNetwork getInstance() {
        return mInstance;
    }

    public ToolNetwork init(Context context) {
        // Keeps the application context, so the singleton holds no activity alive.
        mContext = context.getApplicationContext();
        return this;
    }

    public boolean isConnected() {
        NetworkInfo info = activeInfo(mContext);
        return info != null && info.isConnected();
    }

    /**
     * getActiveNetworkInfo is null when no network is active, which the callers treat as
     * disconnected.
     */
    private static NetworkInfo activeInfo(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    /** ConnectivityManager.TYPE_WIFI (1), TYPE_MOBILE (0), or -1 when not connected. */
    public static int getConnectedType(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    public static boolean isWIFIConnected(Context context) {
        return getConnectedType(context) == ConnectivityManager.TYPE_WIFI;
    }

    public static String getLocalWifiIpAddress(Context context) {
        int ip = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    /** First non-loopback IPv4 address of any interface, or "" when there is none. */
    public static String getLocalGprsIpAddress() {
        try {
            // Interfaces and addresses are scanned in the order the system lists them, and the
            // first match wins. Any exception is logged and the method returns "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
